package tv.vlive.ui.playback.log;

import android.content.Context;

import androidx.annotation.CallSuper;

import com.naver.support.util.ObjectUtils;
import com.navercorp.vlive.uisupport.base.RxLifecycle;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tv.vlive.ui.v2Playback.V2PlaybackContext;
import tv.vlive.util.Logger;

/**
 * Base for playback loggers. Lifecycle subscriptions live from construction until destroy, and
 * playback subscriptions only between start() and stop().
 */
public class PlaybackLog {
    protected final Logger logger = Logger.create(getClass());
    private final Context context;
    protected final V2PlaybackContext playbackContext;
    protected final RxLifecycle lifecycle;
    private final CompositeDisposable lifecycleDisposables;
    private final CompositeDisposable playbackDisposables;
    private final RxBus bus;
    private boolean started;

    protected PlaybackLog(Context context, RxLifecycle lifecycle) {
        this.context = context;
        playbackContext = V2PlaybackContext.getInstance(context);
        this.lifecycle = lifecycle;
        lifecycleDisposables = new CompositeDisposable();
        playbackDisposables = new CompositeDisposable();
        this.lifecycle.onDestroy(this::onDestroy);
        bus = RxBus.getInstance(context);
        // Runs from the constructor, before subclass field initializers and constructor bodies.
        // Overrides must not rely on subclass fields here, and neither may anything their
        // subscriptions call right away.
        onCreate();
    }

    protected Context getContext() {
        return context;
    }

    protected boolean isStarted() {
        return started;
    }

    protected Observable<Log> logStream() {
        // The bus carries any object, and only Log instances pass.
        return bus.filter(o -> o instanceof Log)
                .cast(Log.class);
    }

    @CallSuper
    protected void onCreate() {
        logger.verbose("onCreate");
        // Active for the whole lifetime. onError runs before stop(), so subclasses still see the
        // started state.
        lifecycleDisposables.add(
                playbackContext.observeErrors().subscribe(e -> {
                    logger.verbose("onError: e=" + e);
                    onError(e);
                    stop();
                })
        );
    }

    @CallSuper
    protected void onDestroy() {
        logger.verbose("onDestroy");
        stop();
        lifecycleDisposables.clear();
    }

    /**
     * Repeat calls do nothing. The log subscription is made before onStarted.
     */
    protected final void start() {
        if (!started) {
            started = true;
            playbackDisposables.add(
                    logStream()
                            .subscribe(log -> {
                                logger.verbose("onLog: " + log);
                                onLog(log);
                            })
            );
            logger.verbose("onStart");
            onStarted();
        }
    }

    protected final void stop() {
        if (started) {
            // Cleared first, so a stop() re-entered from onStopped returns at once.
            started = false;
            logger.verbose("onStop");
            onStopped();
            playbackDisposables.clear();
        }
    }

    protected void onStarted() {
    }

    protected void onStopped() {
    }

    protected void onLog(Log log) {
    }

    protected void onError(Throwable e) {
    }

    protected void addStartDisposable(Disposable disposable) {
        playbackDisposables.add(disposable);
    }

    /**
     * The first disposable is separate so that at least one must be given.
     */
    protected void addStartDisposables(Disposable disposable, Disposable... disposables) {
        playbackDisposables.add(disposable);
        playbackDisposables.addAll(disposables);
    }

    protected void addLifecycleDisposable(Disposable disposable) {
        lifecycleDisposables.add(disposable);
    }

    protected void addLifecycleDisposables(Disposable disposable, Disposable... disposables) {
        lifecycleDisposables.add(disposable);
        lifecycleDisposables.addAll(disposables);
    }

    /**
     * Builds a Log of its type and posts it on the context's RxBus. shouldSend lets subclasses
     * drop a log.
     */
    public static class Sender {
        public final String type;

        Sender(String type) {
            this.type = type;
        }

        public final void send(Context context) {
            sendWithReason(context, null);
        }

        public final void sendWithReason(Context context, String reason) {
            Log log = Log.of(type, reason);
            if (shouldSend(log)) {
                RxBus.getInstance(context).send(log);
            }
        }

        protected boolean shouldSend(Log log) {
            return true;
        }
    }

    /**
     * Equality and hash use only the type, and reason is ignored. equals also matches a Sender or
     * String with the same type.
     */
    public static final class Log {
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
            if (this == o) {
                return true;
            }
            if (o == null) {
                return false;
            }
            if (o instanceof Log) {
                return ObjectUtils.equal((Object) type, (Object) ((Log) o).type);
            } else if (o instanceof Sender) {
                return ObjectUtils.equal((Object) type, (Object) ((Sender) o).type);
            } else if (o instanceof String) {
                return ObjectUtils.equal(type, o);
            } else {
                return false;
            }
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
}
