// Stand-in for the load-more fork of Ultra-Pull-To-Refresh (in.srain.cube.views.ptr, not served):
// the header/footer views follow the pull through these calls.
package in.srain.cube.views.ptr;

import in.srain.cube.views.ptr.indicator.PtrIndicator;

public interface PtrUIHandler {

    /** Back at the start position; ready for the next pull. */
    void onUIReset(PtrFrameLayout frame);

    /** A pull starts from the start position. */
    void onUIRefreshPrepare(PtrFrameLayout frame);

    /** The refresh (or load-more) is running. */
    void onUIRefreshBegin(PtrFrameLayout frame);

    /** refreshComplete() was called; isHeader tells a refresh from a load-more. */
    void onUIRefreshComplete(PtrFrameLayout frame, boolean isHeader);

    void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator);
}
