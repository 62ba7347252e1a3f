/*
 * Shared base for question views that can host a video player. Subclasses bind a question and may
 * create a player; the base keeps that player in a protected field together with the container it
 * sits in and a placeholder image. The base then pauses, resumes, stops and releases the player,
 * and moves it on rotation. Subclasses must set activity, container and placeholderView before a
 * player exists, because those methods use them without null checks.
 */
package com.zalronix.zybuilder.customview.subject;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.ZPlayer;
import com.zalronix.zybuilder.adapter.answercard.AnswerModes.AnswerMode;
import com.zalronix.zybuilder.callback.question.AnswerCallback;
import com.zalronix.zybuilder.httpbean.QuestionsBean;
import com.zalronix.zybuilder.utils.ImageHelper;

/**
 * Base for question views that may host a video player; it implements the player's
 * ZPlayer.PlayerCallback with empty bodies so subclasses only override what they need.
 */
public abstract class BaseSubjectView extends RelativeLayout implements ZPlayer.PlayerCallback
{

    /**
     * Receives submitted answers; it stays null until setOnSubjectChoiceClickListener is called,
     * so callers check it before use.
     */
    protected AnswerCallback choiceListener;

    // 试卷类型，若要加载视频需要
    protected int paperType;

    /**
     * None of the base constructors set this, so a subclass must assign it; rotation uses it to
     * find the landscape host view.
     */
    protected Activity activity;


    //视频播放相关
    protected ViewGroup container;
    /**
     * Null while no video has been started; every player method here then does nothing and
     * isPlaying returns false.
     */
    protected ZPlayer player;
    protected ImageView placeholderView;


    public BaseSubjectView(Context context)
    {
        super(context);
    }

    public BaseSubjectView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseSubjectView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fills the view with one question; subclasses decide which of the many arguments they use.
     */
    public abstract void bindQuestion(QuestionsBean bean, int pos, String type,
                                      String name,
                                      ImageHelper helper,
                                      AnswerMode mode,
                                      String modeStr,
                                      String typeStr, int xxPosition, boolean showFlag, int sourceType);

    /**
     * Restores the view's scroll and size state, for example when it is reused for another
     * question.
     */
    public abstract void resetScroll();

    /**
     * The player is stopped and destroyed before it is detached, and then the container gets its
     * default background and the cover image is shown again so the video can be started anew.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.onDestroy();
            // A failure while restoring the container, such as a null container or placeholder, is
            // only printed; the player reference is still cleared below.
            try {
                container.removeView(player);
                container.setBackgroundResource(R.mipmap.teacher);
                placeholderView.setVisibility(VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
            }
            // After this, pause, resume, stop and isPlaying all treat the view as having no video.
            player = null;
        }
    }

    public boolean isPlaying(){
       return player != null && player.isPlaying();
    }
    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    /**
     * Restarts playback through startPlay; it has no effect after releasePlayer has cleared the
     * player.
     */
    public void resumePlayer() {
        if (player != null) {
            player.startPlay();
        }
    }

    public void stopPlayer() {
        if (player != null) {
            player.stop();
        }
    }

    /**
     * The network callbacks are intentionally empty so subclasses override only the ones they
     * need.
     */
    @Override
    public void onWifiConnected() {

    }

    @Override
    public void onMobileNetwork() {

    }

    @Override
    public void onNetworkDisconnected() {

    }

    @Override
    public void onNoNetwork() {

    }

    /**
     * The player moves between its inline container in portrait and the activity's dati_layout,
     * full size, in any other orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (player != null) {
            player.clearAnimation();
            // A view can have only one parent, so the player is detached from wherever it
            // currently is before it is added again.
            ViewGroup parent = (ViewGroup) player.getParent();
            if (parent != null) {
                parent.removeView(player);
            }

            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                container.addView(player);
            } else {
                ViewGroup content = activity.findViewById(R.id.dati_layout);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                content.addView(player, params);
            }
        }
    }

    /**
     * Empty hook that subclasses may override to react to an answered question.
     */
    public void onSubjectAnswered(QuestionsBean bean, int xxPosition, String option) {

    }


    public void setOnSubjectChoiceClickListener(AnswerCallback listener) {
        this.choiceListener = listener;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }
}
