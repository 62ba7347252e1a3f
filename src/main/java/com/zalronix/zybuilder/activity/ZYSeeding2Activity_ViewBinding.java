/*
 * Binds the views of ZYSeeding2Activity's live-class screen into its fields and sends four of them
 * to the activity's onClick. Every lookup starts from the given root view, which defaults to the
 * activity window's decor view, and a missing id raises an exception that names the field. The
 * change, back, full-screen and tvSeeMy views also keep references here, because unbind must
 * remove their click listeners after it clears the activity's fields. After unbind the binding is
 * used up, and calling it again throws.
 */
package com.zalronix.zybuilder.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.customview.EmotionKeyBoard.EmotionEditText;

public class ZYSeeding2Activity_ViewBinding implements Unbinder {
    private ZYSeeding2Activity target;

    /**
     * These are the four views that got click listeners. They are kept only so unbind can remove
     * those listeners.
     */
    private View viewBtnChange;
    private View viewBtnBack;
    private View viewBtnFull;
    private View viewTvSeeMy;

    @UiThread
    public ZYSeeding2Activity_ViewBinding(ZYSeeding2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Runs on the UI thread. The target must already have its content view set, or the required
     * lookups fail.
     */
    @UiThread
    public ZYSeeding2Activity_ViewBinding(final ZYSeeding2Activity target, View source) {
        this.target = target;

        // This variable is reused for each clickable view: the view is found once, cast into the
        // activity field, stored in its own field, and then given its listener.
        View view;
        target.gsDocView = Utils.findRequiredViewAsType(source, R.id.gs_doc_view, "field 'gsDocView'", GSDocViewGx.class);
        target.gsVideoView = Utils.findRequiredViewAsType(source, R.id.gs_video_view, "field 'gsVideoView'", GSVideoView.class);
        target.listViewChat = Utils.findRequiredViewAsType(source, R.id.list_view_chat, "field 'listViewChat'", ListView.class);
        target.lin_min = Utils.findRequiredViewAsType(source, R.id.layout_min, "field 'lin_min'", FrameLayout.class);
        // The description names both the field and the onClick method, so an error for a missing
        // view points at both uses.
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClick'");
        target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", ImageView.class);
        viewBtnChange = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one. It passes the clicked view on, so one onClick serves all four buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_full, "field 'btnFull' and method 'onClick'");
        target.btnFull = Utils.castView(view, R.id.btn_full, "field 'btnFull'", ImageView.class);
        viewBtnFull = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are not clickable use findRequiredViewAsType, which finds and casts in a
        // single step.
        target.seed_number = Utils.findRequiredViewAsType(source, R.id.seed_number, "field 'seed_number'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvSeeMy, "field 'tvSeeMy' and method 'onClick'");
        target.tvSeeMy = Utils.castView(view, R.id.tvSeeMy, "field 'tvSeeMy'", TextView.class);
        viewTvSeeMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutMax = Utils.findRequiredViewAsType(source, R.id.layout_max, "field 'layoutMax'", FrameLayout.class);
        target.viewSuperPlayerCenter = Utils.findRequiredViewAsType(source, R.id.view_super_player_center, "field 'viewSuperPlayerCenter'", RelativeLayout.class);
        target.emotionEditText = Utils.findRequiredViewAsType(source, R.id.emotion_edit_text, "field 'emotionEditText'", EmotionEditText.class);
        target.videoBrightness = Utils.findRequiredViewAsType(source, R.id.app_video_brightness, "field 'videoBrightness'", TextView.class);
        target.videoBrightnessBox = Utils.findRequiredViewAsType(source, R.id.app_video_brightness_box, "field 'videoBrightnessBox'", LinearLayout.class);
        target.videoVolume = Utils.findRequiredViewAsType(source, R.id.app_video_volume, "field 'videoVolume'", TextView.class);
        target.videoVolumeIcon = Utils.findRequiredViewAsType(source, R.id.app_video_volume_icon, "field 'videoVolumeIcon'", ImageView.class);
        target.videoVolumeBox = Utils.findRequiredViewAsType(source, R.id.app_video_volume_box, "field 'videoVolumeBox'", LinearLayout.class);
        target.ll_char = Utils.findRequiredViewAsType(source, R.id.ll_char, "field 'll_char'", LinearLayout.class);
        target.view_min = Utils.findRequiredView(source, R.id.view_min, "field 'view_min'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ZYSeeding2Activity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references, and any use of them after
        // unbind sees null.
        target.gsDocView = null;
        target.gsVideoView = null;
        target.listViewChat = null;
        target.lin_min = null;
        target.btnChange = null;
        target.btnBack = null;
        target.btnFull = null;
        target.seed_number = null;
        target.tvSeeMy = null;
        target.layoutMax = null;
        target.viewSuperPlayerCenter = null;
        target.emotionEditText = null;
        target.videoBrightness = null;
        target.videoBrightnessBox = null;
        target.videoVolume = null;
        target.videoVolumeIcon = null;
        target.videoVolumeBox = null;
        target.ll_char = null;
        target.view_min = null;

        // The listeners are removed so the views no longer hold inner classes that reference
        // target. The stored views are then released too.
        viewBtnChange.setOnClickListener(null);
        viewBtnChange = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnFull.setOnClickListener(null);
        viewBtnFull = null;
        viewTvSeeMy.setOnClickListener(null);
        viewTvSeeMy = null;
    }
}
