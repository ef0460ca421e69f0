package com.naver.vapp.auth.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.naver.vapp.auth.AbsSnsLoginActivity;
import com.naver.vapp.auth.NeoIdIdProvier;
import com.naver.vapp.auth.snshelper.SnsAuthWrapper;
import com.naver.vapp.auth.snshelper.WeChatAuthWrapper;
import com.naver.vapp.utils.LogManager;

public class WeChatLoginActivity extends AbsSnsLoginActivity {
    private static final String TAG = WeChatLoginActivity.class.getSimpleName();

    /**
     * Thirty seconds, counted from each onResume.
     */
    private static final int TIMEOUT_MS = 30 * 1000;

    private Handler mTimeoutHandler;
    private Runnable mTimeoutRunnable;

    private void startTimeoutChecker() {
        LogManager.debug(TAG, "startTimeoutChecker");
        if (mTimeoutHandler == null) {
            mTimeoutHandler = new Handler(Looper.getMainLooper());
        }

        // A pending timeout is removed before a new one is posted, so at most one is queued.
        if (mTimeoutRunnable != null) {
            mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            mTimeoutRunnable = null;
        }

        mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                LogManager.debug(TAG, "startTimeoutChecker - run runnable");
                if (isFinishing()) {
                    return;
                }

                // The timeout is reported by broadcast with result -1, the same code the login
                // callback treats as a cancel. It is skipped if the activity is already finishing.
                Intent intent = new Intent("com.naver.vapp.action.wechat_login");
                intent.putExtra("com.naver.vapp.loginconstant.EXTRA_RESULT", -1);
                sendBroadcast(intent);

                mTimeoutRunnable = null;
                mTimeoutHandler = null;
            }
        };

        mTimeoutHandler.postDelayed(mTimeoutRunnable, TIMEOUT_MS);
    }

    /**
     * Only removes the pending callback; the fields are kept, so the next onResume reuses the
     * handler.
     */
    private void stopTimeoutChecker() {
        LogManager.debug(TAG, "stopTimeoutChecker");
        if (mTimeoutHandler != null) {
            if (mTimeoutRunnable != null) {
                mTimeoutHandler.removeCallbacks(mTimeoutRunnable);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The timer runs only while the activity is in the foreground, so time spent in the WeChat
        // app is not counted.
        stopTimeoutChecker();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startTimeoutChecker();
    }

    @Override
    public NeoIdIdProvier getIdProvider() {
        return NeoIdIdProvier.WECHAT;
    }

    @Override
    protected void onLoginRetry() {
        WeChatAuthWrapper.getInstance().logout(new SnsAuthWrapper.SnsAuthListener() {
            @Override
            public void onResult(int result, SnsAuthWrapper.SnsAuthEntity snsEntity) {
                onLoginStart();
            }
        });
    }

    @Override
    protected void onLoginStart() {
        setLoadingVisible(true);

        final WeChatAuthWrapper authWrapper = WeChatAuthWrapper.getInstance();
        authWrapper.login(this, new SnsAuthWrapper.SnsAuthListener() {
            @Override
            public void onResult(int result, SnsAuthWrapper.SnsAuthEntity snsEntity) {

                // Any result, even a failure, cancels the pending timeout before it is handled.
                stopTimeoutChecker();
                if (result == 0) {
                    loginWithUserId(snsEntity.userId, snsEntity.accessToken);
                } else {
                    // A result of -1 means cancel; any other non-zero result is a failure carrying
                    // the entity's error code and message.
                    if (result == -1) {
                        finishWithCancel();
                    } else {
                        handleLoginFailure(snsEntity.errorCode, snsEntity.errorMessage);
                    }
                }
            }
        });
    }

    @Override
    public String onLogout() {
        return "YOUR_WECHAT_APP_ID";
    }
}
