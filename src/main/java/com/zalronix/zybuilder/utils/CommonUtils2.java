/*
 * Static helpers that turn "yyyy-MM-dd HH:mm:ss" strings and second counts into display text, mask
 * phone numbers, redirect to login or home when there is no valid session, and apply day or night
 * colours, icons and text sizes to views. The time helpers catch every exception and return "" (or
 * 0 for the status), so malformed or null input never reaches the caller as a crash. The view
 * helpers hold no state: each call sets the view once, and bindClearButton and
 * togglePasswordVisible attach or swap behaviour on an input field.
 */
package com.zalronix.zybuilder.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.ZYHomeActivity;
import com.zalronix.zybuilder.activity.ZYLoginActivity;
import com.zalronix.zybuilder.config.UserPrefs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

/**
 * Misc helpers shared across the app: time formatting, string/collection
 * checks, theme-aware color setters and text-watcher wiring used by input
 * fields.
 */
public class CommonUtils2 {


    /**
     * 合并时间
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String formatTimeRange(String startTime, String endTime) {
        // The start time loses its last three characters (":ss") and the end time keeps only its
        // last eight ("HH:mm:ss") minus ":ss", so "<date> 15:20:59" and "<date> 17:05:00" give
        // "<date> 15:20-17:05"; null or too-short input throws inside the try and yields "".
        StringBuilder time = new StringBuilder();
        try {
            //"2022-01-19 15:20:59"
            //"2022-01-19 15:20:59"
            startTime = startTime.substring(0, startTime.length() - 3);
            endTime = endTime.substring(endTime.length() - 8);
            time.append(startTime).append("-").append(endTime.substring(0, endTime.length() - 3));
            return time.toString();
        } catch (Exception e) {

        }
        return "";
    }


    /**
     * 求字符串中的第一个对象
     *
     * @param startTime
     * @return
     */
    public static String firstToken(String startTime) {
        // Splits on a single space and returns the text before it, so "<date> 15:20:59" gives the
        // date part and a string with no space comes back whole; null gives "".
        try {
            String[] split1 = startTime.split(" ");
            return split1[0];
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 合并时间
     *
     * @param startTime
     * @param endTime
     * @return
     */
    public static String joinFirstTokens(String startTime, String endTime) {
        // Joins the date parts of both timestamps with "-"; because the dates contain "-"
        // themselves, the separator is only distinguishable by position.
        StringBuilder time = new StringBuilder();
        try {
            //"2022-01-19 15:20:59"
            //"2022-01-19 15:20:59"
            String[] split1 = startTime.split(" ");
            String[] split2 = endTime.split(" ");
            time.append(split1[0]).append("-").append(split2[0]);
            return time.toString();
        } catch (Exception e) {
        }
        return "";
    }



    /**
     * 格式化开始时间
     *
     * @param startTime
     * @param pattern
     * @return
     */
    public static String reformatDate(String startTime, String pattern) {
        // Input must match "yyyy-MM-dd HH:mm:ss"; a parse failure or an invalid output pattern
        // (which makes the SimpleDateFormat constructor throw) both end in "".
        try {
            DateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            //"2022-01-19 15:20:59"
            return sdf.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(startTime));
        } catch (Exception e) {
        }
        return "";
    }


    /**
     * 格式化时间
     *
     * @param time
     * @return
     */
    public static String formatDuration(int time) {
        // Input is in seconds and each unit truncates: 45 gives "45秒", 150 gives "2分钟", and 3725
        // becomes 62 minutes, then "1小时2分钟" with the leftover seconds dropped; negative values
        // fall into the seconds branch.
        if (time == 0) {
            return "0秒";
        } else if (time < 60) {
            return time + "秒";
        } else if (time < 60 * 60) {
            return (time / 60) + "分钟";
        } else {
            time = time / 60;
            return time / 60 + "小时" + time % 60 + "分钟";
        }
    }

    /**
     * 获取相对现在的时间状态
     */
    public static int getTimeStatus(String startTime, String endTime) {
        //0 默认  1 直播中   2 回顾
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Comparisons are strict, so at exactly the end instant the result is still 1 if the start
        // has passed; before the start, or if either string fails to parse, the result is 0.
        try {
            Date startTimeForDate = sdf.parse(startTime);
            Date endTimeForDate = sdf.parse(endTime);
            long currentTime = System.currentTimeMillis();
            if (currentTime > endTimeForDate.getTime()) {
                return 2;
            } else if (currentTime > startTimeForDate.getTime()) {
                return 1;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Only an 11-character value is masked: the first five characters, "***", then characters 7 to
     * 10, so "12345678901" becomes "12345***8901"; other non-empty values come back unchanged and
     * null or "" gives "".
     */
    public static String maskPhone(String phone) {
        if (isStringNotEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 5) + "***" + phone.substring(7, 11);
        } else if (isStringNotEmpty(phone)) {
            return phone;
        } else {
            return "";
        }
    }

    /**
     * 初始化刷新控件
     *
     * @param smartRefreshLayout
     */
    public static void setupRefreshLayout(SmartRefreshLayout smartRefreshLayout) {
        // Applies one shared pull behaviour: damped dragging, headers and footers that can stretch
        // to 2.5 times their height, refresh triggering at full header height, no bounce, and no
        // automatic load-more on reaching the bottom.
        smartRefreshLayout.setDragRate(0.7f);
        smartRefreshLayout.setHeaderMaxDragRate(2.5f);
        smartRefreshLayout.setFooterMaxDragRate(2.5f);
        smartRefreshLayout.setHeaderTriggerRate(1.0f);
        smartRefreshLayout.setEnableOverScrollBounce(false);
        smartRefreshLayout.setEnableAutoLoadMore(false);
    }


    /**
     * 检测登录状态,没有登录去登录页
     *
     * @param context
     * @return
     */
    public static Boolean checkLoginOrLogin(Context context) {
        // The intent carries no FLAG_ACTIVITY_NEW_TASK, so context should be an Activity for the
        // redirect to start.
        Boolean isLogged = UserPrefs.hasValidSession();
        if (isLogged) {
            return true;
        } else {
            context.startActivity(new Intent(context, ZYLoginActivity.class));
            return false;
        }
    }

    /**
     * 检测登录状态,没有登录去首页
     *
     * @param context
     * @return
     */
    public static Boolean checkLoginOrGoHome(Context context) {
        // Same check as checkLoginOrLogin, but the fallback screen is the home activity; callers
        // use the false result to stop their own action.
        Boolean isLogged = UserPrefs.hasValidSession();
        if (isLogged) {
            return true;
        } else {
            context.startActivity(new Intent(context, ZYHomeActivity.class));
            return false;
        }
    }



    /**
     * 判断字符串是否有内容
     *
     * @param string
     * @return boolean
     */
    public static boolean isStringNotEmpty(String string) {
        return string != null && !string.isEmpty();
    }

    /**
     * 判断数组是否有内容
     *
     * @param collection
     * @return boolean
     */
    public static boolean isCollectionNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }


    /**
     * Builds the URL through ImageHelper, crops the image to a circle, and shows the default head
     * drawable both while loading and when the load fails.
     */
    public static void loadAvatar(Context context, ImageView imgView, String imgHead) {
        Glide.with(context)
                .load(ImageHelper.buildImageUrl(imgHead))
                .placeholder(R.drawable.ic_head_default2)
                .circleCrop()
                .error(R.drawable.ic_head_default2)
                .into(imgView);
    }

    /**
     * 更换个人信息头像
     */
    public static void loadProfileImage(Context context, ImageView imageView, String imgPath) {
        Glide.with(context)
                .load(ImageHelper.buildImageUrl(imgPath))
                .placeholder(R.drawable.ic_head_default2)
                .circleCrop()
                .error(R.drawable.ic_head_default2)
                .into(imageView);
    }




    /**
     * 更换正文文本颜色
     *
     * @param tvColor
     * @param isNightModel
     */
    public static void setPrimaryTextColor(TextView tvColor, boolean isNightModel) {
        // In night mode primary, secondary and error text all share the same grey; only the day
        // colours differ between these setters.
        if (isNightModel) {
            tvColor.setTextColor(Color.parseColor("#A9ABAC"));
        } else {
            tvColor.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * 更换正文文本颜色
     *
     * @param tvColor
     * @param isNightModel
     */
    public static void setSecondaryTextColor(TextView tvColor, boolean isNightModel) {
        if (isNightModel) {
            tvColor.setTextColor(Color.parseColor("#A9ABAC"));
        } else {
            tvColor.setTextColor(Color.parseColor("#666666"));
        }
    }

    /**
     * 更换正文文本颜色
     *
     * @param tvColor
     * @param isNightModel
     */
    public static void setErrorTextColor(TextView tvColor, boolean isNightModel) {
        if (isNightModel) {
            tvColor.setTextColor(Color.parseColor("#A9ABAC"));
        } else {
            tvColor.setTextColor(Color.parseColor("#FE4B42"));
        }
    }

    /**
     * 更换正文文本颜色
     *
     * @param tvColor
     * @param isNightModel
     */
    public static void setInverseTextColor(TextView tvColor, boolean isNightModel) {
        // Night mode here uses white, and day mode uses the same dark grey as primary text.
        if (isNightModel) {
            tvColor.setTextColor(Color.parseColor("#ffffff"));
        } else {
            tvColor.setTextColor(Color.parseColor("#333333"));
        }
    }

    public static void setTextSizeLevel(Context context, TextView textView, int textSize) {
        // Levels 1, 2 and 3 map to the dp_13, dp_15 and dp_17 resources; getDimension already
        // returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid scaling twice, and any
        // other level falls back to the middle size.
        switch (textSize) {
            case 1:
                //小
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_13));
                break;
            case 2:
                //中
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_15));
                break;
            case 3:
                //大
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_17));
                break;
            default:
                //中
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.dp_15));
        }
    }

    /**
     * 更换返回按钮
     *
     * @param backIcon
     * @param isNightModel
     */
    public static void setBackIcon(ImageView backIcon, boolean isNightModel) {
        if (isNightModel) {
            backIcon.setImageResource(R.drawable.ic_back_night);
        } else {
            backIcon.setImageResource(R.drawable.ic_back);
        }
    }

    /**
     * 设置文字颜色默认值
     *
     * @param tvColor
     * @param colorStyle
     * @param defaultColor
     */
    public static void setTextColorOrDefault(TextView tvColor, int colorStyle, int defaultColor, boolean isNightModel) {
        // In day mode a defaultColor of 0 means "not given" and becomes dark grey, which also
        // means fully transparent black cannot be requested; in night mode colorStyle is used as
        // is.
        int colorText;
        if (isNightModel) {
            colorText = colorStyle;
        } else {
            colorText = defaultColor == 0 ? Color.parseColor("#333333") : defaultColor;
        }
        tvColor.setTextColor(colorText);

    }

    /**
     * 更换背景颜色
     *
     * @param rootView
     * @param isNightModel
     */
    public static void setBackgroundTone(View rootView, boolean isNightModel) {
        if (isNightModel) {
            rootView.setBackgroundColor(Color.parseColor("#5D6369"));
        } else {
            rootView.setBackgroundColor(Color.parseColor("#E6E6E6"));
        }
    }


    /**
     * 为搜索输入框绑定清除按钮
     * @param searchInput
     * @param clearButton
     */
    public static void bindClearButton(EditText searchInput, ImageView clearButton) {
        //显示清除按钮
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged below, which hides this button again.
                searchInput.setText("");
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the trimmed text, so whitespace-only input hides the button;
                // it is not set until the first text change, so the initial state comes from the
                // layout.
                String searchContent = searchInput.getText().toString().trim();
                if (searchContent.isEmpty()) {
                    clearButton.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 更改输入框密码可见状态
     * @param etPassword
     * @param isPasswordVisible
     */
    public static void togglePasswordVisible(EditText etPassword, Boolean isPasswordVisible) {
        // isPasswordVisible is unboxed here and must not be null; false masks the text and true
        // shows it.
        if (!isPasswordVisible) {
            //当前是不可见的
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            // Moves the cursor to the end, where it should stay after the display mode changes.
            etPassword.setSelection(etPassword.getText().toString().length());
        } else {
            //当前是可见的
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            etPassword.setSelection(etPassword.getText().toString().length());
        }

    }
}
