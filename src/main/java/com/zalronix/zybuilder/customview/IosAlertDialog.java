/*
 * Builds a centred alert with an optional title, an optional message and up to two buttons. The
 * constructor inflates the layout and fixes the panel width. The text setters only store values,
 * while the colour setters style the buttons at once. show then decides what is visible, labels
 * each button and wires it to dismiss before calling its listener, and picks the backgrounds and
 * the divider based on which buttons remain.
 */
package com.zalronix.zybuilder.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalronix.zybuilder.R;

public class IosAlertDialog extends Dialog {

	private int screenWidth;
	/**
	 * 上下文
	 */
	private Context context;

	/**
	 * 弹出框标题
	 */
	private String title;

	/**
	 * 弹出框内容
	 */
	private String message;

	/**
	 * 左边按钮名称
	 */
	private String leftText;

	/**
	 * 右边按钮名称
	 */
	private String rightText;

	private TextView titleView;

	private TextView messageView;

	private LinearLayout panel;

	/**
	 * 左边按钮
	 */
	private Button leftButton;

	/**
	 * 右边按钮
	 */
	private Button rightButton;

	/**
	 * 按钮之间的分割线
	 */
	private View divider;

	/**
	 * 左边按钮点击事件
	 */
	private View.OnClickListener leftListener;

	/**
	 * 右边按钮点击事件
	 */
	private View.OnClickListener rightListener;

	public IosAlertDialog(Context context) {
		// The context must be an Activity, because it is cast to one to read the display metrics.
		super(context, R.style.IOSDialogStyle);

		this.context = context;
		DisplayMetrics dm = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		View dialog = LayoutInflater.from(context).inflate(R.layout.dialog_ios, null);
		panel = (LinearLayout) dialog.findViewById(R.id.parentPanel);
		titleView = (TextView) dialog.findViewById(R.id.alertTitle);
		// The title and message start hidden, and show reveals them only when text was set.
		titleView.setVisibility(View.GONE);
		messageView = (TextView) dialog.findViewById(R.id.message);
		messageView.setVisibility(View.GONE);
		leftButton = (Button) dialog.findViewById(R.id.button_left);
		rightButton = (Button) dialog.findViewById(R.id.button_right);
		divider = dialog.findViewById(R.id.bottomDivider);

		setContentView(dialog);
		// The panel takes 70 percent of the screen width, so a 1080-pixel-wide screen gives 756
		// pixels.
		panel.setLayoutParams(new FrameLayout.LayoutParams((int) (screenWidth * 0.7), LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 设置弹出框内容
	 */
	public IosAlertDialog setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * 设置左边按钮名称及点击事件
	 */
	public IosAlertDialog setLeftButton(String leftText, View.OnClickListener leftListener) {
		this.leftText = leftText;
		this.leftListener = leftListener;
		return this;
	}

	/**
	 * 设置左边按钮字体颜色
	 */
	public IosAlertDialog setLeftTextColor(int color) {
		// Unlike the label, the colour is applied to the button right away rather than in show.
		leftButton.setTextColor(color);
		return this;
	}

	/**
	 * 设置右边按钮名称及点击事件
	 */
	public IosAlertDialog setRightButton(String rightText, View.OnClickListener rightListener) {
		this.rightText = rightText;
		this.rightListener = rightListener;
		return this;
	}

	/**
	 * 设置右边按钮字体颜色
	 */
	public IosAlertDialog setRightTextColor(int color) {
		rightButton.setTextColor(color);
		return this;
	}

	/**
	 * 设置弹出框标题
	 */
	public IosAlertDialog setTitleText(String title) {
		this.title = title;
		return this;
	}

	@Override
	public void show() {

		//设置标题,如果为空则隐藏title
		if (TextUtils.isEmpty(title)) {
			titleView.setVisibility(View.GONE);
		} else {
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
		//设置信息,如果为空则隐藏message
		if (TextUtils.isEmpty(message)) {
			messageView.setVisibility(View.GONE);
		} else {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}
		//设置右按钮,如果点击事件和名称都为空则隐藏按钮
		if (rightListener != null) {
			String right;
			if (TextUtils.isEmpty(rightText)) {
				right = "确认";
			} else {
				right = rightText;
			}
			rightButton.setText(right);
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					rightListener.onClick(v);
				}
			});
		} else if (!TextUtils.isEmpty(rightText)) {
			rightButton.setText(rightText);
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			// show never makes a button visible again, so a button hidden by one call stays hidden
			// on later calls even if text or a listener is added.
			rightButton.setVisibility(View.GONE);
		}
		// Follows the same rules as the right button, with its own fixed default label.
		if (leftListener != null) {
			String left;
			if (TextUtils.isEmpty(leftText)) {
				left = "取消";
			} else {
				left = leftText;
			}
			leftButton.setText(left);
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					leftListener.onClick(v);
				}
			});
		} else if (!TextUtils.isEmpty(leftText)) {
			leftButton.setText(leftText);
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			leftButton.setVisibility(View.GONE);
		}
		// A lone button gets the single-button selector background; when both buttons show, the
		// layout's own backgrounds stay.
		if (leftButton.getVisibility() == View.VISIBLE && rightButton.getVisibility() == View.GONE) {
			leftButton.setBackgroundResource(R.drawable.dialog_single_selector);
		}
		if (leftButton.getVisibility() == View.GONE && rightButton.getVisibility() == View.VISIBLE) {
			rightButton.setBackgroundResource(R.drawable.dialog_single_selector);
		}
		// The divider only separates two visible buttons.
		if (leftButton.getVisibility() == View.VISIBLE && rightButton.getVisibility() == View.VISIBLE) {
			divider.setVisibility(View.VISIBLE);
		} else {
			divider.setVisibility(View.GONE);
		}
		//显示弹出框
		super.show();
	}
}
