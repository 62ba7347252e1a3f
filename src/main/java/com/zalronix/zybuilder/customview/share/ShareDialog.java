/*
 * Shows a full-width sharing panel at the bottom of the screen, built from a fixed list of four
 * ShareBean platforms. onCreate inflates one text-and-icon button per bean and keeps the bean in
 * the button's tag. onClick either closes the panel, for the cancel button, or passes the tagged
 * bean to the ShareListener.
 */
package com.zalronix.zybuilder.customview.share;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.httpbean.ShareBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享面板: a bottom panel with one button per platform. A tap hands the platform to the
 * ShareListener, which shares and closes the panel.
 */
public class ShareDialog extends AppCompatDialog implements View.OnClickListener {
    private ShareListener shareListener;
    /**
     * The list order is the order of the buttons in the panel.
     */
    private final List<ShareBean> shareBeans = new ArrayList<>();

    public ShareDialog(Context context) {
        super(context, R.style.NiceDialog);
        // The names are the ones the listeners switch on.
        shareBeans.add(new ShareBean("微信", R.drawable.share_weixin, SHARE_MEDIA.WEIXIN.toSnsPlatform()));
        shareBeans.add(new ShareBean("朋友圈", R.drawable.share_weixin_circle, SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform()));
        shareBeans.add(new ShareBean("QQ", R.drawable.share_qq, SHARE_MEDIA.QQ.toSnsPlatform()));
        shareBeans.add(new ShareBean("QQ空间", R.drawable.share_qzone, SHARE_MEDIA.QZONE.toSnsPlatform()));
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window window = getWindow();
        if (window != null) {
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows
            // behind the panel.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and bottom gravity make the window read as a bottom sheet.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        setCanceledOnTouchOutside(true);

        LinearLayout platformLayout = (LinearLayout) findViewById(R.id.share_platforms);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < shareBeans.size(); i++) {
            ShareBean bean = shareBeans.get(i);
            // The item is inflated against the row so that its layout params apply, but it is not
            // attached; addView below attaches it.
            TextView item = (TextView) inflater.inflate(R.layout.item_share_platform, platformLayout, false);
            item.setText(bean.getName());
            // The platform icon is drawn above the text.
            item.setCompoundDrawablesWithIntrinsicBounds(0, bean.getResId(), 0, 0);
            // The tag carries the bean to onClick, which casts it back.
            item.setTag(bean);
            item.setOnClickListener(this);
            platformLayout.addView(item);
        }
        findViewById(R.id.share_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every other clickable view is a platform item, so any click that is not cancel is
        // treated as a tagged ShareBean.
        if (v.getId() == R.id.share_cancel) {
            dismiss();
            return;
        }
        // A platform tap does not close the panel here; with no listener set, the tap does
        // nothing.
        if (shareListener != null) {
            shareListener.onShare((ShareBean) v.getTag());
        }
    }
}
