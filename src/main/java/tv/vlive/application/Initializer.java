package tv.vlive.application;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.Keep;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.naver.support.gpop.Gpop;
import com.naver.support.gpop.Policy;
import com.naver.support.gpop.Server;
import com.naver.vapp.VApplication;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.billing.BillingListener;
import com.naver.vapp.billing.BillingManager;
import com.naver.vapp.commerce.model.Purchase;
import com.naver.vapp.model.ApiResult;
import com.naver.vapp.model.api.API;
import com.naver.vapp.model.conninfo.ConnInfoManager;
import com.naver.vapp.model.conninfo.ConnInfoModel;
import com.naver.vapp.model.v.ApiCallback;
import com.naver.vapp.model.v.ResponseModel;
import com.naver.vapp.model.v.init.InitModel;
import tv.vlive.log.analytics.AnalyticsLogger;
import com.naver.vapp.util.DecoderCapabilityReader;
import com.naver.vapp.util.Logger;
import com.naver.vapp.util.Preferences;
import com.naver.vapp.util.ProgressHelper;
import com.naver.vapp.util.StopWatch;
import com.naver.vapp.util.TrackingManager;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import tv.vlive.api.exception.ApiGatewayException;
import tv.vlive.feature.translation.TranslationManager;

@Keep
public class Initializer extends ContextComponent {
    private static final String TAG = Initializer.class.getSimpleName();

    public static Initializer from(Context context) {
        return VApplication.getComponent(context, Initializer.class);
    }

    private AtomicBoolean gpopInitialized = new AtomicBoolean(false);
    private boolean checkLogin;
    private long duration;

    public Initializer(Context context) {
        super(context);
    }

    /**
     * Same as init(true): the chain fails if the user is not logged in.
     */
    public Observable<Object> init() {
        return init(true);
    }

    public Observable<Object> init(boolean checkLogin) {
        // Stored on the instance, so a later call changes it for any chain subscribed afterwards.
        this.checkLogin = checkLogin;
        return new InitObservable(this);
    }

    /**
     * Steps run strictly in this order, each starting only after the one before emits; an error in
     * any step ends the whole chain.
     */
    private Observable<Object> execute() {
        initTracking();
        return requestConnInfo()
                .flatMap(o -> requestInitModel())
                .flatMap(initModel -> sendVideoDecoderCapability())
                .flatMap(b -> requestTranslationConfig())
                .flatMap(b -> checkLogin())
                .flatMap(b -> checkGoogleServiceAvailable())
                .flatMap((available) -> checkConsume(available))
                .flatMap((available) -> checkSubscriptionSync(available))
                .cast(Object.class);
    }

    private void initTracking() {
        TrackingManager.init();
    }

    private Observable<Object> requestConnInfo() {
        StopWatch.start("Initialization_conninfo");
        // Fails at once with connected=false rather than trying the request offline.
        if (!ProgressHelper.isNetworkConnected()) {
                return Observable.error(new InitException(InitException.CONN_INFO, false));
        } else {
            return connInfo(getContext())
                    .doOnNext(o -> {
                        initGpopAndModules();
                    })
                    .doOnError(e -> {
                        initGpopAndModules();
                    });
        }
    }

    private Observable<Object> connInfo(Context context) {
        // A conn-info result that is already loaded is reused without a new request.
        return ConnInfoManager.INSTANCE.isLoaded()
                ? Observable.just(true)
                : Observable.<Object>create(emitter -> {
            ConnInfoManager.INSTANCE.request(context, new ConnInfoManager.Listener() {
                @Override
                public void onResult(boolean success, ApiResult result, ConnInfoModel model) {
                    // Results that arrive after disposal are dropped.
                    if (!emitter.isDisposed()) {
                        if (!success) {
                            // Network state is checked again so the error tells a dropped
                            // connection apart from a server failure.
                            if (!ProgressHelper.isNetworkConnected()) {
                                emitter.onError(new InitException(InitException.CONN_INFO, false));
                            } else {
                                connInfoErrorLog(false, result, model);
                                emitter.onError(new InitException(InitException.CONN_INFO, true));
                            }
                        } else {
                            emitter.onNext(model);
                            emitter.onComplete();
                        }
                    }
                }
            });
        });
    }

    private void initGpopAndModules() {
        // getAndSet makes this run at most once per Initializer, even though both the success and
        // error paths call it.
        if (!gpopInitialized.getAndSet(true)) {
            Policy policy = new Policy();
            // Picks the server from the conn-info environment: Real, else Stage, else Dev.
            policy.setServer(ConnInfoManager.isReal() ? Server.Real : ConnInfoManager.isStage() ? Server.Stage : Server.Dev);
            Gpop.initialize(VApplication.getAppContext(), policy);
            Gpop.load(ConnInfoManager.INSTANCE.getGpopConfig(), new Gpop.OnGpopListener() {
                @Override
                public void onGpopLoaded() {

                }

                @Override
                public void onGpopFailed(Exception exception) {

                }
            });
            // Conn-info time is added to duration here and sent together with the init time in
            // sendInitLog.
            duration += StopWatch.stop("Initialization_conninfo");
            VApplication.initModules();
        }
    }

    private Observable<InitModel> requestInitModel() {
        StopWatch.start("Initialization_1");
        // A cached init model skips the network call, and then no timing is sent.
        return API.getInitModel() != null
                ? Observable.just(API.getInitModel())
                : ApiManager.from(VApplication.getAppContext())
                .getContentService()
                .init()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(ignored -> {
                    // Timing is sent before the model is stored.
                    sendInitLog();
                })
                .doOnNext(API::setInitModel)
                .onErrorResumeNext(e -> {
                    // gateway error "025" is reported as INVALID_TIME
                    if (e instanceof ApiGatewayException
                            && ((ApiGatewayException) e).getCode().equals("025")) {
                        return Observable.error(new InitException(InitException.INVALID_TIME, true));
                    }
                    return Observable.error(e);
                });
    }

    private void sendInitLog() {
        duration += StopWatch.stop("Initialization_1");
        AnalyticsLogger.INSTANCE.sendTiming("Duration", duration, "Initialization", "Get conn-info & init data");
        // Reset so the next run starts its total from zero.
        duration = 0;
    }

    private Observable<Boolean> sendVideoDecoderCapability() {
        // Sent only until one attempt has finished; the flag is then stored even when that attempt
        // failed.
        return Preferences.getBoolean(getContext(), "VIDEO_DECODER_CAPABILITY", false)
                ? Observable.just(true)
                : new DecoderCapabilityObservable()
                .onErrorResumeNext(e -> {
                    Logger.d(TAG, "Get videoDecoderCapability error", e);
                    // A failure here is logged and turned into false so it never stops the chain.
                    return Observable.just(false);
                })
                .doOnNext(b -> {
                    Preferences.putBoolean(getContext(), "VIDEO_DECODER_CAPABILITY", true);
                });
    }

    // Sends the video decoder capability; disposing cancels a pending request.
    private static class DecoderCapabilityObservable extends Observable<Boolean> implements Disposable {
        private AtomicBoolean disposed = new AtomicBoolean(false);
        private Object request;

        @Override
        protected void subscribeActual(Observer<? super Boolean> observer) {
            // Subscribers get this object as their Disposable, so disposing it cancels a pending
            // request.
            observer.onSubscribe(this);

            String capability;
            try {
                capability = new DecoderCapabilityReader().read();
            } catch (Exception e) {
                Logger.d(TAG, "Get videoDecoderCapability error", e);
                observer.onError(e);
                return;
            }
            request = API.send(capability, new ApiCallback<ResponseModel>() {
                @Override
                public void onResponse(ApiResult result, ResponseModel model) {
                    // Cleared so a dispose after the response does not cancel a finished request.
                    request = null;
                    // A failed result or an error model both count as failure.
                    if (!result.isSuccess() || model.isError()) {
                        observer.onError(new Exception("ModelResult: " + result));
                        return;
                    }
                    observer.onNext(true);
                    observer.onComplete();
                }
            });
        }

        @Override
        public void dispose() {
            // compareAndSet makes the cancel happen at most once.
            if (disposed.compareAndSet(false, true)) {
                if (request != null) {
                    API.cancel(request);
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }

    private Observable<Boolean> requestTranslationConfig() {
        // Always emits true, even when no config arrives, so translation never stops the chain.
        return Observable.<Boolean>create(emitter -> {
            TranslationManager.getInstance().requestConfig(model -> {
                if (!emitter.isDisposed()) {
                    if (model == null) {
                        Logger.d("TRANSLATION_CONFIG_EXCEPTION",
                            (ProgressHelper.isNetworkConnected() ? "Failed" : "NoNetwork"));
                    }
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            }, false);
        });
    }

    private Observable<Boolean> checkLogin() {
        // With checkLogin false, the login step always passes.
        return !checkLogin
                ? Observable.just(true)
                : isLoggedIn().flatMap(loggedIn -> {
            if (!loggedIn) {
                // The connected flag is taken from the network state at this moment.
                return Observable.error(new InitException(InitException.LOGIN));
            }
            return Observable.just(true);
        });
    }

    private Observable<Boolean> isLoggedIn() {
        return Observable.just(LoginManager.isLoggedIn());
    }

    private Observable<Boolean> checkGoogleServiceAvailable() {
        boolean available = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) == ConnectionResult.SUCCESS;
        if (!available) {
            Observable.just(false);
        }
        // Emits the availability as it is; false only skips the billing steps below.
        return Observable.just(available);
    }

    private Observable<Boolean> checkConsume(boolean googleServiceAvailable) {
        // Billing runs only with an Activity context, a logged-in user and Google Play services;
        // otherwise emits false.
        return getContext() instanceof Activity && LoginManager.isLoggedIn() && googleServiceAvailable
                ? Observable.<Boolean>create(emitter -> {
            BillingManager helper = new BillingManager((Activity) getContext());
            helper.setListener(new BillingListener() {
                @Override
                public void onConsumed(List<Purchase> list) {
                    // Emits on consume, sync or error but never completes, so each result moves
                    // the chain on again.
                    if (!emitter.isDisposed()) {
                        emitter.onNext(true);
                    }
                }

                @Override
                public void onSynced(List<Purchase> list) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(true);
                    }
                }

                @Override
                public void onError(int errorCode, Object productId, Object errorMsg) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(false);
                    }
                }
            });
            helper.consume();
        })
                : Observable.just(false);
    }

    private Observable<Boolean> checkSubscriptionSync(boolean googleServiceAvailable) {
        // Same conditions as checkConsume; emits true on sync, false on error, and never
        // completes.
        return getContext() instanceof Activity && LoginManager.isLoggedIn() && googleServiceAvailable
                ? Observable.<Boolean>create(emitter -> {
            BillingManager helper = new BillingManager((Activity) getContext());
            helper.setListener(new BillingListener() {
                @Override
                public void onSynced(List<Purchase> list) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(true);
                    }
                }

                @Override
                public void onError(int errorCode, Object productId, Object errorMsg) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(false);
                    }
                }
            });
            helper.syncSubscriptions();
        })
                : Observable.just(false);
    }

    /**
     * Logs the result and model of a failed request, writing "null" for either when absent.
     */
    private void connInfoErrorLog(boolean success, ApiResult result, ConnInfoModel model) {
        StringBuilder builder = new StringBuilder();
        builder.append("Conninfo request error - ");
        builder.append("result:");
        if (result != null) {
            builder.append(result);
        } else {
            builder.append("null");
        }

        builder.append(" model:");
        if (model != null) {
            builder.append(model.value);
        } else {
            builder.append("null");
        }
        Logger.d(TAG, builder.toString());
    }

    /**
     * Initialization failure with a step code and whether the network was up.
     */
    public static class InitException extends Exception {
        public static final int CONN_INFO = 1;
        public static final int INIT_MODEL = 2;
        public static final int LOGIN = 3;
        public static final int TRANSLATION_CONFIG = 4;

        /**
         * Set when the gateway returns code "025" to the init request.
         */
        public static final int INVALID_TIME = 10;

        public final int code;
        public final boolean connected;

        public InitException(int code) {
            // Takes the connected flag from the network state at the time it is built.
            this(code, ProgressHelper.isNetworkConnected());
        }

        public InitException(int code, boolean connected) {
            this.code = code;
            this.connected = connected;
        }

        @Override
        public String toString() {
            return this.getClass().getName() + ": " + describeCode(code) + ", connected=" + connected;
        }

        public static String describeCode(int code) {
            switch (code) {
                case CONN_INFO:
                    return "CONN_INFO";
                case INIT_MODEL:
                    return "INIT_MODEL";
                case LOGIN:
                    return "LOGIN";
                case TRANSLATION_CONFIG:
                    return "TRANSLATION_CONFIG";
                case INVALID_TIME:
                    return "INVALID_TIME";
                default:
                    // Codes not listed here give an empty string.
                    return "";
            }
        }
    }

    // Runs the initialization chain on subscribe; disposing it disposes the chain.
    private static class InitObservable extends Observable<Object> implements Disposable {
        private AtomicBoolean disposed = new AtomicBoolean(false);
        private Initializer initializer;
        private Disposable upstream;

        public InitObservable(Initializer initializer) {
            this.initializer = initializer;
        }

        @Override
        protected void subscribeActual(Observer<? super Object> observer) {
            observer.onSubscribe(this);
            // Forwards every event of the chain; upstream is set only after subscribing, so a
            // dispose that comes earlier will not reach it.
            upstream = initializer.execute().subscribe(observer::onNext, observer::onError, observer::onComplete);
        }

        private void disposeUpstream() {
            if (upstream != null) {
                upstream.dispose();
            }
        }

        @Override
        public void dispose() {
            if (disposed.compareAndSet(false, true)) {
                disposeUpstream();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }
}
