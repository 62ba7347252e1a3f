/*
 * Shows a centred dialog with an invite-code input and two text buttons, and reports taps back
 * through a Callback. onCreate calls initViews, which inflates invite_main_dlg, looks up the input
 * and buttons, sets the content view and attaches a ButtonClickListener to each button. The
 * listener tells the buttons apart by view id. The left button reports a bare tap, while the right
 * button passes the trimmed input text, so the caller decides what to do with the code.
 */
package com.zalronix.zybuilder.sign;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public class InviteDialog extends Dialog {

    private TextView leftView;
    private TextView rightView;
    private EditText inviteInput;
    private String title;
    private int theme;
    private String inviteCode;
    private Context context;

    public InviteDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * 初始化
     **/
    public void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.invite_main_dlg, null);
        inviteInput = view.findViewById(R.id.my_invite_num);
        leftView = view.findViewById(R.id.left_tv);
        // The left button starts at 30% opacity, and nothing in this class changes it back.
        leftView.setAlpha(0.3f);
        rightView = view.findViewById(R.id.right_tv);
        setContentView(view);
        //获得dialog的window窗口
        Window window = getWindow();
        window.getAttributes();
        // Centres the dialog horizontally; vertical placement stays at whatever the theme and
        // window give by default.
        window.setGravity(Gravity.CENTER_HORIZONTAL);

        leftView.setOnClickListener(new ButtonClickListener());
        rightView.setOnClickListener(new ButtonClickListener());
    }

    /**
     * Uses the dialog1 style when the caller passes no theme.
     */
    public InviteDialog(Context ctx) {
        super(ctx, R.style.dialog1);
        this.context = ctx;
    }

    private class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.left_tv:
                    callback.onLeftClick();
                    break;
                case R.id.right_tv:
                    // Because of the trim, a code typed with surrounding spaces reaches the
                    // callback without them, and an all-space entry arrives as an empty string.
                    callback.onRightClick(inviteInput.getText().toString().trim());
                    break;
            }
        }
    }

    /**
     * 监听器
     **/
    public interface Callback {
        void onLeftClick();

        void onRightClick(String code);
    }

    /**
     * Must be set through setCallback before either button is tapped, since onClick calls it
     * without a null check.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }
}
