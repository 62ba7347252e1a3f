/*
 * A DialogFragment base class for window-style dialogs. In onCreate it sets the style, takes the
 * layout id from the subclass and restores saved settings. onCreateView inflates that layout and
 * hands it to the subclass's convertView through a DialogViewHolder. onStart then applies margin,
 * width, height, dim, gravity, animation and cancelability to the dialog window. The chained
 * setters only write fields, so they take effect at the next onStart, and onSaveInstanceState
 * writes the same fields back under the keys below.
 */
package com.zalronix.zybuilder.customview.nicedialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalronix.zybuilder.R;

/**
 * DialogFragment base of the nice dialogs: the subclass gives the layout and binds its views, the
 * chained setters place and size the window (margin, width and height in dp).
 */
public abstract class BaseNiceDialog extends DialogFragment {
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; each key must stay the same in both
     * places for a restore to find its value.
     */
    private static final String MARGIN = "margin";
    private static final String WIDTH = "width";
    private static final String HEIGHT = "height";
    private static final String DIM = "dim_amount";
    private static final String GRAVITY = "gravity";
    private static final String CANCEL = "out_cancel";
    private static final String ANIM = "anim_style";
    private static final String LAYOUT = "layout_id";

    private int margin;//左右边距
    private int width;//宽度, MATCH_PARENT/WRAP_CONTENT as given
    private int height;//高度
    private float dimAmount = 0.5f;//灰度深浅
    private int gravity = Gravity.CENTER;
    private boolean outCancel = true;//是否点击外部取消
    @StyleRes
    private int animStyle;
    @LayoutRes
    protected int layoutId;

    /**
     * Read once in onCreate; a value restored from saved state replaces it.
     */
    public abstract int intLayoutId();

    public abstract void convertView(DialogViewHolder holder, BaseNiceDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created, because setStyle has no
        // effect once the dialog exists.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NiceDialog);
        layoutId = intLayoutId();

        //恢复保存的数据
        if (savedInstanceState != null) {
            // A recreated instance starts with default field values, so without this restore the
            // setter values would be lost after a rotation.
            margin = savedInstanceState.getInt(MARGIN);
            width = savedInstanceState.getInt(WIDTH);
            height = savedInstanceState.getInt(HEIGHT);
            dimAmount = savedInstanceState.getFloat(DIM);
            gravity = savedInstanceState.getInt(GRAVITY);
            outCancel = savedInstanceState.getBoolean(CANCEL);
            animStyle = savedInstanceState.getInt(ANIM);
            layoutId = savedInstanceState.getInt(LAYOUT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(layoutId, container, false);
        convertView(DialogViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists by onStart, so the window attributes are applied here and again
        // at each start.
        initParams();
    }

    /**
     * 屏幕旋转等导致DialogFragment销毁后重建时保存数据
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(MARGIN, margin);
        outState.putInt(WIDTH, width);
        outState.putInt(HEIGHT, height);
        outState.putFloat(DIM, dimAmount);
        outState.putInt(GRAVITY, gravity);
        outState.putBoolean(CANCEL, outCancel);
        outState.putInt(ANIM, animStyle);
        outState.putInt(LAYOUT, layoutId);
    }

    private void initParams() {
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // Changes are made on the window's own attribute object and then pushed back with
            // setAttributes.
            WindowManager.LayoutParams lp = window.getAttributes();
            //调节灰色背景透明度[0-1]，默认0.5f
            lp.dimAmount = dimAmount;
            lp.gravity = gravity;

            //设置dialog宽度: 0 is the screen width less both margins
            if (width == 0) {
                // With density 3, a 1080px screen and margin 40, the width becomes 1080 - 2 * 120
                // = 840px.
                lp.width = getScreenWidth() - 2 * dp2px(margin);
            } else if (width < 0) {
                // Negative values are passed through unchanged, which is how MATCH_PARENT (-1) and
                // WRAP_CONTENT (-2) reach the window.
                lp.width = width;
            } else {
                // A positive width is in dp, so 300 at density 3 gives 900px.
                lp.width = dp2px(width);
            }

            //设置dialog高度
            if (height == 0) {
                // Height 0, the default, wraps the content; a negative or positive height follows
                // the same rules as the width.
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else if (height < 0) {
                lp.height = height;
            } else {
                lp.height = dp2px(height);
            }

            //设置dialog进入、退出的动画
            if (animStyle != 0) {
                window.setWindowAnimations(animStyle);
            }
            window.setAttributes(lp);
        }
        // Applied on every start, so one flag decides whether back and outside taps close the
        // dialog.
        setCancelable(outCancel);
    }

    public BaseNiceDialog setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public BaseNiceDialog setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseNiceDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public BaseNiceDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    public BaseNiceDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * Shows the dialog at the bottom of the screen.
     */
    public BaseNiceDialog setShowBottom(boolean showBottom) {
        // Passing false leaves the current gravity as it is rather than restoring CENTER.
        if (showBottom) {
            this.gravity = Gravity.BOTTOM;
        }
        return this;
    }

    public BaseNiceDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseNiceDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * Adds the dialog under a fresh tag; a dialog that is already added is removed first.
     */
    public BaseNiceDialog show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        // Removing an added dialog is committed first, so the add below runs in a fresh
        // transaction.
        if (this.isAdded()) {
            ft.remove(this).commit();
            ft = manager.beginTransaction();
        }
        // The tag is the current time in milliseconds, so each show normally gets a different tag.
        ft.add(this, String.valueOf(System.currentTimeMillis()));
        // Allows showing after the host has saved its state, at the cost that the add may be lost
        // if the host is then restored.
        ft.commitAllowingStateLoss();
        return this;
    }

    /**
     * Closes the dialog, also when the host has already saved its state.
     */
    public void dismissDialog() {
        dismissAllowingStateLoss();
    }

    private int dp2px(float dipValue) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The result is cast to int and so truncated, so 2.5px becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, dm);
    }

    private int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }
}
