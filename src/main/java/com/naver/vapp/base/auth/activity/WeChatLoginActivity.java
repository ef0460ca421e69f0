package com.naver.vapp.base.auth.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.naver.vapp.base.auth.AbsSnsLoginActivity;
import com.naver.vapp.base.auth.snshelper.WeChatAuthWrapper;
import com.naver.vapp.shared.auth.NeoIdIdProvier;
import com.naver.vapp.shared.auth.SnsAuthWrapper;
import com.naver.vapp.shared.log.LogManager;

/**
 * WeChat login screen that starts the SDK's authorization and guards it with a 30-second timeout
 * while the activity is resumed.
 */
public class WeChatLoginActivity extends AbsSnsLoginActivity {
    private static final String TAG = WeChatLoginActivity.class.getSimpleName();
    private static final int TIMEOUT_MILLIS = 30 * 1000; // TimeUnit.MILLISECONDS
    private Runnable timeoutRunnable;
    private Handler timeoutHandler;

    public static String getLogTag() {
        return TAG;
    }

    /**
     * Any result stops the timeout first so a late broadcast cannot follow a finished login. A
     * result of 0 means success, -1 means cancel, and anything else is a failure.
     */
    private void onAuthResult(int authResult, SnsAuthWrapper.SnsAuthEntity entity) {
        stopTimeoutChecker();
        if (authResult == 0) {
            loginWithUserId(entity.authCode, entity.providerToken);

        } else if (authResult == -1) {
            finishCancelled();

        } else {
            // failed
            reportLoginError(entity.errorCode, entity.errorMessage);
        }
    }

    /**
     * Both arguments are ignored; any result of the reconnect simply starts the login again.
     */
    private void retryLogin(int authResult, SnsAuthWrapper.SnsAuthEntity entity) {
        onActivityReady();
    }

    @Override
    public String getClientId() {
        return "YOUR_WECHAT_APP_ID";
    }

    @Override
    public NeoIdIdProvier getIdProvider() {
        return NeoIdIdProvier.WECHAT;
    }

    @Override
    public void onTokenRefreshRequired() {
        WeChatAuthWrapper.getInstance().startConnect(this, this::retryLogin);
    }

    @Override
    public void onActivityReady() {
        setProgressVisible(true);
        WeChatAuthWrapper.getInstance().startLoginWithActivity(this, this::onAuthResult);
    }

    @Override
    public void onBackPressed() {
        WeChatAuthWrapper.getInstance().release();
        super.onBackPressed();
    }

    private void startTimeoutChecker() {
        LogManager.verbose(TAG, "startTimeoutChecker");

        if (null == timeoutHandler) {
            timeoutHandler = new Handler(Looper.getMainLooper());
        }
        // Any earlier pending timeout is cancelled so that each resume keeps only one timer.
        if (null != timeoutRunnable) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
        timeoutRunnable = new Runnable() {
            public void run() {
                LogManager.verbose(getLogTag(), "startTimeoutChecker - run runnable");
                // The timeout is skipped when the activity is already finishing, so no stale
                // result is broadcast.
                if (isFinishing()) {
                    return;
                }

                Intent intent = new Intent("com.naver.vapp.action.wechat_login");
                // The timeout is reported as a result of -1 on the WeChat login broadcast action.
                intent.putExtra("com.naver.vapp.loginconstant.EXTRA_RESULT", -1);
                sendBroadcast(intent);

                timeoutRunnable = null;
                timeoutHandler = null;
            }
        };

        timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT_MILLIS);
    }

    /**
     * The fields are left set, so a later startTimeoutChecker reuses the same handler.
     */
    private void stopTimeoutChecker() {
        LogManager.verbose(TAG, "stopTimeoutChecker");

        if (null != timeoutHandler && null != timeoutRunnable) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // The timer is stopped while paused, likely because the WeChat app is in front, and
        // restarted with a full 30 seconds in onResume.
        stopTimeoutChecker();
    }

    @Override
    public void onResume() {
        super.onResume();

        startTimeoutChecker();
    }
}
