/*
 * Shows a popup telling the user how much gold was just earned, built from sign_dialog when the
 * dialog is first created. onCreate calls initView, which inflates the layout, writes the amount
 * into tv_num, installs the layout as content and wires the click handlers. Closing is reported to
 * an OnCloseListener that the caller supplies.
 */
package com.zalronix.zybuilder.sign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

/**
 * Popup showing the gold just earned. Both constructors set context, which initView needs.
 */
public class SignDialog extends Dialog {
    private Context context;
    private int mode;
    private String title;
    private String subtitle;
    private View closeView;
    private LinearLayout bodyLayout;
    private OnCloseListener closeListener;
    private String goldNum;
    private TextView numText;

    /**
     * This constructor leaves goldNum null.
     */
    public SignDialog(Context context, int mode) {
        super(context, mode);
        this.context = context;
    }

    public SignDialog(Context context, String goldNum) {
        super(context, R.style.dialog1);
        this.context = context;
        this.goldNum = goldNum;
    }

    public void initView() {
        View v = LayoutInflater.from(context).inflate(R.layout.sign_dialog, null);
        closeView = v.findViewById(R.id.close_iv);
        bodyLayout = (LinearLayout) v.findViewById(R.id.body);
        numText = (TextView) v.findViewById(R.id.tv_num);
        // A goldNum of "20" shows "+20金币".
        numText.setText("+" + goldNum + "金币");
        //将布局设置给Dialog
        setContentView(v);
        closeView.setOnClickListener(new CloseClickListener());
        // Both views share one handler class, which acts only on clicks from the ids close_iv and
        // image.
        bodyLayout.setOnClickListener(new CloseClickListener());

        Window dialogWindow = getWindow();
        dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Set this before the user can tap close, since onClick calls the listener without checking
     * it.
     */
    public void setOnCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    private class CloseClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.close_iv:
                case R.id.image:
                    // Dismissing is left to the listener; this class never calls dismiss itself.
                    closeListener.onClose();
                    break;
            }
        }
    }

    public interface OnCloseListener {
        void onClose();
    }
}
