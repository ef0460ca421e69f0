package com.naver.vapp.base.playback.log;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.naver.zentemex.player.ZenteMexException;
import com.naver.vapp.shared.RxLifecycle;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.shared.util.ObjectUtils;
import com.naver.vapp.shared.util.RxBus;
import com.naver.vapp.ui.playback.PlaybackContext;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base for playback loggers: create-scoped subscriptions last until the lifecycle is destroyed,
 * start-scoped ones from start until stop.
 */
public class PlaybackLog {
    public final Logger logger = Logger.of(getClass());
    public final RxLifecycle lifecycle;
    public final PlaybackContext playbackContext;
    private final Context context;
    private final CompositeDisposable createDisposables;
    private final CompositeDisposable startDisposables;
    private final RxBus rxBus;
    private boolean started;

    public PlaybackLog(Context context, RxLifecycle lifecycle, PlaybackContext playbackContext) {
        this.context = context;
        this.playbackContext = playbackContext;
        this.lifecycle = lifecycle;
        createDisposables = new CompositeDisposable();
        startDisposables = new CompositeDisposable();
        // onDestroy is tied to the lifecycle so create-scoped subscriptions are disposed without
        // an explicit call.
        lifecycle.doOnDestroy(this::onDestroy);
        rxBus = RxBus.get(context);
        // Called from the constructor, so subclass overrides run before subclass field
        // initializers and constructor body; they may only use state set up here or in this class.
        onCreate();
    }

    private void handleError(ZenteMexException e) throws Exception {
        logger.info("onError: e=" + e);
        onPlaybackError(e);
        // Any player error ends the current session; onPlaybackError runs first so subclasses can
        // still post logs while started.
        stop();
    }

    private void handleLog(Log log) throws Exception {
        logger.info("onLog: " + log);
        dispatchLog(log);
    }

    public void addCreateDisposable(Disposable d) {
        createDisposables.add(d);
    }

    public void addCreateDisposables(Disposable d, Disposable... ds) {
        createDisposables.add(d);
        createDisposables.addAll(ds);
    }


    public void addStartDisposable(Disposable d) {
        startDisposables.add(d);
    }

    public void addStartDisposables(Disposable d, Disposable... ds) {
        startDisposables.add(d);
        startDisposables.addAll(ds);
    }

    public Context getContext() {
        return context;
    }

    public boolean isStarted() {
        return started;
    }

    @CallSuper
    public void onCreate() {
        logger.info("onCreate");
        createDisposables.add(playbackContext.errors()
                .subscribe(this::handleError)
        );
    }

    @CallSuper
    public void onDestroy() {
        logger.info("onDestroy");
        stop();
        createDisposables.clear();
    }

    public final void start() {
        // Guarded so repeated start calls do not subscribe twice and duplicate every log.
        if (!started) {
            started = true;
            // The log subscription is added before subscribeEvents so events emitted during it are
            // already observed.
            startDisposables.add(observeLogs().subscribe(this::handleLog));
            logger.info("onStart");
            subscribeEvents();
        }
    }

    public final void stop() {
        if (started) {
            started = false;
            logger.info("onStop");
            // resetState runs before disposing, so subclass state is cleared even if disposal
            // triggers further callbacks.
            resetState();
            startDisposables.clear();
        }
    }

    public void onPlaybackError(Throwable e) {
    }

    public void dispatchLog(Log log) {
    }

    public void subscribeEvents() {
    }

    public void resetState() {
    }

    public Observable<Log> observeLogs() {
        return rxBus.filter(it -> it instanceof Log).cast(Log.class);
    }

    public final static class Log {
        public final String type;
        public final String reason;

        public Log(String type, String reason) {
            this.type = type;
            this.reason = reason;
        }

        public static Log ofType(String type) {
            return of(type, null);
        }

        public static Log of(String type, String reason) {
            return new Log(type, reason);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null) return false;

            if (o instanceof Log) {
                return ObjectUtils.isEqual(type, ((Log) o).type);
            } else if (o instanceof Sender) {
                return ObjectUtils.isEqual(type, ((Sender) o).type);
            } else if (o instanceof String) {
                return ObjectUtils.isEqual(type, o);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return type != null ? type.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Log {" + type + ", reason='" + reason + "'}";
        }
    }

    public static class  Sender{
        public final String type;

        public Sender(String type) {
            this.type = type;
        }

        public final void send(Context context) {
            sendWithReason(context, null);
        }

        public final void sendWithReason(Context context, String logType) {
            Log log = Log.of(type, logType);
            // isSendable always allows the log here; subclasses can override it to filter before
            // posting to the bus.
            if (isSendable(log)) {
                RxBus.get(context).post(log);
            }
        }

        public boolean isSendable(Log log) {
            return true;
        }
    }
}
