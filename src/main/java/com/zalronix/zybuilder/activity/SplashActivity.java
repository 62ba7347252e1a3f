/*
 * Launch screen that gates the app on a user agreement, then either opens the guide screen at once
 * or shows a stored ad image with a countdown. On a launch with no stored agreement, two dialogs
 * alternate until the user accepts or declines twice. Accepting stores the flag, sets up SDKs and
 * starts the same delayed countdown that later launches use. handler and countdownRunnable are
 * shared by the countdown, the skip button, the ad click and onDestroy, and each of these removes
 * pending ticks before leaving. The skip button, the ad click, the end of the countdown and a
 * missing ad image each start ZYGuideActivity and finish this activity; declining in the second
 * dialog only finishes it.
 */
package com.zalronix.zybuilder.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.jakewharton.rxbinding2.view.RxView;

import com.bumptech.glide.Glide;
import com.umeng.message.PushAgent;
import com.zalronix.zybuilder.R;
import com.zalronix.zybuilder.config.AppInfoPrefs;
import com.zalronix.zybuilder.config.AppPrefs;
import com.zalronix.zybuilder.customview.nicedialog.BaseNiceDialog;
import com.zalronix.zybuilder.customview.nicedialog.DialogViewHolder;
import com.zalronix.zybuilder.customview.nicedialog.NiceDialogBuilder;
import com.zalronix.zybuilder.customview.nicedialog.ViewConvertListener;
import com.zalronix.zybuilder.golbal.ZYApplicationLike;
import com.zalronix.zybuilder.update.AppHostLoader;
import com.zalronix.zybuilder.utils.AdJumpUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends FragmentActivity {

    private TextView skipView;
    private ImageView pictureView;
    private BaseNiceDialog agreementDialog;
    private BaseNiceDialog appAgreementDialog;

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this activity is not the root of its task, it finishes before any layout or timer
        // is set up. This way, a launch into an already running task does not replay the splash
        // flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        skipView = (TextView) findViewById(R.id.activity_splash_tv);
        pictureView = (ImageView) findViewById(R.id.iv_picture);

        // The stored agreement flag, which defaults to false, chooses between the dialog loop and
        // the countdown. Either path waits one second before startCountdown.
        if (!AppInfoPrefs.isAgreeApp(this, false)) {
            showAgreementDialog();
        } else {
            handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startCountdown();
                }
            }, 1000);
        }
        // Skip works at any moment. countdownRunnable is null until startCountdown shows an ad,
        // and in that case handler, which is still null while the agreement dialog is open, is
        // never touched.
        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (countdownRunnable != null) {
                    handler.removeCallbacks(countdownRunnable);
                }
                Intent intent = new Intent(SplashActivity.this, ZYGuideActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Created only when the countdown path begins, in onCreate or on accepting the agreement; it
     * is null while the agreement dialog is open.
     */
    private Handler handler;
    private PushAgent pushAgent;
    /**
     * Assigned when startCountdown posts its first tick, and stays null when no ad image is
     * stored.
     */
    private Runnable countdownRunnable;
    private int countdown = 3;

    /**
     * With no stored ad image URL, this goes straight to the guide. Otherwise it shows the skip
     * label, loads the image over a placeholder, makes the image clickable when an ad URL exists,
     * and posts a tick every second. With countdown at 3, the ticks at 1, 2 and 3 seconds show 2,
     * 1 and 0, and the tick that shows 0 opens the guide.
     */
    private void startCountdown() {
        if (TextUtils.isEmpty(AppPrefs.getAdImgUrl())) {
            startActivity(new Intent(this, ZYGuideActivity.class));
            finish();
        } else {
            skipView.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(AppPrefs.getAdImgUrl())
                    .placeholder(R.drawable.qdy)
                    .into(pictureView);
            // Read once here, so the ad click uses the table id stored when the countdown started.
            String tableId = AppPrefs.getTableId();
            if (!TextUtils.isEmpty(AppPrefs.getAdUrl())) {
                // throttleFirst passes the first click and drops any others within the next two
                // seconds, so a quick double tap opens the ad once.
                RxView.clicks(pictureView)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onSubscribe(Disposable disposable) {

                            }

                            @Override
                            public void onNext(Object value) {
                                // Pending ticks are removed first, so the countdown cannot start a
                                // second guide screen after this click.
                                if (countdownRunnable != null) {
                                    handler.removeCallbacks(countdownRunnable);
                                }
                                // The guide is started and this activity finished before the ad
                                // page is opened with the stored title, URL and table id and two
                                // fixed "1" arguments.
                                Intent intent = new Intent(SplashActivity.this, ZYGuideActivity.class);
                                startActivity(intent);
                                finish();
                                AdJumpUtils.openAdPage(SplashActivity.this,
                                        AppPrefs.getAdTitle(), AppPrefs.getAdUrl(), "1", "1", tableId);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }

            // The runnable is assigned inside this call so that skip, the ad click and onDestroy
            // can remove it. Each run posts itself again until the count reaches zero, then stops.
            handler.postDelayed(countdownRunnable = new Runnable() {
                @Override
                public void run() {
                    countdown--;
                    skipView.setText("跳过" + countdown);
                    if (countdown <= 0) {
                        Intent intent = new Intent(SplashActivity.this, ZYGuideActivity.class);
                        startActivity(intent);
                        finish();
                        skipView.setVisibility(View.GONE);
                    } else {
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        }
    }

    /**
     * 显示用户协议对话框
     */
    private void showAgreementDialog() {
        agreementDialog = NiceDialogBuilder.init()
                .setLayoutId(R.layout.dialog_agreement)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(DialogViewHolder holder, BaseNiceDialog dialog) {
                        {
                            TextView contentTV = (TextView) holder.getView(R.id.tvAgreement);
                            SpannableStringBuilder ssb = new SpannableStringBuilder(contentTV.getText().toString());
                            ClickableSpan clickableSpan1 = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    AdJumpUtils.showServiceAgreement(SplashActivity.this);
                                }

                                // An empty updateDrawState leaves out ClickableSpan's default link
                                // colour and underline; the colour comes from the
                                // ForegroundColorSpan instead.
                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                }
                            };
                            ClickableSpan clickableSpan2 = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    AdJumpUtils.showPrivacyPolicy(SplashActivity.this);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                }
                            };
                            // The ranges are fixed character offsets into the layout's agreement
                            // text, 17 to 23 and 24 to 30 with the end excluded. If that text
                            // changes, the clickable ranges do not move with it.
                            ssb.setSpan(clickableSpan1, 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2E8FF2")), 17, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(clickableSpan2, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2E8FF2")), 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // LinkMovementMethod is needed for taps to reach the spans' onClick.
                            // The fully transparent highlight colour hides the press highlight.
                            contentTV.setMovementMethod(LinkMovementMethod.getInstance());
                            contentTV.setHighlightColor(Color.parseColor("#00ffffff"));
                            contentTV.setText(ssb);
                        }
                        // Declining does not close the app: it swaps to the second dialog, whose
                        // tvYes reopens this one.
                        holder.setOnClickListener(R.id.tvNo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                agreementDialog.dismissDialog();
                                showAppAgreementDialog();
                            }
                        });
                        // Accepting fetches the base URL, stores the flag so later launches skip
                        // this dialog, and sets up SDKs, in that order. It then creates handler,
                        // which onCreate does not create on this path, and starts the same
                        // one-second delayed countdown.
                        holder.setOnClickListener(R.id.tvYes, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                agreementDialog.dismissDialog();
                                AppHostLoader.getInstance().fetchBaseUrl();
                                AppInfoPrefs.setAgreeApp(SplashActivity.this, true);
                                ZYApplicationLike.getInstance().initSDK();
                                handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startCountdown();
                                    }
                                }, 1000);
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setMargin(50)
                .setDimAmount(0)
                .show(getSupportFragmentManager());
    }

    /**
     * In the second dialog, tvNo finishes the activity without opening the guide, and tvYes goes
     * back to the agreement dialog.
     */
    private void showAppAgreementDialog() {
        appAgreementDialog = NiceDialogBuilder.init()
                .setLayoutId(R.layout.dialog_agree_app2)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(DialogViewHolder holder, BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.tvNo, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appAgreementDialog.dismissDialog();
                                finish();
                            }
                        });
                        holder.setOnClickListener(R.id.tvYes, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                appAgreementDialog.dismissDialog();
                                showAgreementDialog();
                            }
                        });
                    }
                })
                .setOutCancel(false)
                .setMargin(50)
                .setDimAmount(0)
                .show(getSupportFragmentManager());
    }

    /**
     * Removes a pending tick so it cannot start the guide after destruction. Both null checks are
     * needed: handler is null while the agreement dialog is open, and countdownRunnable is null
     * unless an ad was shown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdownRunnable != null && handler != null) {
            handler.removeCallbacks(countdownRunnable);
        }

    }
}
