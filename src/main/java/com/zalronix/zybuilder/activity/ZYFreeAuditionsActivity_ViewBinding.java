/*
 * Wires ZYFreeAuditionsActivity to its layout. The constructor looks up five views and assigns
 * them to the activity's fields. It also sends clicks on the back image and on the fx and zx views
 * to the activity's single onClick. The three clickable views are kept in fields so unbind() can
 * detach their listeners. unbind() may run only once, and afterwards the activity's view fields
 * are null.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;

public class ZYFreeAuditionsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind() sets it to null, which is how a second unbind() is detected.
     */
    private ZYFreeAuditionsActivity target;

    private View viewFreeBackImage;
    private View viewActivityFreeAuditionFx;
    private View viewActivityFreeAuditionZx;

    @UiThread
    public ZYFreeAuditionsActivity_ViewBinding(ZYFreeAuditionsActivity target) {
        // Without an explicit root, views are searched in the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ZYFreeAuditionsActivity_ViewBinding(final ZYFreeAuditionsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing, so a layout
        // lacking any of these ids fails at binding time rather than later.
        view = Utils.findRequiredView(source, R.id.free_backImage, "field 'freeBackImage' and method 'onClick'");
        target.freeBackImage = Utils.castView(view, R.id.free_backImage, "field 'freeBackImage'", ImageView.class);
        viewFreeBackImage = view;
        // All three listeners forward to the same onClick, which must tell the buttons apart by
        // the view it receives; the debouncing base class drops a repeat click that arrives while
        // an earlier one is still pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.freeRecycle = Utils.findRequiredViewAsType(source, R.id.free_recycle, "field 'freeRecycle'", RecyclerView.class);
        target.freeLayout = Utils.findRequiredViewAsType(source, R.id.free_layout, "field 'freeLayout'", LinearLayout.class);
        target.freeRelative = Utils.findRequiredViewAsType(source, R.id.free_relative, "field 'freeRelative'", RelativeLayout.class);
        target.viewSuperPlayer = Utils.findRequiredViewAsType(source, R.id.view_super_player, "field 'viewSuperPlayer'", ZPlayer.class);
        view = Utils.findRequiredView(source, R.id.activity_free_audition_fx, "method 'onClick'");
        viewActivityFreeAuditionFx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_free_audition_zx, "method 'onClick'");
        viewActivityFreeAuditionZx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYFreeAuditionsActivity target = this.target;
        // A second call finds target already cleared and throws instead of touching null view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.freeBackImage = null;
        target.freeRecycle = null;
        target.freeLayout = null;
        target.freeRelative = null;
        target.viewSuperPlayer = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the activity through the anonymous listener classes.
        viewFreeBackImage.setOnClickListener(null);
        viewFreeBackImage = null;
        viewActivityFreeAuditionFx.setOnClickListener(null);
        viewActivityFreeAuditionFx = null;
        viewActivityFreeAuditionZx.setOnClickListener(null);
        viewActivityFreeAuditionZx = null;
    }
}
