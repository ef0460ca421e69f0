package com.naver.vapp.ui.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.auth.LoginListener;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.LoginResult;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.push.PushGAEvent;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.TimeUtils;
import com.navercorp.vlive.uisupport.base.RxSchedulers;
import com.navercorp.vlive.uisupport.utils.AnimationUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.naver.vapp.shared.V;
import tv.vlive.application.InitManager;
import tv.vlive.application.PushManager;
import tv.vlive.database.PushLogManager;
import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.push.PushHelperLeftover;
import tv.vlive.push.VPushTokenSyncPolicy;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.home.navigation.ModalActivity;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.live.LiveActivity;
import com.naver.vapp.ui.common.TutorialActivity;
import tv.vlive.ui.upload.UploadActivity;
import tv.vlive.util.Logger;

/**
 * V 의 첫 진입점.
 */
public class SplashActivity extends BaseActivity {

    /**
     * These values appear to the user as "Error Code" in the retry dialog, so changing one changes
     * what users see and report.
     */
    private static final int ERROR_CONN_INFO = 0;
    private static final int ERROR_LOG_IN_TOKEN = 1;
    private static final int ERROR_DEVICE_REGISTRATION = 2;
    private static final int ERROR_TIME = 3;
    private static final int ERROR_INIT_MODEL = 4;
    private static final int ERROR_CODE_5 = 5;

    private static final Logger LOGGER = Logger.create(SplashActivity.class);

    private InitManager.Step lastStep;
    private PublishSubject<Object> startSubject;
    private Animator.AnimatorListener animatorListener;
    private Dialog dialog;
    private boolean hasScheme;
    private boolean debugEnabled;

    private LottieAnimationView loadingAnimationView;
    private View splashFrame;

    public SplashActivity() {
        lastStep = null;
        startSubject = PublishSubject.create();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setLifecycleActive(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        splashFrame = findViewById(R.id.splash_frame);
        loadingAnimationView = (LottieAnimationView) findViewById(R.id.loading_animation_view);
        // The frame starts invisible and fades in over 250 ms once the start-up stream emits.
        splashFrame.setAlpha(0.0f);

        String scheme = VSchemeWrapper.extract(getIntent());
        // Full start-up runs for shortcut launches, or when the scheme could not be handed to a
        // running HomeActivity. Otherwise tryHandleScheme has already finished this activity, and
        // only push logging remains.
        if (VSchemeWrapper.fromShortcut(getIntent()) || !tryHandleScheme(scheme)) {

            hasScheme = !TextUtils.isEmpty(scheme);
            VPushTokenSyncPolicy.setPendingFlag(VSchemeWrapper.fromPush(getIntent()));

            // With a pending scheme or an active player, the fade-in waits 1000 ms; otherwise it
            // starts at once. The animation then starts 250 ms after the fade-in begins, at 1250
            // ms or 250 ms. The emitted Boolean itself is not used downstream.
            addDisposables(Observable.just(hasScheme || PlayerManager.getHasActivePlayers())
                    .flatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(Boolean result) {
                            // The timer emits off the main thread, so it is moved back before
                            // fadeIn touches the view.
                            return result ? Observable.timer(1000, TimeUnit.MILLISECONDS)
                                    .observeOn(RxSchedulers.mainThreadScheduler())
                                    .map(new Function<Long, Boolean>() {
                                        @Override
                                        public Boolean apply(Long aLong) {
                                            return false;
                                        }
                                    }) : Observable.just(true);
                        }
                    })
                    .doOnNext(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            AnimationUtils.fadeIn(splashFrame, 250L);
                        }
                    })
                    .delay(250, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {
                            startAnimation();
                        }
                    }));
            // Initialization runs alongside the fade and animation stream, not after it.
            initApp();
        } else {
            handlePushIntent(getIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (isFinishing()) {

            return;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loadingAnimationView != null && loadingAnimationView.isAnimating()) {
            loadingAnimationView.cancelAnimation();
        }
        setLifecycleActive(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isFinishing()) {
            return;
        }
        AnalyticsLogger.get().onSplashStart();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 40 is the request code passed to openSupportPage from the network help dialog. Returning
        // from the support page retries initialization on a later main-thread turn.
        if (requestCode == 40) {
            loadingAnimationView.post(new Runnable() {
                @Override
                public void run() {
                    initApp();
                }
            });
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Runs the InitManager steps. Success goes to onInitReady even if the list of steps that did
     * not pass is not empty. A failure shows a dialog chosen by the failing step.
     */
    private void initApp() {
        LOGGER.verbose("tryInit");
        addDisposables(InitManager.initialize(SplashActivity.this)
                .subscribe(new Consumer<List<InitManager.Step>>() {
                    @Override
                    public void accept(List<InitManager.Step> steps) throws Exception {
                        LOGGER.info("Not passed steps: " + steps);
                        onInitReady();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        InitManager.Step step = InitManager.InitException.stepFrom(error);
                        // Errors that carry no step get the generic network help dialog.
                        if (step == null) {
                            showNetworkHelpDialog();
                            return;
                        }
                        switch (step) {
                            case INIT_MODEL:
                                showErrorDialog(ERROR_INIT_MODEL);
                                break;
                            case NETWORK:
                                showOfflineDialog();
                                break;
                            case TIME:
                                showTimeSettingException();
                                break;
                            case CONN_INFO:
                                showErrorDialog(ERROR_CONN_INFO);
                                break;
                            case LOG_IN_TOKEN:
                                // A token failure twice in a row logs the user out before the
                                // error dialog is shown, so the next retry starts without the old
                                // login.
                                if (lastStep != null && lastStep == step) {
                                    LoginManager.logout(SplashActivity.this, new LoginListener() {
                                        @Override
                                        public void onLoginResult(LoginResult result) {
                                            showErrorDialog(ERROR_LOG_IN_TOKEN);
                                        }
                                    });
                                } else {
                                    showErrorDialog(ERROR_LOG_IN_TOKEN);
                                }
                                break;
                            case DEVICE_REGISTRATION:
                                showErrorDialog(ERROR_DEVICE_REGISTRATION);
                                break;
                            default:
                                showNetworkHelpDialog();
                                break;
                        }
                        // Updated after every failure, so "twice in a row" means two consecutive
                        // failed runs of initApp.
                        lastStep = step;
                    }
                }));
    }

    private void onInitReady() {
        LOGGER.verbose("onReady");
        if (!NetworkUtil.isNetworkAvailable()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showOfflineDialog();
                }
            });
        } else if (hasScheme || PlayerManager.getHasActivePlayers()) {
            goToNextScreen();
        } else {
            LOGGER.verbose("start V LIVE after watching V animation...");
            startAnimation();
            // take(1) opens the next screen only once, even though the listener emits on every
            // animation end. A PublishSubject keeps no past values, so only ends after this
            // subscription count.
            addDisposables(startSubject.take(1).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object object) {
                    goToNextScreen();
                }
            }));
        }
    }

    /**
     * The listener is added only once, although this method can run twice: from the onCreate
     * stream and from onInitReady. Each end emits to startSubject and, 500 ms later, resets
     * progress to 0.
     */
    private void startAnimation() {
        LOGGER.verbose("startAnimation");
        if (animatorListener == null) {
            animatorListener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Nothing is emitted or scheduled once the activity is finishing.
                    if (isFinishing()) {
                        return;
                    }
                    LOGGER.verbose("animation end...");
                    startSubject.onNext("");
                    addDisposables(Observable
                            .timer(500, TimeUnit.MILLISECONDS)
                            .observeOn(RxSchedulers.mainThreadScheduler())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(Long aLong) {
                                    loadingAnimationView.setProgress(0f);
                                    loadingAnimationView.playAnimation();
                                }
                            }));
                }
            };
            loadingAnimationView.addAnimatorListener(animatorListener);
        }
        if (!loadingAnimationView.isAnimating()) {
            loadingAnimationView.setProgress(0);
            loadingAnimationView.playAnimation();
        }
    }

    private void goToNextScreen() {
        LOGGER.verbose("start V LIVE");
        // The first launch goes to the tutorial with no transition. Later launches open Home with
        // CLEAR_TOP, which closes activities above an existing Home instance.
        if (!V.Preference.TUTORIAL_SHOWN.getBoolean(SplashActivity.this)) {
            // 튜토리얼로 화면 전환.
            Intent intent = new Intent(SplashActivity.this, TutorialActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        } else {
            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            boolean hasScheme = VSchemeWrapper.putSchemeIfExist(intent, getIntent());

            boolean isShortcut = VSchemeWrapper.fromShortcut(getIntent());
            // A shortcut launch stops current playback before Home opens.
            if (isShortcut) {
                PlayerManager.stopPlayer();
            }

            startActivity(intent);
            finish();

            // Push logging and the fade transition apply only to scheme launches that did not come
            // from a shortcut.
            if (!isShortcut && hasScheme) {
                handlePushIntent(getIntent());
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }

    private void showTimeSettingException() {
        if (isFinishing()) {
            return;
        }
        Dialog dialog = new VDialogBuilder(this)
                .setMessage(R.string.incorrect_time)
                .setPositiveButton2(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The splash finishes whether or not the date settings screen could be
                        // opened.
                        try {
                            startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                            finish();
                        } catch (Exception e) {
                            finish();
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                }).create();

        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            LOGGER.warn("showTimeSettingException dialog error:" + e.getMessage(), e);
        }
    }

    /**
     * Hands the scheme to a running HomeActivity instead of restarting the app. Returns true only
     * after finishing this activity. While live or upload screens run, the scheme is dropped (with
     * a toast for live). Returns false, so normal start-up runs, when the scheme is empty, the
     * init model is absent, Home is not open, or Home does not run the scheme.
     */
    private boolean tryHandleScheme(String scheme) {
        if (TextUtils.isEmpty(scheme) || ModelManager.INSTANCE.getInitModel() == null
                || !ActivityUtils.isActivityOpen(HomeActivity.class)) {

            return false;
        }

        if (ActivityUtils.isLiveActivityRunning()) {
            Toast.makeText(this, R.string.broadcast_disable, Toast.LENGTH_SHORT).show();
            finish();

            return true;
        }

        if (ActivityUtils.isUploadActivityRunning()) {
            finish();

            return true;
        }

        // For a scheme not seen last, every open screen except Splash, Home, Modal, Live and
        // Upload is closed before the scheme runs on Home.
        if (!VSchemeWrapper.isLastSeen(scheme)) {
            List<BaseActivity> activities = ActivityUtils.getActivities();
            if (activities != null && activities.size() > 0) {
                for (BaseActivity activity : activities) {
                    if (!(activity instanceof SplashActivity)
                            && !(activity instanceof HomeActivity)
                            && !(activity instanceof ModalActivity)
                            && !(activity instanceof LiveActivity)
                            && !(activity instanceof UploadActivity)) {
                        activity.finish();
                    }
                }
            }
        }

        HomeActivity homeActivity = ActivityUtils.findActivity(HomeActivity.class);
        if (homeActivity != null) {
            if (VSchemeWrapper.run(scheme, homeActivity)) {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

                return true;
            }
        }

        return false;
    }

    /**
     * Not cancelable, so the user must choose. Download list opens OfflineActivity; close falls
     * back to the retry-or-quit dialog.
     */
    private void showOfflineDialog() {
        final DialogInterface.OnClickListener buttonClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // 네트워크 미연결 팝업의 버튼 클릭시 동작.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // 다운로드 목록 클릭시 오프라인 페이지로 이동.
                    Intent intent = new Intent(SplashActivity.this, OfflineActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    // 닫기일 경우 앞서 초기화에 사용한 재시도와 닫기 다이얼로그를 띄운다.
                    showNoNetworkDialog();
                }
            }
        };

        new VDialogBuilder(SplashActivity.this)
                .setTitle(R.string.network_error_alert)
                .setMessage(R.string.network_error_alert_description)
                .setPositiveButton2(R.string.download_list, buttonClickListener)
                .setNegativeButton(R.string.close, buttonClickListener)
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .show();
    }

    /**
     * Shares the dialog field with showErrorDialog, so only one of the two shows at a time. Each
     * button clears the field so a later dialog can appear. Retry checks the network again and
     * shows this dialog again if still offline.
     */
    private void showNoNetworkDialog() {
        if (dialog == null && !isFinishing()) {

            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                    dialog = null;
                } catch (IllegalStateException e) {
                }
            }

            dialog = VDialogHelper.showCustomChoiceDialog(this, R.string.no_network_connection, R.string.retry, R.string.close_app,
                    new Runnable() {
                        @Override
                        public void run() {
                            dialog = null;
                            if (NetworkUtil.isNetworkAvailable()) {
                                initApp();
                            } else {
                                showNoNetworkDialog();
                            }
                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            dialog = null;
                            // Ends the whole process, not just this activity.
                            Process.killProcess(Process.myPid());
                            System.exit(1);
                        }
                    });
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();

        }
    }

    @SuppressLint("SetTextI18n")
    private void addDebugButton() {
        Button debugButton = new Button(this);
        debugButton.setText("DEBUG");

        ViewGroup content = (ViewGroup) findViewById(R.id.splash_content_view);
        content.addView(debugButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        debugButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                debugEnabled = true;
                Screen.Developer.pushPlain(SplashActivity.this);
            }
        });
    }

    /**
     * Cancel finishes the splash. Help opens the support page with request code 40, and its result
     * retries initialization in onActivityResult.
     */
    private void showNetworkHelpDialog() {
        Dialog dialog = new VDialogBuilder(this)
                .setMessage(R.string.error_network_help)
                .setPositiveButton2(R.string.help, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityUtils.openSupportPage(SplashActivity.this, 40);
                    }
                })
                .setNegativeButton(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        initApp();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Online, the message carries the code; ERROR_CONN_INFO, for example, gives "…\n(Error Code :
     * 0)". Offline, a network error dialog without a code is shown. While another dialog is held
     * in the field, nothing is shown.
     */
    private void showErrorDialog(int errorCode) {
        if (dialog == null && !isFinishing()) {

            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss();
                    dialog = null;
                } catch (IllegalStateException e) {
                }
            }

            if (!NetworkUtil.isNetworkAvailable()) {
                dialog = VDialogHelper.showNetworkErrorDialog(this, R.string.retry,
                        new Runnable() {
                            @Override
                            public void run() {
                                dialog = null;
                                initApp();
                            }
                        },
                        new Runnable() {
                            @Override
                            public void run() {
                                dialog = null;
                                finish();
                            }
                        });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                VDialogBuilder builder = new VDialogBuilder(this);
                builder.setMessage(
                        String.format(Locale.getDefault(), "%s\n(Error Code : %d)",
                                getString(R.string.error_tryagain), errorCode));
                builder.setPositiveButton2(R.string.retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The callback parameter shadows the field, so the field is cleared
                        // through the outer instance.
                        SplashActivity.this.dialog = null;
                        initApp();
                    }
                });
                builder.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SplashActivity.this.dialog = null;
                        finish();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                        SplashActivity.this.dialog = null;
                        finish();
                    }
                });

                dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                try {
                    dialog.show();
                } catch (WindowManager.BadTokenException ignored) {
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private void handlePushIntent(Intent intent) {
        // 푸시로 인해 액티비티가 실행되었는지 체크한다.
        String scheme = VSchemeWrapper.extract(intent);
        if (TextUtils.isEmpty(scheme)) {
            return;
        }

        PushMessage rawMessage = intent.getParcelableExtra("raw");
        if (rawMessage == null) {
            return;
        }
        // 푸시 사용자 클릭 GA 와 푸시 로그 전송
        sendPushOpenLog(rawMessage);
        PushGAEvent.trackPushEvent(rawMessage);
    }

    private void sendPushOpenLog(PushMessage rawMessage) {
        String uuid = rawMessage.getString("issueId");
        String deviceId = PushHelperLeftover.getDeviceId();
        String pushKey = PushManager.from(V.getContext()).getToken();
        String payload = rawMessage.getTypeName();
        String sentTime = TimeUtils.formatIsoTimestamp(System.currentTimeMillis());
        PushLogManager gcmLogMgr = new PushLogManager(this.getApplicationContext());
        // The last argument is read from GpopValue, with 0 when absent.
        gcmLogMgr.sendPushLog(uuid, deviceId, pushKey, payload, null, sentTime, GpopValue.optional_etc_andPushOpenAppLogPeriodSec.getInt(getApplicationContext(), 0));
    }

}
