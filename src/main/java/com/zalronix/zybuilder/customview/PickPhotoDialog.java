/*
 * Abstract photo-source dialog: subclasses supply what taking a picture and picking from the album
 * do. A tap on either row runs that hook and then cancels the dialog. The window is offset toward
 * the bottom of the screen, spans the full width and wraps its content.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalronix.zybuilder.R;

public abstract class PickPhotoDialog extends Dialog implements View.OnClickListener {

	private Activity activity;

	public PickPhotoDialog(Activity activity) {
		super(activity, R.style.BottomDialogTheme);
		this.activity = activity;
	}

	private Button cancelButton;

	private FrameLayout uploadLayout;

	private FrameLayout photoLayout;

	private void setWindowPosition() {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int height = metrics.heightPixels;

		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		// The vertical offset is the full display height, for example 1920 on a 1920-pixel-tall
		// screen, with x at 0.
		lp.y = height;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

		onWindowAttributesChanged(lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_setting_get_head_picture);
		findViewById(R.id.flt_amble_upload).setOnClickListener(this);
		findViewById(R.id.woman).setOnClickListener(this);
		findViewById(R.id.btn_cancel).setOnClickListener(this);
		setWindowPosition();

		setCanceledOnTouchOutside(true);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.flt_amble_upload:

				// The hook runs before cancel, so the subclass acts while the dialog is still
				// showing.
				onTakePicture();
				cancel();
				break;
			case R.id.woman:
				// The album row of the shared head-picture layout, as the profile screen uses it.
				onChooseFromAlbum();
				cancel();
				break;
			case R.id.btn_cancel:
				cancel();
				break;
		}
	}

	/**
	 * 拍照
	 */
	public abstract void onTakePicture();

	/**
	 * 从相册中选择
	 */
	public abstract void onChooseFromAlbum();


}
