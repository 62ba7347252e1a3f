/*
 * Text view that shows seconds through TimeUtils.formatDuration and counts them with runnables
 * posted to itself every 1000 ms. The countdown runnable lowers leaveTime, reminds at 15 minutes
 * left and finishes at zero, and the count-up runnable raises leaveTime without limit. A third
 * runnable, spendTask, runs beside either and counts spendSeconds. Start, pause, resume, stop and
 * cancel methods post or remove these runnables, so each start should follow a pause or cancel,
 * because every post adds another ticking copy.
 */
package com.zalronix.zybuilder.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalronix.zybuilder.utils.TimeUtils;

public class TimeView extends AppCompatTextView {
    private int totalTime;
    private int leaveTime;
    private int remindType;
    /**
     * Never reset here, so it keeps growing across restarts.
     */
    public int spendSeconds;
    private OnFinishListener finishListener;

    /**
     * At exactly 900 seconds left onRemind fires unless remindType is 1, and ticking continues; at
     * 0 or below onFinish fires and reposting stops. Example: from 901 left, the first tick
     * reaches 900 and reminds, and 900 more ticks reach 0 and finish.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            leaveTime--;
            setText(TimeUtils.formatDuration(leaveTime));
            if (leaveTime == 15 * 60) {
                if (remindType != 1 && finishListener != null)
                    finishListener.onRemind(remindType);
                TimeView.this.postDelayed(this, 1000);
            } else if (leaveTime <= 0) {
                if (finishListener != null)
                    finishListener.onFinish();
            } else {
                TimeView.this.postDelayed(this, 1000);
            }

        }
    };
    /**
     * Has no upper limit and stops only when countupTask is removed.
     */
    private Runnable countupTask = new Runnable() {
        @Override
        public void run() {
            leaveTime++;
            setText(TimeUtils.formatDuration(leaveTime));
            TimeView.this.postDelayed(this, 1000);
        }
    };
    private Runnable spendTask = new Runnable() {
        @Override
        public void run() {
            spendSeconds++;
            TimeView.this.postDelayed(this, 1000);
        }
    };

    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public int getLeaveTime() {
        return leaveTime;
    }

    /**
     * Seconds used from the countdown total; totalTime 600 and leaveTime 450 give 150.
     */
    public int getSpendTime() {
        int spend = totalTime - leaveTime;
        return spend;
    }

    public int getSpendTimes() {
        return leaveTime;
    }

    /**
     * Also clears the listener, so later countdowns report nothing until setOnFinishListener is
     * called again; countupTask is left posted.
     */
    public void releaseCountdown() {
        if (countdownTask != null) {
            removeCallbacks(countdownTask);
        }
        finishListener = null;
        if (spendTask != null) {
            removeCallbacks(spendTask);
        }
    }

    public void stopCountup() {
        if (countupTask != null) {
            removeCallbacks(countupTask);
        }
        if (spendTask != null) {
            removeCallbacks(spendTask);
        }
    }

    /**
     * 开始倒计时
     */
    public void startCountdown() {
        // Restarts from totalTime, which stays 0 unless startCountdownWithMinutes set it; from 0
        // the first tick reaches -1 and finishes at once.
        this.leaveTime = totalTime;
        setText(TimeUtils.formatDuration(leaveTime));
        TimeView.this.postDelayed(countdownTask, 1000);
        TimeView.this.postDelayed(spendTask, 1000);
    }

    public int getSpendSeconds(int type) {
        return spendSeconds;
    }

    /**
     * 暂停倒计时
     */
    public void pauseCountdown() {
        // At zero or below nothing is removed and a toast is shown; countdownTask has already
        // stopped itself by then, but spendTask keeps running.
        if (leaveTime > 0) {
            if (countdownTask != null) {
                removeCallbacks(countdownTask);
            }
            if (spendTask != null) {
                removeCallbacks(spendTask);
            }
        } else {
            Toast.makeText(getContext(), "倒计时已经结束", Toast.LENGTH_SHORT).show();
        }
    }

    public void pauseCountup() {
        if (countupTask != null) {
            removeCallbacks(countupTask);
        }
        if (spendTask != null) {
            removeCallbacks(spendTask);
        }
    }

    /**
     * Reposts countdownTask only while time is left, and does not remove a pending copy first, so
     * it belongs after pauseCountdown.
     */
    public void resumeCountdown() {
        if (leaveTime > 0) {
            TimeView.this.postDelayed(countdownTask, 1000);
        } else {
            Toast.makeText(getContext(), "倒计时已经结束", Toast.LENGTH_SHORT).show();
        }
        if (spendTask != null) {
            // This restarts spendTask, so spent seconds keep counting after a resume.
            removeCallbacks(spendTask);
            TimeView.this.postDelayed(spendTask, 1000);
        }
    }

    public void setOnFinishListener(OnFinishListener listener) {
        finishListener = listener;
    }

    /**
     * Continues from the current leaveTime, so after pauseCountup it resumes where it stopped;
     * only spendTask is removed before posting.
     */
    public void startCountup() {
        TimeView.this.postDelayed(countupTask, 1000);
        removeCallbacks(spendTask);
        TimeView.this.postDelayed(spendTask, 1000);
    }

    /**
     * Here leaveTime holds elapsed seconds, counted upward from leaveSeconds.
     */
    public void startCountupFrom(int leaveSeconds) {
        leaveTime = leaveSeconds;
        setText(TimeUtils.formatDuration(leaveTime));
        TimeView.this.postDelayed(countupTask, 1000);
        TimeView.this.postDelayed(spendTask, 1000);
    }


    /**
     * Minutes may be fractional: 1.5 minutes with offset 30 give totalTime 90 and leaveTime 60.
     * The offset counts as seconds already spent, so getSpendTime starts at 30.
     */
    public void startCountdownWithMinutes(float minutes, int offset, int remindType) {
        this.remindType = remindType;
        float minute = minutes * 60;
        this.totalTime = (int) (minute);
        this.leaveTime = (int) (minute - offset);
        setText(TimeUtils.formatDuration(leaveTime));
        TimeView.this.postDelayed(countdownTask, 1000);
        TimeView.this.postDelayed(spendTask, 1000);

    }

    /**
     * Same removals as pauseCountdown, but without the leaveTime check or toast.
     */
    public void cancelCountdown() {
        if (countdownTask != null) {
            removeCallbacks(countdownTask);
        }
        if (spendTask != null) {
            removeCallbacks(spendTask);
        }
    }

    public void cancelCountup() {
        if (countupTask != null) {
            removeCallbacks(countupTask);
        }
        if (spendTask != null) {
            removeCallbacks(spendTask);
        }
    }


    /**
     * onRemind receives the remindType passed to startCountdownWithMinutes and is never called
     * with 1.
     */
    public interface OnFinishListener {
        void onFinish();

        void onRemind(int remindType);
    }
}
