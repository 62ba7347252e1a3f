/*
 * Shows the coupon layout as a dialog using the bottom dialog theme, centred in its window and
 * closed by a touch outside it.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public class BottomCouponDialog extends Dialog {

	private Activity activity;

	public BottomCouponDialog(Activity activity) {
		super(activity, R.style.BottomDialogTheme);
		this.activity = activity;
	}

	private TextView titleView;

	private TextView messageView;


	private void setWindowPosition() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = height;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		onWindowAttributesChanged(lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// onCreate runs when the dialog is first created, so the layout, gravity and outside-touch
		// rule are set then rather than at construction.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_coupon);

		// Centres the dialog window on both axes once the content view is in place.
		getWindow().setGravity(Gravity.CENTER);
		setCanceledOnTouchOutside(true);

	}


}
