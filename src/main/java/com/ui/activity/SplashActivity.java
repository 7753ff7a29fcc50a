/*
 * Shows the splash screen with a loading progress bar and the version name, then hands off to a
 * launch task. onCreate first checks whether the device is rooted; if it is, it shows an exit
 * dialog and stops before any view or timer setup. Otherwise it runs a MediaCallback task, stores
 * today's date as app_use_date and starts a LoadingCountDownTimer. The bar has 4 steps for
 * logged-in users and 9 for others. The launch task is posted only when both isResumedReady and
 * isVisible are true: onResume sets isVisible and calls startNextScreen, onPause clears it, and
 * onDestroy cancels the timer and releases the views.
 */
package com.ui.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.videoflyermaker.R;

import java.util.Date;

import unnamed.AppInfoHolder;
import unnamed.AppUtils;
import unnamed.BaseActivity2;
import unnamed.ClickUnlockTask;
import unnamed.ConfirmDialog;
import unnamed.DateFormats;
import unnamed.ImageLoader;
import unnamed.LoadingCountDownTimer;
import unnamed.MediaCallback;
import unnamed.AppPrefs;
import unnamed.RetryPolicy;

public class SplashActivity extends BaseActivity2 implements View.OnClickListener {
    public static String TAG = "SplashActivity";
    public RelativeLayout rootView;
    public RelativeLayout splashView;
    /**
     * isResumedReady starts false, so a startNextScreen call from onResume does nothing until it
     * is set. isRooted keeps onResume from moving on at all.
     */
    public boolean isResumedReady = false, isVisible = true, isRooted = false;
    public ImageLoader imageLoader;
    public CountDownTimer loadingTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageLoader = new ImageLoader(getApplicationContext());
        setContentView(R.layout.activity_splash);

        if (AppUtils.isContextAlive(SplashActivity.this)) {
            // The root check runs only while the activity is alive. On a rooted device the exit
            // dialog is shown and onCreate returns early.
            isRooted = CommonUtils.isRooted();
            if (isRooted) {
                try {
                    ConfirmDialog confirmDialog = ConfirmDialog.newInstance(getString(R.string.closing_title),
                            getString(R.string.closing_msg), getString(R.string.exit_app), "");
                    confirmDialog.onButtonClickListener = new RetryPolicy(21, false);
                    Dialog dialog = confirmDialog.createDialog(SplashActivity.this);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                return;
            }
        }

        rootView = (RelativeLayout) findViewById(R.id.rootView);

        splashView = (RelativeLayout) findViewById(R.id.splashView);
        TextView loadingCounter = (TextView) findViewById(R.id.loadingCounter);
        ProgressBar horizontal_progress = (ProgressBar) findViewById(R.id.horizontal_progress);
        TextView appVersion = (TextView) findViewById(R.id.appVersion);
        MediaCallback callback = new MediaCallback(SplashActivity.this, 2);
        callback.execute();
        AppPrefs premiumManager = AppPrefs.getInstance();
        // Records today's date in the DateFormats format, and commit writes it synchronously.
        String appUseDate = DateFormats.dateFormat.format(new Date());
        ((SharedPreferences.Editor) premiumManager.editor).putString("app_use_date", appUseDate);
        ((SharedPreferences.Editor) premiumManager.editor).commit();
        appVersion.setText(AppInfoHolder.getInstance().getVersionName());

        splashView.setVisibility(View.VISIBLE);
        // The is_login flag chooses a 4-step bar with timer mode 0, or a 9-step bar with timer
        // mode 1.
        if (((SharedPreferences) AppPrefs.getInstance().prefs).getBoolean("is_login", false)) {
            horizontal_progress.setMax(4);
            CountDownTimer loadingCountDown4 = new LoadingCountDownTimer(SplashActivity.this, horizontal_progress, loadingCounter, 0);
            loadingTimer = loadingCountDown4.start();
        } else {
            horizontal_progress.setMax(9);
            CountDownTimer loadingCountDown5 = new LoadingCountDownTimer(SplashActivity.this, horizontal_progress, loadingCounter, 1);
            loadingTimer = loadingCountDown5.start();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        isVisible = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // On a rooted device startNextScreen is never called, so the splash never moves on by this
        // path.
        if (!isRooted) {
            isVisible = true;
            startNextScreen();
        }
    }

    public final void startNextScreen() {
        // Posts the launch task so it runs after the current callback returns. Nothing happens
        // unless both flags are true.
        if (isResumedReady && isVisible) {
            Handler handler = new Handler();
            ClickUnlockTask taskLaunchHomeScreen = new ClickUnlockTask(SplashActivity.this, 6);
            handler.post(taskLaunchHomeScreen);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels the timer so it cannot tick after the activity is destroyed. The views are then
        // emptied, references cleared and every flag reset to false.
        if (loadingTimer != null) {
            loadingTimer.cancel();
            loadingTimer = null;
        }
        if (splashView != null) {
            splashView.removeAllViews();
            splashView = null;
        }
        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (TAG != null) {
            TAG = null;
        }
        isResumedReady = false;
        isVisible = false;
        isRooted = false;
    }

    @Override
    public void onClick(View v) {
        // No view ids are handled, so every click falls to default.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
