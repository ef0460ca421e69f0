package tv.vlive.feature.playback.player.livestreamer;

import android.net.Uri;
import android.util.SparseArray;

import com.naver.vapp.livestreamer.LiveStreamerListener;
import com.naver.vapp.livestreamer.LiveStreamerMgr;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Wraps the native streamer manager and maps its manager ids to local session ids. Sessions move
 * from pending to sessionsById once started, then to activeSessions while a stop is in flight.
 */
public class LiveStreamer {
    private static final String TAG = "LiveStreamer";
    private static final boolean DEBUG = false;

    public static final int INVALID_ID = -1;

    // region Singleton

    private static LiveStreamer instance;

    public static LiveStreamer getInstance() {
        synchronized (LiveStreamer.class) {
            if (instance == null) {
                instance = new LiveStreamer();
            }
        }
        return instance;
    }

    // endregion

    private static class Session {
        /**
         * Shared across all sessions. On overflow past Integer.MAX_VALUE it wraps back to 0, so
         * ids stay non-negative and never equal INVALID_ID.
         */
        private static int nextId;

        final int id;
        int mgrId;
        boolean stopped;

        Session() {
            synchronized (Session.class) {
                id = nextId;
                nextId += 1;
                if (nextId < 0) {
                    nextId = 0;
                }
            }
            mgrId = INVALID_ID;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            } else if (o instanceof Session) {
                return ((Session) o).id == id;
            }
            return super.equals(o);
        }

        @Override
        public String toString() {
            return "Session #" + id + " (" + mgrId + ")";
        }
    }

    public interface Listener {
        void onStreamingStarted(int id, String url);

        void onStreamingStopped(int id);

        void onStreamingError(int id, Throwable e);
    }

    private final LiveStreamerListener.LiveStreamerManagerListener managerListener =
            new LiveStreamerListener.LiveStreamerManagerListener() {
                @Override
                public void onStart(int mgrId, boolean success) {
                    // Start results are matched to pending sessions in FIFO order, so this relies
                    // on the manager reporting starts in the same order startLive/startVod were
                    // called.
                    if (pendingSessions.isEmpty()) {
                        return;
                    }
                    // A failed start leaves the session out of every collection, so a later
                    // stopLive with its id does nothing.
                    Session session = pendingSessions.remove(0);
                    if (session.stopped) {
                        if (success) {
                            LiveStreamerMgr.INSTANCE.stop(mgrId);
                        }
                        return;
                    }
                    if (success) {
                        session.mgrId = mgrId;
                        sessionsById.put(session.id, session);
                        String proxyUrl = LiveStreamerMgr.INSTANCE.getUrl(mgrId);
                        notifyStarted(session.id, proxyUrl);
                    } else {
                        notifyError(session.id, new Exception("Failed to start..."));
                    }
                }

                @Override
                public void onError(int mgrId, int code) {
                    int id = INVALID_ID;
                    // Linear scan, because sessionsById is keyed by local id rather than by
                    // manager id.
                    for (int i = 0; i < sessionsById.size(); ++i) {
                        Session session = sessionsById.valueAt(i);
                        if (session.mgrId == mgrId) {
                            id = session.id;
                            break;
                        }
                    }
                    if (id == INVALID_ID) {
                        return;
                    }
                    sessionsById.remove(id);

                    notifyError(id, new Exception("Streamer error: code=" + code));
                }

                @Override
                public void onStop(int mgrId) {
                    // Only sessions whose stop was accepted by the manager are in activeSessions.
                    // A stop for any other manager id is ignored.
                    if (activeSessions.isEmpty()) {
                        return;
                    }
                    int pos = 0;
                    for (Session session : activeSessions) {
                        if (session.mgrId == mgrId) {
                            break;
                        }
                        ++pos;
                    }
                    // No session matched, because pos ran past the end of the list.
                    if (pos >= activeSessions.size()) {
                        return;
                    }
                    Session session = activeSessions.remove(pos);
                    notifyListenersStopped(session.id);
                }
            };

    private final List<Session> pendingSessions = new LinkedList<>();
    private final List<Session> activeSessions = new LinkedList<>();
    private final SparseArray<Session> sessionsById = new SparseArray<>();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private final AtomicBoolean released = new AtomicBoolean(false);

    /**
     * The single instance registers once and stays registered until release().
     */
    private LiveStreamer() {
        LiveStreamerListener.addLiveStreamerManagerListener(managerListener);
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * Passes the network change to every started session. Pending and stopping sessions are
     * skipped.
     */
    public void handOverAll() {
        for (int i = 0; i < sessionsById.size(); ++i) {
            Session session = sessionsById.valueAt(i);
            LiveStreamerMgr.INSTANCE.notifyHandOver(session.mgrId);
        }
    }

    public void release() {
        // The get/set pair is not atomic, so two threads racing here may both remove the listener.
        if (released.get()) {
            return;
        }
        released.set(true);
        LiveStreamerListener.removeLiveStreamerManagerListener(managerListener);
    }

    private void notifyListenersStopped(int id) {
        for (Listener l : listeners) {
            l.onStreamingStopped(id);
        }
    }

    /**
     * Returns a local session id right away. The proxy URL arrives later through
     * onStreamingStarted, or the failure through onStreamingError.
     */
    public int startLive(Uri sourceUri, String queries, int streamType, int protocol) {
        Session session = new Session();
        pendingSessions.add(session);
        // If the manager refuses the request, the session is taken back out of the pending queue.
        // That keeps the FIFO matching in onStreamerStarted aligned.
        if (!LiveStreamerMgr.INSTANCE.startLive(sourceUri.toString(), queries, streamType, protocol)) {
            pendingSessions.remove(session);
            return INVALID_ID;
        }
        return session.id;
    }

    public void stopLive(int id) {
        Session session = sessionsById.get(id);
        if (session != null) {
            sessionsById.remove(id);
        } else {
            // A pending session stays queued so that starts keep their FIFO match; its stream is
            // stopped when the manager reports the start.
            for (Session pending : pendingSessions) {
                if (pending.id == id && !pending.stopped) {
                    pending.stopped = true;
                    session = pending;
                    break;
                }
            }
        }
        if (session == null) {
            return;
        }
        // A session that never got a manager id, or whose stop was refused, gets its stopped
        // notice at once. Otherwise it waits in activeSessions for onStop.
        if (session.mgrId == INVALID_ID
                || !LiveStreamerMgr.INSTANCE.stop(session.mgrId)) {
            notifyListenersStopped(session.id);
            return;
        }
        activeSessions.add(session);
    }

    public int startVod(Uri sourceUri, String queries, byte[] key, boolean isLocal) {
        Session session = new Session();
        pendingSessions.add(session);
        if (!LiveStreamerMgr.INSTANCE.startVOD(sourceUri.toString(), queries, key, isLocal)) {
            pendingSessions.remove(session);
            return INVALID_ID;
        }
        return session.id;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isActive(int id) {
        // Only true between a successful start and a stop or error.
        return id != INVALID_ID && sessionsById.get(id) != null;
    }

    private void notifyStarted(int id, String proxyUrl) {
        for (Listener l : listeners) {
            l.onStreamingStarted(id, proxyUrl);
        }
    }

    private void notifyError(int id, Throwable e) {
        for (Listener l : listeners) {
            l.onStreamingError(id, e);
        }
    }

    public String getLog() {
        return LiveStreamerMgr.INSTANCE.getLog();
    }
}
