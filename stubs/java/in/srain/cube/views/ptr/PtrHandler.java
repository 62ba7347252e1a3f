// Stand-in for the load-more fork of Ultra-Pull-To-Refresh (in.srain.cube.views.ptr, not served).
package in.srain.cube.views.ptr;

import android.view.View;

public interface PtrHandler {

    /** Whether the content may be pulled down now (for example the list is at its top). */
    boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header);

    void onRefreshBegin(PtrFrameLayout frame);
}
