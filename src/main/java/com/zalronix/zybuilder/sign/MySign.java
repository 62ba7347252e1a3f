/*
 * Sign-in screen that shows the gold total, today's sign-in state and a month calendar of signed
 * days. initData records today's date, creates the presenter and requests the current month. The
 * presenter answers through onSuccess with either a ZYSignMainInfo, which rebuilds the calendar
 * grid, or a ZYUseSignIn, which carries the result of a sign-in. The arrows move year and month
 * and request that month again, and the sign button calls useSignIn only while today is unsigned.
 * A successful sign-in shows SignDialog, and closing it reloads the displayed month.
 */
package com.zalronix.zybuilder.sign;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.activity.BaseActivity;
import com.zalronix.zybuilder.httpbean.signinvite.ZYSignMainInfo;
import com.zalronix.zybuilder.httpbean.signinvite.ZYUseSignIn;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 签到页面
 */
public class MySign extends BaseActivity implements SignContract.SignRequestCallback {
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.sign_tv)
    TextView signTv;
    @BindView(R.id.jinbi_num)
    TextView jinbiNum;
    @BindView(R.id.jinbi_info)
    ImageView jinbiInfo;
    @BindView(R.id.calendar_left)
    ImageView calendarLeft;
    @BindView(R.id.calendar_right)
    ImageView calendarRight;
    @BindView(R.id.calendar_tv)
    TextView calendarTv;
    @BindView(R.id.calendar_content)
    RecyclerView calendarContent;
    @BindView(R.id.sign_btn)
    TextView sign_btn;

    private Context context;
    private SignPresenterImpl presenter;
    /**
     * year and month are the month on display and change with the calendar arrows, while
     * currentYear, currentMonth and currentDay stay at the date read in initData; today holds that
     * same day of month.
     */
    private int year;
    private int month;
    private int today;
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Cells fed to the seven-column grid, including the blank lead-in cells; the list is cleared
     * and refilled on each month response.
     */
    private ArrayList<SignDayItem> days;
    private SignDayAdapter calendarAdapter;

    @Override
    public int getLayoutId() {
        // From Lollipop on, the content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.sign_act;
    }

    @Override
    public void initData() {
        context = this;
        Time t = new Time();
        t.setToNow();
        currentYear = year = t.year;
        // Time.month counts from 0, so one is added to keep month in the 1 to 12 range that the
        // presenter requests and the arrow logic expects.
        currentMonth = month = t.month + 1;
        currentDay = today = t.monthDay;
        presenter = new SignPresenterImpl(this);
        presenter.getSignMainInfo(year, month);
        days = new ArrayList<>();
        calendarTv.setText(year + "年" + month + "月");
        // Seven columns give one row per week, matching the Monday-to-Sunday numbering that
        // weekdayOf returns.
        calendarContent.setLayoutManager(new GridLayoutManager(context, 7));
    }

    @Override
    public void onDataError(Object result, Object extra) {

    }

    @Override
    public void onSuccess(Object data) {
        //签到主数据
        if (data instanceof ZYSignMainInfo) {
            ZYSignMainInfo mainInfo = (ZYSignMainInfo) data;
            // A response without result data returns early and leaves the previous calendar and
            // texts on screen.
            if (mainInfo == null || mainInfo.getResultData() == null) return;
            ZYSignMainInfo.ResultDataBean resultData = mainInfo.getResultData();
            //累计金币
            if (TextUtils.isEmpty(resultData.getGoldSum())) {
                jinbiNum.setText("0");
            } else {
                jinbiNum.setText(resultData.getGoldSum());
            }
            //当前状态提示
            signTv.setText(resultData.getHintName());
            //签到状态
            if (1 == resultData.getToDayIsSignIn()) {
                sign_btn.setText("已签到，坚持签到会有福利哦~");
                sign_btn.setAlpha(0.5f);
            } else {
                sign_btn.setText("立即签到");
                sign_btn.setAlpha(1.0f);
            }
            days.clear();

            if (resultData.getDayList() != null && resultData.getDayList().size() > 0) {
                ZYSignMainInfo.ResultDataBean.DayListBean dateInfo;
                SignDayItem item;
                for (int i = 0; i < resultData.getDayList().size(); i++) {
                    dateInfo = resultData.getDayList().get(i);
                    item = new SignDayItem();
                    // Blank cells are added before the first listed day so that day falls in its
                    // weekday column. For example, if the first day is a Wednesday, weekdayOf
                    // returns 3, so two cells with text 0 are added and the day sits in the third
                    // column; a Monday adds none.
                    if (i == 0) {
                        //如果是第一天，必须算出星期
                        int week = weekdayOf(year, month, dateInfo.getDay());
                        for (int j = 0; j < week - 1; j++) {
                            SignDayItem pre = new SignDayItem();
                            pre.setText("0");
                            days.add(pre);
                        }
                    }
                    item.setText(dateInfo.getDay() + "");
                    // The rules about today apply only when the shown month is the current one;
                    // other months use the server's isSignIn value as the state directly.
                    if (currentMonth == month && currentYear == year) { //当前日期是同一月
                        if (today < dateInfo.getDay()) {//未来的时间显示进去
                            item.setState("2");//显示未点亮
                            // Marks the day on which the next seven-day streak completes. With
                            // today at 10 and signInDay at 3, 3 % 7 is 3, so the mark lands on day
                            // 10 + 4 = 14. With signInDay at 7 the remainder is 0, so the mark is
                            // seven days out, on day 17. If that day is not in the list, no cell
                            // gets state 4.
                            if (today + (7 - (resultData.getSignInDay() % 7)) == dateInfo.getDay()) {//特殊处理加10
                                item.setState("4");
                                item.setText("+10");
                            }
                        } else if (today == dateInfo.getDay()) {
                            // Today is state 3 while unsigned and 1 once signed, so the cell can
                            // frame today separately from other days.
                            if (dateInfo.getIsSignIn() == 0) item.setState("3");//显示未点亮且今日框标记
                            else item.setState("1");//签过了
                        } else {
                            // Past days in the current month take isSignIn, turned into a string,
                            // as their state.
                            item.setState(dateInfo.getIsSignIn() + "");
                        }
                    } else {
                        item.setState(dateInfo.getIsSignIn() + "");
                    }

                    //0：不相邻；1：右相邻；2：左右都相邻；3：左相邻
                    if (dateInfo.getIsSignIn() == 0) {
                        item.setContinuousType("0");
                    } else if (i == 0) {//如果是列表中的第一个
                        if (1 == resultData.getDayList().get(i + 1).getIsSignIn()) {
                            item.setContinuousType("1");//右相邻
                        } else {
                            item.setContinuousType("0");//右不相邻
                        }
                    } else if (i == resultData.getDayList().size() - 1) {//如果是列表中的最后一个
                        if (1 == resultData.getDayList().get(i - 1).getIsSignIn()) {
                            item.setContinuousType("3");//左相邻
                        } else {
                            item.setContinuousType("0");//左不相邻
                        }
                    } else {
                        if (1 == resultData.getDayList().get(i - 1).getIsSignIn()) {
                            if (1 == resultData.getDayList().get(i + 1).getIsSignIn()) {
                                item.setContinuousType("2");//左右都相邻
                            } else {
                                item.setContinuousType("3");//左相邻
                            }
                        } else {
                            if (1 == resultData.getDayList().get(i + 1).getIsSignIn()) {
                                item.setContinuousType("1");//右相邻
                            } else {
                                item.setContinuousType("0");//左右都不相邻
                            }
                        }
                    }
                    days.add(item);
                }
            }
            // A new adapter is set on every month response instead of notifying the old one, so
            // the grid always reflects the freshly filled days list.
            calendarAdapter = new SignDayAdapter(context, days);
            calendarContent.setAdapter(calendarAdapter);
        } else if (data instanceof ZYUseSignIn) {//签到结果
            ZYUseSignIn signIn = (ZYUseSignIn) data;
            // Only the exact string true counts as success. In that case the toast text is the
            // server's errMsg, and the gold count goes to the dialog.
            if (TextUtils.equals("true", signIn.getResult())) {
                showToast(signIn.getErrMsg());
                showSignSuccess(signIn.getResultData().getGetGoldCount());
            } else {
                showToast("签到失败");
            }
        }
    }

    /**
     * A single handler serves every clickable view on the page; MySign_ViewBinding routes each of
     * their clicks here.
     */
    @OnClick({R.id.tv_remind, R.id.sign_tv, R.id.jinbi_info, R.id.calendar_left, R.id.calendar_right, R.id.sign_btn, R.id.top_title_right_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_remind:
                startActivity(new Intent(context, MySignInfo.class));
                break;
            // The hint text is registered for clicks but does nothing when tapped.
            case R.id.sign_tv:
                break;
            case R.id.jinbi_info:
                startActivity(new Intent(context, MySignDetails.class));
                break;
            case R.id.calendar_left:
                // Going back from January wraps to December of the previous year, and there is no
                // lower limit.
                month--;
                if (month < 1) {
                    month = 12;
                    year--;
                }
                calendarTv.setText(year + "年" + month + "月");
                presenter.getSignMainInfo(year, month);
                break;
            case R.id.calendar_right:
                // Moving forward is allowed while the shown year is before currentYear or the
                // shown month is before currentMonth, so the arrow stops at the current month.
                // From December of an earlier year it wraps to January of the next year.
                if (year < currentYear || month < currentMonth) {
                    month++;
                    if (month > 12) {
                        month = 1;
                        year++;
                    }
                    calendarTv.setText(year + "年" + month + "月");
                    presenter.getSignMainInfo(year, month);
                }
                break;
            case R.id.sign_btn:
                // Compares against the label set in onSuccess, so a tap while the label shows the
                // already-signed text sends nothing.
                if (TextUtils.equals(sign_btn.getText().toString(), "立即签到")) {
                    presenter.useSignIn();
                }
                break;
            case R.id.top_title_right_back:
                finish();
                break;

        }
    }

    //自定义签到成功提示窗口
    private void showSignSuccess(String count) {
        // The activity window is dimmed to half opacity while the dialog is up and restored to
        // full in onClose. The dialog is made non-cancelable, so back presses cannot dismiss it
        // and skip that restore.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        final SignDialog dialog = new SignDialog(context, count);
        dialog.show();
        dialog.setCancelable(false);

        dialog.setOnCloseListener(new SignDialog.OnCloseListener() {
            @Override
            public void onClose() {
                // Reloading the shown month after a sign-in refreshes the gold total, the button
                // label and the calendar with the new state.
                presenter.getSignMainInfo(year, month);
                dialog.dismiss();

                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });

    }

    /**
     * 返回星期几
     */
    private int weekdayOf(int year, int month, int day) {

        // Returns 1 for Monday through 7 for Sunday by building a yyyyMMdd string and parsing it
        // back with SimpleDateFormat.
        String sDate;
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dfs = new SimpleDateFormat("yyyyMMdd");
        Date date = null;

        // Month and day are zero-padded to two digits so the string matches the yyyyMMdd pattern;
        // month 3 and day 5 append 03 and 05.
        if (month < 10) {
            sDate = "" + year + "0" + month;
        } else {
            sDate = "" + year + month;
        }
        if (day < 10) {
            sDate = sDate + "0" + day;
        } else {
            sDate = sDate + day;
        }
        try {
            date = dfs.parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Subtracting one gives 0
        // for Sunday, which is then mapped to 7 so the week starts on Monday.
        int number = c.get(Calendar.DAY_OF_WEEK) - 1;

        if (number == 0)
            number = 7;
        System.out.println("星期" + number);

        return number;
    }

}
