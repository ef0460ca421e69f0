package com.naver.vapp.shared.api.managers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.naver.vapp.shared.V;
import com.naver.vapp.shared.analytics.google.GAClientManager;
import com.naver.vapp.shared.api.conninfo.ConnInfoManager;
import com.naver.vapp.shared.api.exception.ApiGatewayException;
import com.naver.vapp.shared.auth.LoginResult;
import com.naver.vapp.shared.debug.DebugSettings;
import com.naver.vapp.shared.extension.InitModelExtensionKt;
import com.naver.vapp.shared.log.LogManager;
import com.naver.vapp.shared.manager.LoginManager;
import com.naver.vapp.shared.rx.RxSchedulers;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 처음 실행시 필요한 api 호출 순서를 관리한다.
 */
@Keep
public class InitManager extends Manager {
    private static final String TAG = "InitManager";
    private static final Logger LOG = Logger.forTag(TAG);

    private static final boolean TRACE = V.Build.isDebug;

    private long initStartTime;
    private static final String INIT_LOG = "InitTime";
    private JSONObject initTimeJSONObject;
    private long connInfoStartTime;

    /**
     * Instance comes from ManagerHelper, so callers share one InitManager and its step state.
     */
    public static InitManager from(Context context) {
        return ManagerHelper.getManager(context, InitManager.class);
    }

    private Context getHost() {
        WeakReference<Context> initHost = this.initHost;
        return initHost != null ? initHost.get() : null;
    }


    /**
     * 초기화 과정에서 발생하는 예외
     */
    public static class InitException extends Exception {
        public final Step step;

        public InitException(final Step step) {
            // Message is e.g. "CONN_INFO not passed!".
            super(step.name() + " not passed!");
            this.step = step;
        }

        /** step type을 다루기 위한 exception 처리가 필요한경우 사용 */
        public static Step step(Throwable e) {
            if (e instanceof InitException) {
                return ((InitException) e).step;
            } else {
                return null;
            }
        }
    }

    public enum Step {
        NETWORK,
        CONN_INFO,
        GPOP_TIME_SYNC,
        INIT_MODEL,
        /** 서버에 현재 시간이 맞춰져있지 않음 */
        TIME,
        /**
         * Listed here but not run in the init chain; with no pass recorded it ends up in
         * makeResult's result list.
         */
        SEND_VIDEO_CODEC(true),
        LOG_IN_TOKEN(true),
        DEVICE_REGISTRATION(true),
        TRANSLATION_CONFIG(true),
        LANGUAGE_FILTER_CONFIG(true),
        SYNC_SUBSCRIPTION(true),
        ;

        /**
         * true 로 세팅되어있으면 이 단계가 실패해도 초기화 전체가 실패하지 않는다는 의미.
         */
        public final boolean optional;

        Step() {
            this(false);
        }

        Step(final boolean optional) {
            this.optional = optional;
        }
    }

    /** 디버깅용. 시나리오에 랜덤 타입의 에러를 발생시킬 수 있도록 true로 변경. */
    private static final boolean RANDOM_ERROR = false;

    private Step randomErrorStep;

    /** 성공한 단계 */
    private final Set<Step> passedSet = new HashSet<>();

    /** 성공하지는 못했으나 현재 진행중인 단계 */
    private final Set<Step> remainingSteps = new HashSet<>();

    /** 성공한 스텝이 추가될 때 마다 추가됨. passedSet과 함께 구독하면 순차적이고 안전한 통지가 가능함 */
    private final PublishSubject<Step> stepSubject = PublishSubject.create();

    private PublishSubject<Boolean> initResultSubject;
    private Disposable initDisposable;

    /** 초기화를 요청한 컨텍스트 */
    private WeakReference<Context> initHost;

    public InitManager(Context context) {
        super(context);
    }

    @Override
    public boolean releaseOnAllActivityClosed() {
        // Kept alive after all activities close so step state and runAfter callbacks persist.
        return false;
    }

    /** 초기화 완료 여부 */
    public boolean isInitialized() {
        // A pending HMAC time sync makes init incomplete even when conn info and the init model
        // exist.
        final boolean needTimeResync = V.Preference.needHmacTimeSync.get(getContext(), false);
        return ConnInfoManager.getInstance().isConnInfoDownloaded() && ModelManager.INSTANCE.getInitModel
                () != null && !needTimeResync;
    }

    /**
     * 서버로부터 초기화 작업을 시작한다.
     */
    public Observable<Boolean> init() {
        return init(getContext());
    }

    private Observable<Boolean> init(final Context context) {
        LOG.debug("init - start");

        // 이미 초기화 완료됨
        if (isInitialized()) {
            LOG.debug("init - isInitialized true");
            return Observable.just(true);
        }
        // 진행된 이전 결과가 있음 (종료, 대기중) -> 결과 리턴
        if (initResultSubject != null && !(initResultSubject.hasComplete() || initResultSubject.hasThrowable())) {
            LOG.debug("init - return initResultSubject");
            return initResultSubject;
        }

        // Replaced before the in-progress check, so a caller reaching the next branch gets a fresh
        // subject that onInitComplete will complete.
        initResultSubject = PublishSubject.create();

        // 중복 호출된 경우, 초기화 진행 불필요. 이전 초기화 결과를 리턴. (현재 진행중에 있는 중복호출.)
        if (initDisposable != null && !initDisposable.isDisposed()) {
            LOG.debug("init - return init is processing");
            return initResultSubject;
        }

        // 랜덤 에러 스텝을 다시 선택한다.
        randomErrorStep = null;
        if (RANDOM_ERROR) {
            final Step[] steps = Step.values();
            // Range is one wider than the step count, so one draw in (length+1) picks no error
            // step.
            final int r = new Random().nextInt(steps.length + 1);
            if (r < steps.length) {
                randomErrorStep = steps[r];
            }
        }

        initStartTime = System.currentTimeMillis();

        initHost = new WeakReference<Context>(context);

        // 시작 전에 steps 초기화
        passedSet.remove(Step.NETWORK);
        passedSet.remove(Step.LOG_IN_TOKEN);
        final boolean needTimeResync = V.Preference.needHmacTimeSync.get(getContext(), false);
        if (needTimeResync) {
            passedSet.remove(Step.GPOP_TIME_SYNC);
        }
        remainingSteps.clear();
        final Step[] steps = Step.values();
        // remainingSteps holds every step not yet passed; checkStep removes each one as it runs.
        for (Step step : steps) {
            if (!passedSet.contains(step)) {
                remainingSteps.add(step);
            }
        }

        final InitManager self = this;
        initDisposable = step(Step.NETWORK, () -> self.checkNetwork())
                .doOnSubscribe(disposable -> LOG.debug("init - doOnSubscribe"))
                .flatMap(passed -> {
                    return step(Step.CONN_INFO, () -> self.initConnInfo());
                })
                .flatMap(passed -> {
                    return step(Step.GPOP_TIME_SYNC, () -> self.gpopTimeSync());
                })
                .flatMap(passed -> {
                    return step(Step.INIT_MODEL, () -> self.initModel());
                })
                .flatMap(passed -> {
                    // Only this step has a timeout: after 15000 ms it counts as failed, which is
                    // tolerated because LOG_IN_TOKEN is optional.
                    return step(Step.LOG_IN_TOKEN, () -> self.checkLoginToken(), 15000);
                })
                .flatMap(passed -> {
                    return step(Step.TRANSLATION_CONFIG, () -> self.initTranslationConfig());
                })
                .flatMap(passed -> {
                    return step(Step.LANGUAGE_FILTER_CONFIG, () -> self.initLanguageFilterConfig());
                })
                .map(passed -> makeResult())
                .doOnNext(result -> {
                    long initEndTime = System.currentTimeMillis();
                    // Elapsed ms to seconds, e.g. 2500 ms gives 2.5.
                    double initTime = (double) (initEndTime - initStartTime) / 1000;
                    String logMsg = "It takes " + initTime + " seconds to initialize.";
                    LOG.info(logMsg);

                    if (DebugSettings.getInstance().isFieldTestLog()) {
                        // Conn info timing is only present when CONN_INFO actually ran; otherwise
                        // a new object holds only the total.
                        if (initTimeJSONObject == null) initTimeJSONObject = new JSONObject();
                        initTimeJSONObject.put("totalSplashTime", initTime + "s");
                        LogManager.logToFileAndServer(LogManager.LogType.INFO, INIT_LOG, initTimeJSONObject.toString());
                    }
                    initStartTime = 0L;

                    initHost.clear();
                })
                .doOnError(throwable -> {
                    dump(InitException.step(throwable));

                    // After any failure the time sync is run again next time.
                    reset(Step.GPOP_TIME_SYNC);

                    initStartTime = 0L;

                    initHost.clear();
                })
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .subscribe(
                        result -> {
                            onInitComplete(true, null);
                            // Cleared after completion so the next init() call starts a new chain
                            // instead of reusing this one.
                            initDisposable = null;
                        },
                        throwable -> {
                            onInitComplete(false, throwable);
                            initDisposable = null;
                        }
                );

        return initResultSubject;
    }

    private Observable<Boolean> checkNetwork() {
        // Emits false without throwing; checkStep turns that into an InitException because NETWORK
        // is required.
        return Observable.just(NetworkUtil.getInstance().isNetworkAvailable());
    }

    private Observable<Boolean> initConnInfo() {
        if (ConnInfoManager.getInstance().isConnInfoDownloaded()) {
            // connInfo already downloaded.
            trace(Step.CONN_INFO, " already initialized");
            return Observable.just(true);
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {

            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                connInfoStartTime = System.currentTimeMillis();

                trace(Step.CONN_INFO, " request conn info...");

                ConnInfoManager.getInstance().requestConnInfo(getContext(), false, new ConnInfoManager.ConnInfoInitListener() {

                    @Override
                    public void onInitComplete(boolean isSuccess) {

                        // A disposed emitter means init was cancelled; emitting now would have no
                        // receiver.
                        if (emitter.isDisposed()) {
                            return;
                        }

                        if (DebugSettings.getInstance().isFieldTestLog()) {
                            initTimeJSONObject = createConnInfoLog(isSuccess);
                        }
                        trace(Step.CONN_INFO, " request conn info result:" + isSuccess);

                        emitter.onNext(isSuccess);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private JSONObject createConnInfoLog(boolean isSuccess) {
        long connInfoEndTime = System.currentTimeMillis();
        // Milliseconds since connInfoStartTime, set when the request was subscribed.
        double time = (double) (connInfoEndTime - connInfoStartTime);
        JSONObject timeJson = new JSONObject();
        try {
            timeJson.put("connInfoTime", time / 1000 + "s");
            timeJson.put("success", isSuccess ? "Y" : "N");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        connInfoStartTime = 0;
        return timeJson;
    }

    private Observable<Boolean> initModel() {
        if (ModelManager.INSTANCE.getInitModel() != null) {
            trace(Step.INIT_MODEL, " already initialized");
            return Observable.just(true);
        }
        return ApiManager
                .from(getContext())
                .getContentCompatService()
                .init()
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.getMainScheduler())
                .doOnSubscribe(d -> trace(Step.INIT_MODEL, " request init model..."))
                .map(initModelApiResponse -> initModelApiResponse.result)
                .flatMap(initModel -> {
                    final String savedGcc = V.Preference.gccCode.get(getContext());
                    // Only a stored, non-empty GCC that differs from the server's triggers a
                    // forced conn info reload.
                    if (!TextUtils.isEmpty(savedGcc) &&
                            !InitModelExtensionKt.resolveGcc(initModel).equals(savedGcc)) {
                        // 바뀐 경우에는 연결정보를 다시 받아온 뒤 모델을 리턴한다.
                        return Observable
                                .create(new ObservableOnSubscribe<InitModel>() {
                                    @Override
                                    public void subscribe(ObservableEmitter<InitModel> emitter) throws Exception {
                                        ConnInfoManager.getInstance().requestConnInfo(getContext(), true, new ConnInfoManager.ConnInfoInitListener() {
                                            @Override
                                            public void onInitComplete(boolean isSuccess) {
                                                if (emitter.isDisposed()) {
                                                    return;
                                                }
                                                // The model is emitted whether or not the reload
                                                // succeeded.
                                                emitter.onNext(initModel);
                                                emitter.onComplete();
                                            }
                                        });
                                    }
                                })
                                // 잘못된 GCC 라도 진행해서 동작때문에
                                .onErrorReturnItem(initModel);
                    }
                    return Observable.just(initModel);
                })
                .map(o -> o).doOnNext(initModel -> {
                    ModelManager.INSTANCE.setInitModel(getContext(), initModel);
                })
                .map(response -> true)
                .onErrorResumeNext(throwable -> {
                    // Server code "025" is reported as a TIME failure and forces a new time sync;
                    // any other error just fails INIT_MODEL with false.
                    if (throwable instanceof ApiGatewayException && ((ApiGatewayException) throwable).getCode().equals
                            ("025")) {
                        // 특별 케이스라 GPOP time sync 는 fail 처리해서 다시 하도록 처리
                        reset(Step.GPOP_TIME_SYNC);
                        return Observable.error(new InitException(Step.TIME));
                    }
                    // Returning false makes checkStep throw InitException(INIT_MODEL), since that
                    // step is required.
                    return Observable.just(false);
                })
                .doOnNext(result -> {
                    trace(Step.INIT_MODEL, " request init model..." + result);
                });
    }

    private Observable<Boolean> initTranslationConfig() {
        trace(Step.TRANSLATION_CONFIG, " request...");
        return LocaleManager.from(getContext())
                .updateTranslateConfig(false)
                .doOnSuccess(translationConfigModel -> {
                    if (!translationConfigModel) {
                        LOG.error("TRANSLATION_CONFIG_EXCEPTION: " + (NetworkUtil.getInstance().isNetworkAvailable() ? "Failed" : "NoNetwork"));
                    }
                    trace(Step.TRANSLATION_CONFIG, " request..." + "done");
                })
                .flatMapObservable(Observable::just);
    }

    private Observable<Boolean> initLanguageFilterConfig() {
        trace(Step.LANGUAGE_FILTER_CONFIG, " request language filter ...");
        return AuthorLanguageFilterManager
                .from(getContext())
                .updateAuthorLanguageFilterData()
                .doOnSuccess(languageFilterModel -> {
                    if (!languageFilterModel) {
                        LOG.error("LANGUAGE_FILTER_CONFIG_CONFIG_EXCEPTION: " + (NetworkUtil.getInstance().isNetworkAvailable() ? "Failed" : "NoNetwork"));
                    }
                    trace(Step.LANGUAGE_FILTER_CONFIG, " request..." + "done");
                })
                .flatMapObservable(Observable::just);
    }

    private Observable<Boolean> gpopTimeSync() {
        final boolean needHmacTimeSync = V.Preference.needHmacTimeSync.get(getContext(), false);
        if (!needHmacTimeSync) {
            // 시간동기화 필요 없음.
            return Observable.just(true);
        }
        return HmacManager.INSTANCE.requestTimeSyncWithServer(getContext())
                .doOnSubscribe(disposable -> {
                    trace(Step.GPOP_TIME_SYNC, " gpop time sync ...");
                })
                .doOnNext(timeGap -> {
                    // 단말 시간과 서버 시간과의 차이가 기준 이상이면, 동기화 실패.
                    if (timeGap > 1800000L) {
                        throw new InitException(Step.TIME);
                    }
                    // Cleared only after an accepted gap, so a failed sync is retried on the next
                    // init.
                    V.Preference.needHmacTimeSync.set(getContext(), false);
                })
                .map(result -> {
                    return true;
                });
    }

    private Observable<Boolean> checkLoginToken() {
        if (!LoginManager.isLoggedIn()) {
            trace(Step.LOG_IN_TOKEN, "check token... not logined");
            // Not being logged in is an optional-step failure, not an error.
            return Observable.just(false);
        }
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                trace(Step.LOG_IN_TOKEN, "check token...");
                LoginManager.checkToken(getContext(), result -> {
                    if (emitter.isDisposed()) {
                        trace(Step.LOG_IN_TOKEN, "check token... isDisposed");
                        return;
                    }
                    trace(Step.LOG_IN_TOKEN, "check token... " + result);
                    if (result.isSuccess()) {
                        // update google analytics log info.
                        GAClientManager.INSTANCE.setUserId(LoginManager.getUserCode());
                        emitter.onNext(true);
                        emitter.onComplete();
                    } else {
                        if (result.getType() == LoginResult.ResultType.LOGOUT_BY_SERVER) {
                            LOG.error("checkLoginToken: LOGOUT_BY_SERVER");
                            // A server-side logout is tolerated: LOG_IN_TOKEN is optional, so init
                            // continues.
                            emitter.onNext(false);
                            emitter.onComplete();
                        } else {
                            LOG.error("checkLoginToken: " + result);

                            Throwable error = result.getError();
                            // Code "025" maps to TIME so callers can tell a clock problem from a
                            // token problem.
                            if (error instanceof ApiGatewayException && "025".equals((((ApiGatewayException) error).getCode()))) {
                                emitter.onError(new InitException(Step.TIME));
                            } else {
                                // An error here ends the whole chain even though LOG_IN_TOKEN is
                                // optional, because only a false value is tolerated.
                                emitter.onError(new InitException(Step.LOG_IN_TOKEN));
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * 현재 초기화 진행 중단.
     */
    public void cancel() {
        if (initDisposable != null) {
            initDisposable.dispose();
            initDisposable = null;
        }
        if (initResultSubject != null && !(initResultSubject.hasComplete() || initResultSubject.hasThrowable())) {
            // Waiting subscribers get an error so they are not left hanging.
            initResultSubject.onError(new Throwable("Cancelled"));
        }
        initResultSubject = null;
    }

    /** 지정한 단계(step)들을 미수행 상태로 되돌려 놓는다 */
    public InitManager reset(Step... steps) {
        LOG.debug("reset");
        for (Step s : steps) {
            passedSet.remove(s);
        }
        return this;
    }

    /** 지정한 step이 끝나고 나서 runnable을 수행. 만약 이미 끝난 상태라면 즉시 run */
    @SuppressLint("CheckResult")
    public void runAfter(Step step, Runnable runnable) {
        // Runs synchronously on the caller's thread when already passed; otherwise on the thread
        // where checkStep emits.
        if (passedSet.contains(step)) {
            runnable.run();
        } else {
            // take(1) ends the subscription after the first matching pass.
            stepSubject.filter((s) -> s == step).take(1).subscribe(next -> runnable.run());
        }
    }

    /**
     * 통과한 step들을 통지한다. steps가 지정되면 해당 step들만 통지한다.
     */
    public Observable<Step> passedSteps(Step... steps) {
        if (steps.length == 0) {
            // Replays steps already passed, then live ones; a step passing during this call may be
            // reported twice.
            return Observable.merge(Observable.fromIterable(passedSet), stepSubject);
        } else {
            return Observable.merge(Observable.fromIterable(passedSet), stepSubject)
                    .filter(s -> {
                        for (Step f : steps) {
                            if (f == s) {
                                return true;
                            }
                        }
                        return false;
                    });
        }
    }

    /**
     * 현재 step의 결과를 반영한다.
     *
     * @param result       현재 step이 성공했는지 유무
     * @param currentStep  현재의 step
     * @throws InitException 필수 step이 성공하지 못하면 예외를 던진다.
     */
    private void checkStep(boolean result, Step currentStep) throws InitException {
        if (RANDOM_ERROR && currentStep == randomErrorStep) {
            result = false;
            LOG.info("Step " + currentStep + " error! ");
        }

        // Removed whatever the result, so a failed optional step shows in neither set and is
        // listed by makeResult.
        remainingSteps.remove(currentStep);
        if (result) {
            passedSet.add(currentStep);
            stepSubject.onNext(currentStep);
        } else {
            // Removal also drops any earlier pass, so a step that failed this time is not skipped
            // next run.
            passedSet.remove(currentStep);
            if (!currentStep.optional) {
                throw new InitException(currentStep);
            }
        }
        dump();
    }

    /**
     * 반환 : 성공하지 않은 optional step.
     */
    private List<Step> makeResult() throws InitException {
        List<Step> result = new ArrayList<>();
        for (Step s : Step.values()) {
            // Steps neither pending nor passed are ones that failed; a required one here means
            // init failed.
            if (!remainingSteps.contains(s) && !passedSet.contains(s)) {
                result.add(s);
                // 필수 단계가 남는다면
                if (!s.optional) {
                    throw new InitException(s);
                }
            }
        }
        return result;
    }

    private void onInitComplete(boolean result, Throwable e) {
        // Null or terminated means cancel() ran first or the result was already delivered.
        if (initResultSubject == null || initResultSubject.hasComplete() || initResultSubject.hasThrowable()) {
            // onInitComplete 이전에 cancel을 하는 등 부적절한 상태
            LOG.warn("onInitComplete but initResultSubject error");
            return;
        }
        LOG.debug("onInitComplete result:" + result);
        if (result) {
            initResultSubject.onNext(true);
            initResultSubject.onComplete();
        } else {
            initResultSubject.onError(e);
        }
        // Dropped so the next init() builds a new subject instead of returning a finished one.
        initResultSubject = null;
    }

    private Observable<Boolean> step(final Step step, final Callable<Observable<Boolean>> stepSupplier) {
        return step(step, stepSupplier, 0);
    }

    /**
     * timeout이 지정된 경우 해당 시간 내에 작업이 끝나지 않으면 해당 step은 실패로 처리한다.
     */
    private Observable<Boolean> step(final Step step, final Callable<Observable<Boolean>> stepSupplier, long timeoutMs) {
        Observable<Boolean> observable = Observable.defer((Callable<ObservableSource<Boolean>>) () -> {
            // Checked at subscription time, not build time, so passes recorded earlier in the same
            // chain are honored.
            if (passedSet.contains(step)) {
                trace(step, "already passed!");
                return Observable.just(true);
            } else {
                trace(step, "enter...");
                return stepSupplier.call();
            }
        });
        if (timeoutMs > 0) {
            observable = observable
                    .timeout(timeoutMs, TimeUnit.MILLISECONDS)
                    .observeOn(RxSchedulers.getMainScheduler())
                    .onErrorResumeNext(t -> {
                        // Only a timeout becomes a plain failure; other errors still propagate.
                        if (t instanceof TimeoutException) {
                            trace(step, "step timed out!!");
                            return Observable.just(false);
                        }
                        return Observable.error(t);
                    })
            ;
        }
        return observable.doOnNext(passed -> checkStep(passed, step));
    }

    private void trace(Step step, String message) {
        if (TRACE) {
            LOG.verbose("...trace: " + step + "| " + message);
        }
    }

    private void dump() {
        dump(null);
    }

    private void dump(Step failedStep) {
        StringBuilder sb = new StringBuilder();
        // Severity only rises: 2 verbose, 3 debug, 5 warn for a failed optional step, 6 error for
        // a required or explicitly failed step.
        int level = 2;
        sb.append("Steps...");
        for (Step step : Step.values()) {
            // A step named as failed is shown as [x] even while still pending.
            if (remainingSteps.contains(step) && failedStep != step) {
                sb.append("\n");
                sb.append("[-] ");
                sb.append(step);
            } else if (passedSet.contains(step)) {
                sb.append("\n");
                sb.append("[o] ");
                sb.append(step);
                level = Math.max(3, level);
            } else {
                if (step.optional && failedStep != step) {
                    sb.append("\n");
                    sb.append("[*] ");
                    sb.append(step);
                    level = Math.max(5, level);
                } else {
                    sb.append("\n");
                    sb.append("[x] ");
                    sb.append(step);
                    level = Math.max(6, level);
                }
            }
        }
        switch (level) {
            case 2:
                LOG.verbose(sb.toString());
                break;
            case 3:
                LOG.debug(sb.toString());
                break;
            case 5:
                LOG.warn(sb.toString());
                break;
            case 6:
                LOG.error(sb.toString());
                break;
        }
    }
}
