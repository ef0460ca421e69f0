package tv.vlive.application;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.naver.support.util.ListUtils;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.auth.LoginResult;
import com.naver.vapp.debug.DebugSettings;
import com.naver.vapp.downloader.VDownloadManager;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.iab.model.Purchase;
import com.naver.vapp.model.ModelManager;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.managers.HmacManager;
import com.naver.vapp.model.v.init.InitModel;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.store.BaseVStoreRequestListener;
import com.naver.vapp.store.VStoreRequester;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.naver.vapp.utils.SecurityUtils;
import com.naver.vapp.utils.VideoCodecCapabilityUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

import com.naver.vapp.shared.V;
import tv.vlive.api.exception.ApiGatewayException;
import tv.vlive.api.service.RxContent;
import tv.vlive.feature.gfp.AdHelper;
import tv.vlive.util.Logger;
import tv.vlive.util.RxUtil;

/**
 * 앱 시작 시점의 다양한 초기화 과정을 관리 및 진행한다.
 *
 * 등록된 Step을 순서대로 진행한 결과를 반환받거나 실행완료 여부를 조회할 수 있다.
 */
@Keep
public class InitManager extends Manager {

    private static final Logger LOG = Logger.create(InitManager.class);
    private static final String INIT_LOG = "InitTime";

    private final static boolean RANDOM_ERROR = false;

    public static class InitException extends Exception {
        public final Step step;

        InitException(Step step) {
            super(step.name() + " not passed!");
            this.step = step;
        }

        /**
         * Returns null for any error that is not an InitException.
         */
        public static Step stepFrom(Throwable e) {
            if (e instanceof InitException) {
                return ((InitException)e).step;
            }
            return null;
        }
    }

    /**
     * Steps flagged required(true) do not abort init when they fail; they are reported in the
     * result list instead. Steps without the flag abort init with InitException. TIME is never run
     * as a step and only appears as an error marker.
     */
    public enum Step {
        NETWORK,
        CONN_INFO,
        GPOP_TIME_SYNC,
        LOAD_ADID,
        INIT_MODEL,
        TIME,
        INIT_AD,
        SEND_VIDEO_CODEC(true),
        LOG_IN_TOKEN(true),
        DEVICE_REGISTRATION(true),
        TRANSLATION_CONFIG(true),
        SYNC_SUBSCRIPTION(true);

        public final boolean required;
        Step() {
            this(false);
        }
        Step(boolean required) {
            this.required = required;
        }
    }

    private final PublishSubject<Step> stepSubject = PublishSubject.create();
    private final Set<Step> passedSet = new HashSet<>();
    private final Set<Step> remainingSteps = new HashSet<>();
    private WeakReference<Context> initHost;

    InitManager(Context context) {
        super(context);
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        return false;
    }

    public static InitManager from(Context context) {
        return VApplication.getManager(context, InitManager.class);
    }

    /**
     * Step 을 실행한다.
     *
     * @param context 초기화를 진행할 Context
     * @return 통과하지 못한 Step 들을 반환한다.
     */
    public static Observable<List<Step>> initialize(Context context) {
        return from(context).init(context);
    }

    /**
     * Step 의 실행여부를 QUERY 한다.
     *
     * @param steps 확인할 Step 들. 비어 있으면 모든 Step 을 대상으로 한다.
     * @return step 중 실행된것들을 반환한다.
     */
    public Observable<Step> passedSteps(Step... steps) {
        // With no arguments, every step is matched. Already passed steps are replayed first, then
        // live passes from stepSubject follow. The stream never completes.
        if (steps.length == 0) {
            return Observable.merge(
                    Observable.fromIterable(passedSet),
                    stepSubject
            );
        }

        return Observable.merge(
                Observable.fromIterable(passedSet),
                stepSubject
        ).filter(step ->{
            for (Step s : steps) {
                if (s == step) {
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Step 을 실행한다.
     *
     * @param context 초기화를 진행할 Context
     * @return 통과하지 못한 Step 들을 반환한다.
     */
    public Observable<List<Step>> init(Context context) {
        randomErrorStep = null;
        initStartTime = System.currentTimeMillis();
        initHost = new WeakReference<>(context);

        // NETWORK and LOG_IN_TOKEN are always re-run, even if they passed in an earlier init().
        // Other passed steps are skipped.
        passedSet.remove(Step.NETWORK);
        passedSet.remove(Step.LOG_IN_TOKEN);

        // remainingSteps holds every step not yet passed at the start of this run. checkStep
        // removes each step as it completes, and makeResult and dump rely on that.
        remainingSteps.clear();
        for (Step step : Step.values()) {
            if (!passedSet.contains(step)) {
                remainingSteps.add(step);
            }
        }

        return step(Step.NETWORK, () -> {
            // Each step runs only after the previous one emits. A non-required step that fails
            // throws InitException from checkStep, and that aborts every later step. A required
            // step that fails just records the failure, and the chain moves on.
            return checkNetwork();
        }).flatMap(ok -> {
            return step(Step.CONN_INFO, () -> {
                return initConnInfo();
            });
        }).flatMap(ok -> {
            return step(Step.GPOP_TIME_SYNC, () -> {
                return gpopTimeSync();
            });
        }).flatMap(ok -> {
            return step(Step.LOAD_ADID, () -> {
                return loadAdId();
            });
        }).flatMap(ok -> {
            return step(Step.INIT_MODEL, () -> {
                return initModel();
            });
        }).flatMap(ok -> {
            return step(Step.INIT_AD, () -> {
                return initAd();
            });
        }).flatMap(ok -> {
            return step(Step.SEND_VIDEO_CODEC, () -> {
                return sendCodecCapability();
            });
        }).flatMap(ok -> {
            return step(Step.LOG_IN_TOKEN, () -> {
                return checkLoginToken();
            }, 15000);
        }).flatMap(ok -> {
            return step(Step.DEVICE_REGISTRATION, () -> {
                return checkDeviceRegistration();
            });
        }).flatMap(ok -> {
            return step(Step.TRANSLATION_CONFIG, () -> {
                return initTranslationConfig();
            });
        }).flatMap(ok -> {
            return step(Step.SYNC_SUBSCRIPTION, () -> {
                return consumeAndSyncSubscriptions();
            }, 15000);
        }).map(ok -> {
            return makeResult();
        }).doOnNext(steps -> {
            long totalTakenTime = System.currentTimeMillis() - initStartTime;
            // For example, 3,400 ms is logged as 3.4 seconds.
            double totalSecond = (double)totalTakenTime / 1000;
            String message = "It takes " + totalSecond + " seconds to initialize.";
            LOG.debug(message);

            if (DebugSettings.isFieldTestLog()) {
                if (initTimeJSONObject == null)
                    initTimeJSONObject = new JSONObject();
                initTimeJSONObject.put("totalSplashTime", totalSecond + "s");
                LogManager.log(LogManager.LogType.INFO, INIT_LOG, initTimeJSONObject.toString());
            }
            initStartTime = 0;

            // The host context is held only for the duration of one init run.
            initHost.clear();
        }).doOnError(throwable -> {
            Step errorStep = InitException.stepFrom(throwable);
            dump(errorStep);
            reset(Step.GPOP_TIME_SYNC);
            initStartTime = 0;
            initHost.clear();
        });
    }

    private long initStartTime;
    private long connInfoStartTime;
    JSONObject initTimeJSONObject;

    private Observable<Boolean> initConnInfo() {
        if (ConnInfoManager.INSTANCE.isLoaded()) {
            trace(Step.CONN_INFO, " already initialized");
            return Observable.just(true);
        }

        return Observable.create(emitter -> {
            connInfoStartTime = System.currentTimeMillis();
            trace(Step.CONN_INFO," request conn info...");
            ConnInfoManager.INSTANCE.requestDefaultConnInfo(getContext(), false, new ConnInfoManager.ConnInfoInitListener() {
                @Override
                public void onConnInfoInit(boolean success) {
                    // Results that arrive after the subscriber has disposed are dropped.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    if (DebugSettings.isFieldTestLog()) {
                        initTimeJSONObject = createConnInfoLog(success);
                    }
                    trace(Step.CONN_INFO," request conn info result:" + success);
                    emitter.onNext(success);
                    emitter.onComplete();
                }
            });
        });
    }

    private Observable<Boolean> checkNetwork() {
        return Observable.just(NetworkUtil.isNetworkAvailable());
    }

    private Observable<Boolean> checkLoginToken() {
        if (!LoginManager.isLoggedIn()) {
            return Observable.just(false);
        }
        return Observable.create(emitter -> {
            trace(Step.LOG_IN_TOKEN, "check token...");
            LoginManager.verifyToken(getContext(), result -> {
                if (emitter.isDisposed()) {
                    return;
                }
                trace(Step.LOG_IN_TOKEN,"check token... " + result);
                if (result.isSuccess()) {
                    GAClientManager.INSTANCE.setUserId(LoginManager.getUserCode());
                    emitter.onNext(true);
                    emitter.onComplete();
                } else if (result.getType() == LoginResult.ResultType.LOGOUT_BY_SERVER){
                    LOG.error("checkLoginToken: " + "LOGOUT_BY_SERVER");
                    emitter.onNext(false);
                    emitter.onComplete();
                    return;
                } else {
                    LOG.error("checkLoginToken: " + result);
                    // Server code "025" is reported as a TIME failure, not LOG_IN_TOKEN, so
                    // callers can tell the two causes apart.
                    if (result.getError() instanceof ApiGatewayException && "025".equals(((ApiGatewayException) result.getError()).getCode())) {
                        emitter.onError(new InitException(Step.TIME));
                    } else {
                        emitter.onError(new InitException(Step.LOG_IN_TOKEN));
                    }
                    return;
                }
            });
        });
    }

    private Observable<Boolean> initModel() {
        if (ModelManager.INSTANCE.getInitModel() != null) {
            trace(Step.INIT_MODEL," already initialized");
            return Observable.just(true);
        }

        return ApiManager.get(getContext(), RxContent.class)
                .init()
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnSubscribe(disposable -> {trace(Step.INIT_MODEL," request init model...");})
                .flatMap(initModel -> {
                    String countryCode = V.Preference.countryCodePreference.get(getContext());
                    // When the stored country code differs from the one in the init model, conn
                    // info is requested again. The init model is still passed on whether or not
                    // that request succeeds.
                    if (!TextUtils.isEmpty(countryCode) && !initModel.getGcc().equals(countryCode)) {
                        return Observable.create(emitter -> {
                            ConnInfoManager.INSTANCE.requestDefaultConnInfo(getContext(), true, success -> {
                                if (emitter.isDisposed()) {
                                    return;
                                }
                                //通过上面的方式获取的conn info是否更新了 这个结果对init 返回结果就不影响了 也不用处理 所以下面返回initModel
                                emitter.onNext(initModel);
                                emitter.onComplete();
                            });
                        }).onErrorReturnItem(initModel);
                    }
                    return Observable.just(initModel);
                })
                .map(ok -> (InitModel)ok)
                .doOnNext(ModelManager.INSTANCE::setInitModel)
                .map(initModel -> true)
                .onErrorResumeNext(throwable -> {
                    // On server code "025" the time-sync step is reset so the next init() runs it
                    // again. The error is then raised as TIME. Any other error becomes false and
                    // aborts init through checkStep, because INIT_MODEL is not required.
                    if (throwable instanceof ApiGatewayException && ((ApiGatewayException) throwable).getCode().equals("025")) {
                        reset(Step.GPOP_TIME_SYNC);
                        return Observable.error(new InitException(Step.TIME));
                    }
                    return Observable.just(false);
                })
                .doOnNext(ok -> trace(Step.INIT_MODEL," request init model..." + ok));
    }


    /**
     * Records a step's outcome. Success adds the step to passedSet and notifies waiters through
     * stepSubject. Failure removes the step from passedSet. Only a non-required step's failure
     * throws and stops the chain.
     */
    private void checkStep(boolean result, Step step) throws InitException {
        remainingSteps.remove(step);
        if (result) {
            passedSet.add(step);
            stepSubject.onNext(step);
        }
        else {
            passedSet.remove(step);
            if (!step.required) {
                throw new InitException(step);
            }
        }
        dump();
    }

    private Step randomErrorStep;

    /**
     * Lists the steps that ran in this init() call but did not pass. Steps still in remainingSteps
     * never ran and are excluded. Any non-required step in the list throws instead. In practice
     * only required steps are returned, because checkStep already throws on non-required failures.
     */
    private List<Step> makeResult() throws InitException {
        List<Step> rv = new ArrayList<>();
        for (Step step : Step.values()) {
            if (!remainingSteps.contains(step) && !passedSet.contains(step)) {
                rv.add(step);
                if (!step.required) {
                    throw new InitException(step);
                }
            }
        }
        return rv;
    }

    private Observable<Boolean> initAd() {
        AdHelper.init(getContext());

        trace(Step.INIT_AD, "gfpAdEnabled:" + AdHelper.isAdAllowed() + " native:" + AdHelper.isNativeAdAllowed());
        return Observable.just(true);
    }

    private Observable<Boolean> gpopTimeSync() {
        if (!V.Preference.gpopTimeSync.getOrDefault(getContext(), false)) {
            return Observable.just(true);
        }
        return HmacManager.INSTANCE.requestTimeSyncWithServer(getContext())
                .doOnSubscribe(disposable -> {trace(Step.GPOP_TIME_SYNC," gpop time sync ...");})
                .doOnNext(timeMillis -> {
                    // A result of 1,800,000 ms (30 minutes) or less turns the sync preference off,
                    // so later starts skip this step.
                    if (timeMillis <= 1800000) {
                        V.Preference.gpopTimeSync.set(getContext(), false);
                    }
        })
                .map(timeMillis -> true)
                .onErrorResumeNext(throwable -> {
                    LOG.info("GPop time sync error", throwable);
                    return Observable.just(true);
                });
    }

    private Context getHost() {
        if (initHost != null) {
            return initHost.get();
        }

        return null;
    }

    /**
     * Step 의 완료를 대기한다.
     *
     * 이미 완료된 Step 의 경우 즉시 Runnable이 실행된다.
     * 실패한 Step 의 경우는 해당 Runnable이 실행되지 않는다.
     * @param step 대기할 Step
     * @param r 완료 시 실행할 Runnable
     */
    @SuppressLint("CheckResult")
    public void runAfter(Step step, Runnable r) {
        // Runs immediately on the calling thread if the step has already passed. Otherwise it runs
        // on the first later pass. If the step never passes, the Runnable never runs.
        if (passedSet.contains(step)) {
            r.run();
            return;
        }

            stepSubject.filter(e -> e == step)
                    .take(1)
                    .subscribe(s -> r.run());

    }

    /**
     * Step 들의 상태를 초기화한다. 다음 init() 시 초기화된 Step 들부터 실행한다.
     * @param steps 상태를 초기화할 Step 들
     * @return this
     */
    public InitManager reset(Step... steps) {
        // Only passedSet is cleared. The step runs again on the next init().
        for (Step step : steps) {
            passedSet.remove(step);
        }
        return this;
    }

    private Observable<Boolean> loadAdId() {
        trace(Step.LOAD_ADID, " load adid......");
        String adId = AdIdManager.getAdId();
        trace(Step.LOAD_ADID, " load adid:" + adId);
        return Observable.just(true);
    }

    private Observable<Boolean> checkDeviceRegistration() {
        if (!LoginManager.isLoggedIn()){
            return Observable.just(false);
        }

        // With nothing downloaded there is nothing to protect, so the step passes without a server
        // call.
        if (!VDownloadManager.getInstance().hasDownloadItems()) {
            trace(Step.DEVICE_REGISTRATION, "no downloads");
            return Observable.just(true);
        }

        return Observable.create(emitter -> {
            trace(Step.DEVICE_REGISTRATION, "request registered devices...");
            ApiManager.from(getContext())
                    .getContentService()
                    .userDevices(SecurityUtils.getDeviceUuid())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(response -> response.results)
                    .subscribe(storeUserDevices -> {
                        trace(Step.DEVICE_REGISTRATION, "request registered devices... model: " + String.valueOf(storeUserDevices));
                        // An empty result list counts as not registered, which leads to deleting
                        // all downloads.
                        if (ListUtils.isEmpty(storeUserDevices)) {
                            RxUtil.emitNextAndComplete(emitter, false);
                        } else {
                            boolean registered = !ListUtils.isEmpty(storeUserDevices.get(0).devices);
                            RxUtil.emitNextAndComplete(emitter, registered);
                        }
                    }, throwable -> {
                        LOG.error("requestGetStoreUserDevices result:" + throwable.getMessage());
                        RxUtil.emitError(emitter, new InitException(Step.DEVICE_REGISTRATION));
                    });
        })
        .cast(Boolean.class)
        .flatMap(registered ->{
            if (registered) {
                trace(Step.DEVICE_REGISTRATION, "request registered devices...done");
                return Observable.just(true);
            }
            else {
                return Observable.create(e -> {
                    trace(Step.DEVICE_REGISTRATION, "remove all downloads");
                    LOG.error("Device removed - delete all pages no:" + LoginManager.getUserCode()
                            + " device:" + SecurityUtils.getDeviceUuid());
                    List<DownloadItemModel> downloadItems =  VDownloadManager.getInstance().getDownloadItems();
                    String message = "Not registered device user:" + LoginManager.getUserCode() + " device:" + SecurityUtils.getDeviceUuid();
                    // Emits once after all items are deleted, then completes.
                    for (DownloadItemModel item : downloadItems) {
                        VDownloadManager.getInstance().deleteDownloadedVideo(item.getVideoSeq(), message);
                    }
                    e.onNext(true);
                    e.onComplete();
                })
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .map(o -> true);
            }
        });
    }

    private Observable<Boolean> consumeAndSyncSubscriptions() {
        int gmsStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext());
        if (gmsStatus != ConnectionResult.SUCCESS) {
            trace(Step.SYNC_SUBSCRIPTION, " no google play");
            return Observable.just(false);
        }
        if (!LoginManager.isLoggedIn()) {
            trace(Step.SYNC_SUBSCRIPTION, " not logged in");
            return Observable.just(false);
        }
        // Subscription sync needs the Activity that started init(). With any other Context, or
        // once the reference has been cleared, the step fails. The step is required, so init
        // continues.
        Context context = getHost();
        if (context == null || !(context instanceof Activity)) {
            trace(Step.SYNC_SUBSCRIPTION, " need Activity");
            return Observable.just(false);
        }

        VStoreRequester requester = new VStoreRequester((Activity) context);
        return consumeVStore(requester)
                .flatMap(ok -> {
                    return syncVStoreSubscriptions(requester);})
                .doOnNext(ok -> {requester.startSetup();});
    }

    private Observable<Boolean> consumeVStore(VStoreRequester requester) {
        return Observable.create(emitter -> {
            trace(Step.SYNC_SUBSCRIPTION, "consume purchases...");
            requester.setListener(new BaseVStoreRequestListener() {

                @Override
                public void onError(int code, Object param1, Object param2) {
                    trace(Step.SYNC_SUBSCRIPTION, "consume purchases...failed");
                    if (!emitter.isDisposed()) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onSubsPurchasesLoaded(List<Purchase> purchases) {
                    trace(Step.SYNC_SUBSCRIPTION, "consume purchases...done");

                    if (!emitter.isDisposed()) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onPurchasesRestored(List<Purchase> purchases) {
                    trace(Step.SYNC_SUBSCRIPTION, "consume purchases...done");

                    if (!emitter.isDisposed()) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }
            });
            requester.queryInapp();
        });
    }

    private Observable<Boolean> syncVStoreSubscriptions(VStoreRequester requester) {
        return Observable.create(emitter -> {
            trace(Step.SYNC_SUBSCRIPTION, "sync subscriptions...");
            requester.setListener(new BaseVStoreRequestListener() {

                @Override
                public void onError(int code, Object param1, Object param2) {
                    trace(Step.SYNC_SUBSCRIPTION, "sync subscriptions...failed");
                    if (!emitter.isDisposed()) {
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                }

                @Override
                public void onPurchasesRestored(List<Purchase> purchases) {
                    trace(Step.SYNC_SUBSCRIPTION, "sync subscriptions...done");

                    if (!emitter.isDisposed()) {
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }
            });
            requester.querySubscriptions();
        });
    }

    private Observable<Boolean> initTranslationConfig() {
        trace(Step.TRANSLATION_CONFIG," request...");
        return LocaleManager.from(getContext()).updateTranslateConfig(false)
                .doOnNext(ok -> {
                    if (!ok) {
                        LOG.error("TRANSLATION_CONFIG_EXCEPTION: " + (NetworkUtil.isNetworkAvailable() ? "Failed" : "NoNetwork"));
                    }
                    // ok is a Boolean, so this reports "done" for both true and false and says
                    // "failed" only for null.
                    trace(Step.TRANSLATION_CONFIG, " request..." + (ok != null ? "done" : "failed"));
                });
    }

    private Observable<Boolean> sendCodecCapability() {
        if (V.Preference.codecSent.getOrDefault(getContext(), false)) {
            trace(Step.SEND_VIDEO_CODEC, " already sent");
            return Observable.just(true);
        }

        String videoDecoderCapability;
        // Any failure while building the capability JSON fails this step (false).
        try {
            videoDecoderCapability = new VideoCodecCapabilityUtil().toJson();
        } catch (Exception e) {
            LOG.info("Get videoDecoderCapability error", e);
            return Observable.just(false);
        }

        Map<String, String> data = new HashMap<>();
        data.put("type", "videoDecoderCapability");
        data.put("data", videoDecoderCapability);

        return ApiManager.from(getContext().getApplicationContext())
                .getLogService()
                .postAppInfo(data)
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .doOnSubscribe(disposable -> {trace(Step.SEND_VIDEO_CODEC," send...");})
                .map(o -> true)
                .doOnSuccess(ok -> {
                    trace(Step.SEND_VIDEO_CODEC," send..." + ok);
                    // The flag is stored only after a successful post, so a failed send is retried
                    // on the next start.
                    V.Preference.codecSent.set(getContext(), ok);
                })
                .doOnError(r -> {
                    trace(Step.SEND_VIDEO_CODEC," send...false");
                })
                .onErrorReturnItem(false)
                .toObservable();
    }

    private Observable<Boolean> step(Step step, Callable<Observable<Boolean>> creator) {
        return step(step, creator, 0);
    }

    private Observable<Boolean> step(Step step, Callable<Observable<Boolean>> creator, long timeoutInMillis) {
        // Deferred so the passedSet check runs at subscription time, not when the chain is built.
        // This lets a re-run of init() skip steps that already passed.
        Observable<Boolean> rv = Observable.defer(() -> {
            if (passedSet.contains(step)) {
                trace(step, "already passed!");
                return Observable.just(true);
            }

            trace(step, "enter...");

            return creator.call();
        });
        // A timeout of zero or less means no timeout. When set, a TimeoutException becomes a plain
        // failure (false) instead of an error. For a required step this lets the chain continue.
        // Other errors still propagate.
        if (timeoutInMillis > 0) {
            rv = rv.timeout(timeoutInMillis, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .onErrorResumeNext(throwable -> {
                        if (throwable instanceof TimeoutException) {
                            trace(step, "step timed out!!");
                            return Observable.just(false);
                        } else {
                            return Observable.error(throwable);
                        }
                    });
        }

        // checkStep runs on every emitted value. An observable that emits more than once would
        // re-record the step each time and push the next step again.
        return rv.doOnNext(ok -> checkStep(ok, step));
    }

    private static final boolean TRACE = false;
    final void trace(Step step, String append) {
        // 추적 로그는 비활성화되어 있다.
    }

    private void dump() {
        dump(null);
    }

    /**
     * Marks: [-] not run yet, [o] passed, [*] required and failed, [x] failed. The passed-in step
     * is the one that errored, so it shows as [x] even if it is required or was never reached. The
     * log level follows the worst mark: verbose, info, warn, error.
     */
    private void dump(Step step) {
        StringBuilder sb = new StringBuilder();
        sb.append("Steps...");

        int level = 2;
        for (Step t : Step.values()) {
            if (remainingSteps.contains(t) && step != t) {
                sb.append("\n");
                sb.append("[-] ").append(t);
            }
            else if (passedSet.contains(t)) {
                sb.append("\n");
                sb.append("[o] ").append(t);
                level = Math.max(level, 3);
            }
            else if (t.required && step != t) {
                sb.append("\n");
                sb.append("[*] ").append(t);
                level = Math.max(level, 5);
            }
            else {
                sb.append("\n");
                sb.append("[x] ").append(t);
                level = Math.max(level, 6);
            }
        }

        switch (level) {
            case 3: {
                LOG.info(sb.toString());
            }
            break;

            case 5: {
                LOG.warn(sb.toString());
            }
            break;

            case 6: {
                LOG.error(sb.toString());
            }
            break;

            default: {
                LOG.verbose(sb.toString());
            }
        }
    }

    final JSONObject createConnInfoLog(boolean result) {
        // Elapsed time since the conn info request started, in seconds. For example, 1,250 ms is
        // logged as "1.25s".
        long takeTime = System.currentTimeMillis() - connInfoStartTime;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("connInfoTime", (takeTime / 1000.0) + "s");
            jsonObject.put("success", result ? "Y" : "N");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        connInfoStartTime = 0;
        return jsonObject;
    }
}
