/*
 * Full-width popup that slides in at the bottom of an activity. showContent stores the WeChat id
 * and loads the QR image into codeView with Glide. show anchors the popup to the bottom of the
 * activity window. A tap on the body copies the stored id, shows a toast and opens WeChat. Because
 * that tap uses whatever weiXinId holds at that moment, showContent needs to be called before
 * show.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.utils.ClipboardUtil;
import com.zalronix.zybuilder.utils.ImageHelper;
import com.zalronix.zybuilder.utils.ToastUtils;

/**
 * Bottom popup with the study planner's WeChat QR code; a tap on the text copies the WeChat id and
 * opens WeChat.
 */
public class PlannerPopup extends PopupWindow {
    private final Activity activity;
    private final ImageView codeView;
    private String weiXinId;

    public PlannerPopup(Activity activity) {
        // Full width, with the height set by the layout's content.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activity = activity;
        View rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_planner, null);
        setContentView(rootView);
        codeView = (ImageView) rootView.findViewById(R.id.iv_code);
        rootView.findViewById(R.id.planner_body).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtil.copyText(PlannerPopup.this.activity, weiXinId);
                ToastUtils.showToast("微信号已复制到粘贴板");
                ClipboardUtil.openWeChat(PlannerPopup.this.activity);
            }
        });
        rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setAnimationStyle(R.style.AnimBottom);
        // Being focusable, together with the background drawable set below, lets the back key and
        // outside taps dismiss the popup.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showContent(String imgUrl, String weiXinId) {
        this.weiXinId = weiXinId;
        // The url goes through ImageHelper.getImageUrl before Glide loads it into the QR image
        // view.
        Glide.with(activity).load(ImageHelper.getImageUrl(imgUrl)).into(codeView);
    }

    public void show() {
        // The decor view only supplies the window to attach to; with BOTTOM gravity and zero
        // offsets the popup sits flush at the bottom edge.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
