/*
 * Popup with two mode buttons that reports the tapped one as an index through IndexSelectListener
 * and then closes. The caller sets the width, and the height wraps the inflated layout.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zalronix.zybuilder.R;

public class ModePickerPopup extends PopupWindow implements View.OnClickListener {
    private Context context;

    public ModePickerPopup(Context context, int width) {
        super(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.context = context;
        initView();
    }

    private void initView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.popupwindow_choose_datimode, null);
        setContentView(rootView);
        rootView.findViewById(R.id.button_lianxi_mode).setOnClickListener(this);
        rootView.findViewById(R.id.button_kaoshi_mode).setOnClickListener(this);

        setFocusable(true);
        setOutsideTouchable(true);
        // Focusable and closable by an outside touch, with a fully transparent background
        // drawable.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    private IndexSelectListener listener;

    public void setModeListener(IndexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // button_lianxi_mode maps to 0 and button_kaoshi_mode to 1; the popup dismisses even when
        // no listener is set.
        switch (v.getId()) {
            case R.id.button_lianxi_mode:
                if (listener != null) {
                    listener.onSelect(0);
                }
                dismiss();
                break;
            case R.id.button_kaoshi_mode:
                if (listener != null) {
                    listener.onSelect(1);
                }
                dismiss();
                break;
        }
    }
}
