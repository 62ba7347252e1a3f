/*
 * Horizontal row built in code from styled attributes. It holds a title, a weighted content text,
 * an optional right-hand text, a weighted edit field and an optional icon, added in that order.
 * The attribute constructor reads every attribute, creates the children and sets their starting
 * visibility, and the public methods then switch between content text and edit field or change
 * texts. The one-argument constructor creates no children, so the null-guarded setters do nothing
 * there, while getText and the showEdit methods need the attribute constructor.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalronix.zybuilder.R;

import java.lang.reflect.Field;

public class TextTextHorView extends LinearLayout {

    /**
     * Default drawable for the trailing icon, replaced by attribute index 13 when set.
     */
    private int editIconRes = R.drawable.order_edit_ic;
    private String titleText, contentText, rightText, editText;
    private int titleTextColor;
    /**
     * The starting values of these style fields are all read again from the attributes in the
     * two-argument constructor before any view uses them.
     */
    private float titleTextSize = 2.1311661E09F;
    private int contentTextColor = -14408925;
    private float contentTextSize = 2.1311654E09F;
    private int rightTextColor = -14408925;
    private float rightTextSize = 2.1311661E09F;
    private int titleMinEms, contentPadding, editTextColor;
    private Boolean showRightText = false;
    private Boolean showIcon = false;
    private Boolean showContent = true;
    private Boolean showEdit = false;
    private float editTextSize = 2.1311654E09F;

    private TextView titleView, contentView, rightView;
    private EditText editView;
    private ImageView editIcon;
    private LinearLayout.LayoutParams titleParams, contentParams, rightParams, editParams, iconParams;

    public TextTextHorView(@NonNull Context context) {
        super(context);
    }

    /**
     * Showing the edit field hides content, right text and icon. Hiding it restores only the
     * content view, leaving the right text and icon hidden, and the text is written into the edit
     * field in both cases.
     */
    public void showEditWithText(boolean showEdit, String content) {
        if (showEdit) {
            contentView.setVisibility(GONE);
            rightView.setVisibility(GONE);
            editIcon.setVisibility(GONE);
            editView.setVisibility(VISIBLE);
        } else {
            editView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
        }
        editView.setText(content);
    }

    /**
     * Unlike showEditWithText, the icon's visibility is left as it is and only the hint is set.
     */
    public void showEditWithHint(boolean showEdit, String hint) {
        if (showEdit) {
            editView.setVisibility(VISIBLE);
            contentView.setVisibility(GONE);
            rightView.setVisibility(GONE);
        } else {
            editView.setVisibility(GONE);
            contentView.setVisibility(VISIBLE);
        }
        editView.setHint(hint);
    }

    /**
     * setTextSize(float) reads the size as sp, unlike the pixel sizes applied from attributes.
     */
    public void setRightTextStyle(float textSize, int textColor) {
        if (rightView != null) {
            rightView.setTextSize(textSize);
            rightView.setTextColor(textColor);
        }
    }

    public EditText getEditContent() {
        return editView;
    }

    public CharSequence getText() {
        return contentView.getText();
    }

    /**
     * Same effect as setText.
     */
    public void setContentText(String content) {
        if (contentView != null)
            contentView.setText(content);
    }

    public void setIvEditVisible(boolean visible) {
        if (editIcon != null) {
            editIcon.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setText(String contentText) {
        if (contentView != null) {
            contentView.setText(contentText);
        }
    }

    public void setTvContentRightText(String rightText) {
        if (rightView != null) {
            rightView.setText(rightText);
        }
    }

    public TextTextHorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
//取出自定义属性
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextTextHorView);
        // Indices are positions in the R.styleable.TextTextHorView array, so changing that
        // styleable's attributes changes which value each index returns.
        editIconRes = attributes.getResourceId(13, editIconRes);
        titleText = attributes.getString(12);
        titleTextColor = attributes.getColor(8, getResources().getColor(R.color.course_gray_text_a8a5_color));
        // Sizes default to 0 when absent. getDimension already yields pixels, which is why the
        // views later apply them with COMPLEX_UNIT_PX.
        titleTextSize = attributes.getDimension(11, 0);
        // The title's minimum width defaults to 4 ems when the attribute is absent.
        titleMinEms = attributes.getInteger(9, 4);
        // contentPadding is used twice: as the title's right padding and as the edit field's top
        // and bottom padding.
        contentPadding = (int) attributes.getDimension(10, 0);
        contentText = attributes.getString(2);
        contentTextColor = attributes.getColor(0, getResources().getColor(R.color.color_font_basic));
        contentTextSize = attributes.getDimension(1, 0);
        rightText = attributes.getString(17);
        rightTextColor = attributes.getColor(15, getResources().getColor(R.color.color_font_basic));
        rightTextSize = attributes.getDimension(16, 0);
        showRightText = attributes.getBoolean(18, false);
        showIcon = attributes.getBoolean(14, false);
        showContent = attributes.getBoolean(3, true);
        editText = attributes.getString(6);
        editTextSize = attributes.getDimension(5, 0);
        editTextColor = attributes.getColor(4, getResources().getColor(R.color.color_font_basic));
        showEdit = attributes.getBoolean(7, false);

        //左侧标题
        titleView = new TextView(context);
        titleView.setId(R.id.tvTip);
        titleView.setText(titleText);
        titleView.setTextColor(titleTextColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setPadding(0, 0, contentPadding, 0);
        titleView.setMinEms(titleMinEms);
        // MATCH_PARENT height with CENTER_VERTICAL keeps each text centred in the row's height.
        titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(titleView, titleParams);


        //中间内容
        contentView = new TextView(context);
        contentView.setId(R.id.tvContent);
        contentView.setText(contentText);
        contentView.setTextColor(contentTextColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        contentView.setGravity(Gravity.CENTER_VERTICAL);
        contentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Content and edit field both carry weight 1, so when both are visible they split the
        // leftover width equally; when one is GONE the other takes all of it.
        contentParams.weight = 1;
        addView(contentView, contentParams);

        //右侧小标题
        rightView = new TextView(context);
        rightView.setId(R.id.tvContentRight);
        rightView.setText(rightText);
        rightView.setTextColor(rightTextColor);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(rightView, rightParams);

        //中间编辑
        editView = new EditText(context);
        editView.setId(R.id.editContent);
        editView.setText(editText);
        editView.setTextColor(editTextColor);
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, editTextSize);
        editView.setGravity(Gravity.CENTER_VERTICAL);
        editView.setPadding(0, contentPadding, 0, contentPadding);
        // A null background removes the EditText's default background drawable.
        editView.setBackground(null);
        editView.setCursorVisible(true);
        // The IME flag asks the keyboard for multi-line input while the field itself carries no
        // multi-line flag.
        editView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE);
        editParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        editParams.weight = 1;
        addView(editView, editParams);

        // Sets TextView's private cursor drawable field by reflection. Any failure, such as the
        // field not existing, is swallowed and the default cursor stays.
        try {
            Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(editView, R.drawable.color_cursor);//设置光标图片
        } catch (Exception ignored) {
        }

        //右侧图标
        editIcon = new ImageView(context);
        editIcon.setId(R.id.ivEdit);
        editIcon.setImageResource(editIconRes);
        iconParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addView(editIcon, iconParams);

        // Visibility is applied after all children are added; without attributes the right text,
        // icon and edit field start GONE and the content VISIBLE.
        if (showRightText) {
            rightView.setVisibility(VISIBLE);
        } else {
            rightView.setVisibility(GONE);
        }
        if (showIcon) {
            editIcon.setVisibility(VISIBLE);
        } else {
            editIcon.setVisibility(GONE);
        }
        if (showContent) {
            contentView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the content's weighted space, so the right text and
            // icon keep their position.
            contentView.setVisibility(INVISIBLE);
        }

        if (showEdit) {
            editView.setVisibility(VISIBLE);
        } else {
            editView.setVisibility(GONE);
        }
        // Recycle comes last, after every read from the array.
        attributes.recycle();
    }

}
