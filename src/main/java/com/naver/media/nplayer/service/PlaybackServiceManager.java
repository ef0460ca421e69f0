package com.naver.media.nplayer.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.IRemotePlayer;
import com.naver.media.nplayer.IRemotePlayerService;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.source.Source;
import com.naver.media.nplayer.util.CancelableRunnable;
import com.naver.media.nplayer.util.SomeArgs;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Binds the single in-package playback service and queues work until the connection exists.
 */
@Deprecated
public final class PlaybackServiceManager {

    private static final String TAG = Debug.getTagName(PlaybackServiceManager.class);

    public static final String SERVICE_ACTION = "com.naver.media.nplayer.PlaybackService";

    public static final String STOP_PLAYBACK_ACTION = "com.naver.media.nplayer.PlaybackService.STOP_PLAYBACK";

    /**
     * Every queue and listener operation runs on the handler thread, so pendingQueue needs no
     * lock.
     */
    private static final int MSG_DRAIN_QUEUE = 1;
    private static final int MSG_CANCEL_QUEUE = 2;
    private static final int MSG_NOTIFY_LISTENERS = 3;

    private final Context context;
    private final Handler handler;
    private final Queue<SomeArgs> pendingQueue;
    private final CopyOnWriteArraySet<Listener> listeners;

    private @Nullable
    NPlayer.Factory factory;

    private IRemotePlayerService service;
    private ResolveInfo resolveInfo;

    private final AtomicBoolean released = new AtomicBoolean(false);
    private final AtomicBoolean connecting = new AtomicBoolean(false);

    private final Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_DRAIN_QUEUE:
                    // Jobs run in the order they were posted; each SomeArgs goes back to the pool
                    // after its job has run.
                    while (!pendingQueue.isEmpty()) {
                        SomeArgs args = pendingQueue.poll();
                        Runnable r = (Runnable) args.arg1;
                        r.run();
                        args.recycle();
                    }
                    break;

                case MSG_CANCEL_QUEUE:
                    while (!pendingQueue.isEmpty()) {
                        SomeArgs args = pendingQueue.poll();
                        // arg2 holds the cancel action and may be null for runnables that cannot
                        // be cancelled.
                        Runnable cancelAction = (Runnable) args.arg2;
                        if (cancelAction != null) {
                            cancelAction.run();
                        }
                        args.recycle();
                    }
                    break;

                case MSG_NOTIFY_LISTENERS:
                    if (isConnected()) {
                        for (Listener listener : listeners) {
                            listener.onConnected();
                        }
                    } else {
                        for (Listener listener : listeners) {
                            listener.onDisconnected();
                        }
                    }
                    break;
            }
            return true;
        }
    };

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            connecting.set(false);
            PlaybackServiceManager.this.service = IRemotePlayerService.Stub.asInterface(service);
            handler.sendEmptyMessage(MSG_NOTIFY_LISTENERS);
            // Listeners are notified before the queue drains, because both messages go to the same
            // handler in order.
            handler.sendEmptyMessage(MSG_DRAIN_QUEUE);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            connecting.set(false);
            PlaybackServiceManager.this.service = null;
            handler.sendEmptyMessage(MSG_NOTIFY_LISTENERS);
            // On disconnect every queued job is cancelled; none is kept for a later reconnect.
            handler.sendEmptyMessage(MSG_CANCEL_QUEUE);
        }
    };

    public PlaybackServiceManager(@NonNull Context context) {
        this(context, false);
    }

    public PlaybackServiceManager(@NonNull Context context, boolean connect) {
        this.context = context;
        // The handler uses the looper of the constructing thread, so construct the manager on a
        // thread that has a looper.
        handler = new Handler(messageCallback);
        pendingQueue = new LinkedList<>();
        resolveInfo = resolvePlaybackService(context);
        listeners = new CopyOnWriteArraySet<>();
        factory = new RemotePlayerFactory(this);
        Debug.verbose(TAG, "PlaybackServiceManager: isConnectable? " + (resolveInfo != null));
        if (connect)
            connect();
    }

    private void bindRemoteService() {
        ServiceInfo service = resolveInfo.serviceInfo;
        Intent intent = new Intent(SERVICE_ACTION);
        intent.setComponent(new ComponentName(service.packageName, service.name));
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public static Intent createStopPlaybackIntent(@NonNull Context context) {
        Intent stopIntent = new Intent(STOP_PLAYBACK_ACTION);
        stopIntent.setPackage(context.getPackageName());
        return stopIntent;
    }

    private static @Nullable
    ResolveInfo resolvePlaybackService(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(PlaybackServiceManager.SERVICE_ACTION);
        intent.setPackage(context.getPackageName());
        // Flags 132 are passed to queryIntentServices unchanged.
        List<ResolveInfo> services = pm.queryIntentServices(intent, 132);
        if (services.isEmpty())
            return null;

        // More than one matching service in the package is a configuration error and throws in the
        // constructor.
        if (services.size() > 1) {
            throw new IllegalStateException("Only one 'PlaybackService' is allowed.");
        }

        return services.get(0);
    }

    public static boolean isManagerConnectable(PlaybackServiceManager manager) {
        return (manager != null) && manager.isConnectable();
    }

    /**
     * Send a broadcast {@link PlaybackServiceManager#STOP_PLAYBACK_ACTION}.
     */
    public static void requestStopPlayback(@NonNull Context context) {
        Debug.verbose(TAG, "requestStopPlayback");
        Context appContext = context.getApplicationContext();
        appContext.sendBroadcast(createStopPlaybackIntent(context));
    }

    public void addListener(@NonNull Listener l) {
        listeners.add(l);
    }

    @Override
    public void finalize() throws Throwable {
        // Release from finalize only backs up a missed release() call; release is idempotent.
        if (!released.get()) {
            Debug.warn(TAG, "PlaybackServiceManager should be released!");
        }
        release();
        super.finalize();
    }

    public void connect() {
        Debug.verbose(TAG, "connect");
        // The connecting flag prevents a second bind while the first bind has not yet produced a
        // callback.
        if (isConnectable() && !isConnected() && !connecting.get()) {
            connecting.set(true);
            bindRemoteService();
        }
    }

    public void disconnect() {
        Debug.verbose(TAG, "disconnect");
        // service is cleared here directly, since onServiceDisconnected does not follow
        // unbindService.
        boolean wasConnecting = connecting.getAndSet(false);
        if (isConnected() || wasConnecting) {
            service = null;
            context.unbindService(serviceConnection);
        }
    }

    public void post(@NonNull final Runnable r) {
        @Nullable Runnable cancelAction = null;
        if (r instanceof CancelableRunnable) {
            final CancelableRunnable cr = (CancelableRunnable) r;
            cancelAction = new Runnable() {
                @Override
                public void run() {
                    cr.cancel();
                }
            };
        }

        enqueue(r, cancelAction);
    }

    public void enqueue(@NonNull Runnable r, @Nullable Runnable cancelAction) {
        // Without a resolvable service, the job is cancelled at once and never runs.
        if (!isConnectable()) {
            if (cancelAction != null) {
                cancelAction.run();
            }
            return;
        }

        // When connected the job runs on the caller's thread right away; otherwise it waits for
        // MSG_DRAIN_QUEUE.
        if (isConnected()) {
            r.run();
            return;
        }

        SomeArgs a = SomeArgs.obtain();
        a.arg1 = r;
        a.arg2 = cancelAction;
        pendingQueue.add(a);
    }

    public Context getContext() {
        return context;
    }

    @Nullable
    public NPlayer.Factory getFactory() {
        return factory;
    }

    public IRemotePlayer createRemotePlayer(Source source, boolean debuggable) {
        if (!isConnected())
            return null;

        try {
            return service.createPlayer(source, debuggable);
        } catch (RemoteException e) {
            return null;
        }
    }

    public boolean isConnectable() {
        return resolveInfo != null;
    }

    public boolean isConnected() {
        return service != null;
    }

    public void release() {
        if (released.get()) {
            return;
        }

        // The released flag is set before the cleanup steps, so a second call returns at once.
        released.set(true);
        Debug.verbose(TAG, "release");
        listeners.clear();
        disconnect();
        handler.sendEmptyMessage(MSG_CANCEL_QUEUE);
    }

    public void removeListener(@NonNull Listener l) {
        listeners.remove(l);
    }

    public interface Listener {
        void onDisconnected();

        void onConnected();
    }

    public static class RemotePlayerFactory implements NPlayer.Factory {

        /**
         * A weak reference keeps the factory, which this manager holds, from keeping the manager
         * alive.
         */
        private WeakReference<PlaybackServiceManager> managerRef;

        public RemotePlayerFactory(PlaybackServiceManager manager) {
            managerRef = new WeakReference<>(manager);
        }

        @Nullable
        @Override
        public NPlayer create(@NonNull Context context, @NonNull Source source) {
            PlaybackServiceManager manager = managerRef.get();
            if (manager != null) {
                return new PlaybackServiceController(manager);
            }
            return null;
        }

        @Override
        public int score(@NonNull Source source) {
            PlaybackServiceManager manager = managerRef.get();
            final int PRIORITY_REMOTE = 75;
            // Scores 75 only for sources that have flag 4, and 0 once the manager has been
            // collected.
            return (manager != null && source.hasFlags(4)) ? PRIORITY_REMOTE : 0;
        }
    }
}
