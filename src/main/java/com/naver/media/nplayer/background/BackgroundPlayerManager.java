package com.naver.media.nplayer.background;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.source.Source;

import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide singleton that holds one binding Session per Context, together with the source and
 * background flag last reported by the service.
 */
public final class BackgroundPlayerManager {

    private static final String logTag = Debug.getTagName(BackgroundPlayerManager.class);

    private final Context appContext;
    /**
     * Weak keys let a destroyed Context and its Session be collected without an explicit unbind.
     */
    private final WeakHashMap<Context, Session> sessions = new WeakHashMap<>();

    private static volatile BackgroundPlayerManager instance;

    private Source source;
    private boolean playOnBackground;

    private BackgroundPlayerManager(Context context) {
        // Only the application context is kept, so the singleton does not hold on to whichever
        // Context created it first.
        this.appContext = context != null ? context.getApplicationContext() : null;
    }

    public static void addCallback(@NonNull Context context, @NonNull ServiceCallback callback) {
        Session session = getSession(context);
        if (session != null) {
            session.addCallback(callback);
        }
    }

    /**
     * Returns true at once when a session already exists for this Context, even if that session's
     * earlier bind failed.
     */
    public static boolean bind(@NonNull Context context,
                               @NonNull Class<? extends BackgroundPlayerService> serviceClass) {
        Session session = getSession(context);
        if (session != null) {
            return true;
        }

        session = createSession(context);
        return session.bindService(serviceClass);
    }

    public static BackgroundPlayerManager getInstance(Context context) {
        // Everything takes the lock, so the volatile field only adds visibility; the first
        // caller's Context decides appContext.
        synchronized (BackgroundPlayerManager.class) {
            if (instance == null) {
                instance = new BackgroundPlayerManager(context);
            }
            return instance;
        }
    }

    private static Session getSession(Context context) {
        if (context != null) {
            return getInstance(context).sessions.get(context);
        }
        return null;
    }

    public static Source getSource(@NonNull Context context) {
        return getInstance(context).source;
    }

    public static boolean isPlayOnBackground(@NonNull Context context) {
        return getInstance(context).playOnBackground;
    }

    public static boolean isSameSource(@NonNull Context context, @NonNull Source source) {
        return isSourceMatching(context, source, null);
    }

    public static boolean isSourceMatching(@NonNull Context context, @NonNull Source source, @Nullable Comparator<Source> comparator) {
        // Gives false whenever background play is off, whatever source is stored.
        if (isPlayOnBackground(context)) {
            if (comparator == null) {
                return source.equals(getSource(context));
            }
            // A comparator result of 0 counts as a match, so callers can match on something looser
            // than equals.
            return comparator.compare(source, getSource(context)) == 0;
        }
        return false;
    }

    private static Session createSession(Context context) {
        Session session = new Session(context);
        getInstance(context).sessions.put(context, session);
        return session;
    }

    public static void removeCallback(@NonNull Context context, @NonNull ServiceCallback callback) {
        Session session = getSession(context);
        if (session != null) {
            session.removeCallback(callback);
        }
    }

    public static void unbind(@NonNull Context context) {
        Session session = getSession(context);
        if (session != null) {
            session.unbindService();
            getInstance(context).sessions.remove(context);
        }
    }

    public static void executeWithService(@NonNull Context context, @NonNull ServiceConsumer consumer) {
        Session session = getSession(context);
        if (session != null) {
            session.execute(consumer);
        } else {
            // With no session the consumer is neither queued nor retried; bind must come first.
            consumer.onConsume(null, ServiceConsumer.ERROR_ILLEGAL_STATE);
        }
    }

    public void setPlayOnBackground(boolean playOnBackground) {
        this.playOnBackground = playOnBackground;
    }

    public void setSource(@Nullable Source source) {
        this.source = source;
    }

    public interface ServiceConsumer {

        int CONSUME_OK = 0;
        int ERROR_ILLEGAL_STATE = -1;
        int ERROR_UNBOUNDED = -2;
        int ERROR_UNSUPPORTED = -3;

        void onConsume(BackgroundPlayerService service, int errorCode);
    }

    public interface ServiceCallback {

        void onConnected(BackgroundPlayerService service);

        void onDisconnected();
    }

    @SuppressWarnings("WeakerAccess")
    public static class Session {

        private static final String logTag = Debug.truncateTag("BackgroundPlayerManager.Session");

        /**
         * Held weakly so the session does not keep an Activity alive; once it is gone, bind gives
         * up and unbind does nothing.
         */
        private final WeakReference<Context> contextRef;
        private final LinkedList<ServiceConsumer> consumers;
        /**
         * Copy-on-write set, so a callback can add or remove callbacks while onConnected or
         * onDisconnected is being delivered.
         */
        private final CopyOnWriteArraySet<ServiceCallback> callbacks;

        private boolean binding;
        private boolean bound;
        private boolean bindFailed;
        private BackgroundPlayerService service;

        private final ServiceConnection connection = new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                binding = false;
                // Works only when the service runs in the same process and returns LocalBinder;
                // any other binder throws ClassCastException here.
                service = BackgroundPlayerService.LocalBinder.class.cast(binder).getService();

                for (ServiceCallback callback : callbacks) {
                    callback.onConnected(service);
                }

                notifyConsumersBound();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                binding = false;
                service = null;

                for (ServiceCallback callback : callbacks) {
                    callback.onDisconnected();
                }

                notifyConsumersUnbound();
            }
        };

        private Session(Context context) {
            contextRef = new WeakReference<>(context);
            consumers = new LinkedList<>();
            callbacks = new CopyOnWriteArraySet<>();
        }

        private boolean bindService(Class<? extends BackgroundPlayerService> serviceClass) {
            // A bind already in progress, or a connected service, counts as success without
            // binding again.
            if (binding) {
                return true;
            }

            if (service != null) {
                return true;
            }

            // A failed bind is remembered and never retried for this session.
            if (bindFailed) {
                return false;
            }

            Context context = contextRef.get();
            if (context == null) {
                Debug.info(logTag, "Failed to bind! 'Activity destroyed'");
                return false;
            }

            Debug.verbose(logTag, "binding...");
            binding = true;

            Intent intent = new Intent(context, serviceClass);

            // Set before the call, so unbindService still runs after a failed bindService, which
            // Android also expects.
            bound = true;
            try {
                if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                    bindFailed = true;
                    binding = false;
                    Debug.warn(logTag, "Failed to bind! 'Not bindable'");
                    ServiceConsumer consumer;
                    while ((consumer = consumers.poll()) != null) {
                        // Waiting consumers learn at once that the service cannot be bound.
                        consumer.onConsume(null, ServiceConsumer.ERROR_UNSUPPORTED);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            return true;
        }

        private void notifyConsumersBound() {
            Debug.verbose(logTag, "onBind");
            ServiceConsumer consumer;
            while ((consumer = consumers.poll()) != null) {
                consumer.onConsume(service, ServiceConsumer.CONSUME_OK);
            }
        }

        private void notifyConsumersUnbound() {
            Debug.verbose(logTag, "onUnbind");
            ServiceConsumer consumer;
            while ((consumer = consumers.poll()) != null) {
                consumer.onConsume(null, ServiceConsumer.ERROR_UNBOUNDED);
            }
        }

        private void unbindService() {
            // The bound flag keeps a second unbind from reaching Context.unbindService, which
            // throws for a connection that is not registered.
            if (!bound) {
                return;
            }

            bound = false;
            binding = false;
            service = null;

            Debug.verbose(logTag, "unbinding...");
            Context context = contextRef.get();
            if (context != null) {
                context.unbindService(connection);
            }
        }

        public void addCallback(ServiceCallback callback) {
            callbacks.add(callback);
            if (isConnected()) {
                // A callback added after the connection is told about the service at once, so it
                // does not wait for an event that has already happened.
                callback.onConnected(service);
            }
        }

        public boolean isConnected() {
            return service != null;
        }

        public void removeCallback(ServiceCallback callback) {
            callbacks.remove(callback);
        }

        public void execute(ServiceConsumer consumer) {
            if (isConnected()) {
                consumer.onConsume(service, ServiceConsumer.CONSUME_OK);
            } else {
                consumers.add(consumer);
            }
        }
    }
}
