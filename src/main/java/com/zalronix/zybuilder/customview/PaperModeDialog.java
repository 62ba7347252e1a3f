/*
 * Shows a two-button dialog for the paper at one list position. A tap closes the dialog, then
 * reports that position through the listener method matching the button. The views are set up in
 * onCreate, so they exist only once the dialog is shown.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.zalronix.zybuilder.R;

/**
 * Asks how to open the paper at a list position: practice mode or exam mode.
 */
public class PaperModeDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Passed back unchanged to whichever listener method fires.
     */
    private final int position;
    private final PaperModeListener listener;

    public interface PaperModeListener {
        void onPracticeMode(int position);

        void onExamMode(int position);
    }

    public PaperModeDialog(Context context, int position, PaperModeListener listener) {
        super(context, R.style.NiceDialog);
        this.position = position;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_choose_datimode);
        if (getWindow() != null) {
            // A transparent window background, so only the layout's own shape shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // A tap outside cancels the dialog without calling either listener method.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.button_lianxi_mode).setOnClickListener(this);
        findViewById(R.id.button_kaoshi_mode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog closes even when no listener is set.
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.button_lianxi_mode) {
            listener.onPracticeMode(position);
        } else if (v.getId() == R.id.button_kaoshi_mode) {
            listener.onExamMode(position);
        }
    }
}
