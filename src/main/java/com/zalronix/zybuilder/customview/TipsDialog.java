/*
 * Dialog that shows the tips layout in the IOSDialogStyle theme and is closed by its delete icon.
 */
package com.zalronix.zybuilder.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.zalronix.zybuilder.R;

public class TipsDialog extends Dialog {

    public TipsDialog(Context context) {
        super(context, R.style.IOSDialogStyle);
        // The layout is inflated in the constructor, so its views exist before the dialog is first
        // shown.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_tips, null);
        setContentView(view);
        ImageView deleteView = (ImageView) view.findViewById(R.id.dialog_tips_delete);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
