package tv.vlive.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

public final class VLogin {

    private static final String VERSION = "20171017_v0.0.1";

    /**
     * V Login 의 오류를 나타냅니다.
     *
     */
    public static class Exception extends java.lang.Exception {

        /**
         * V Login 오류 원인
         * @see #ERROR_INVALID_RESPONSE
         * @see #ERROR_ALREADY_IN_PROGRESS
         * @see #ERROR_DISCONNECTED
         * @see #ERROR_UNKNOWN
         */
        public final int reason;

        /**
         * {@linkplain Exception} 을 만듭니다.
         * @param reason 오류 원인
         */
        public Exception(int reason) {
            this.reason = reason;
        }

        /**
         * {@linkplain Exception} 을 만듭니다.
         * @param reason 오류 원인
         * @param message 오류에 대한 설명
         */
        public Exception(int reason, String message) {
            super(message);
            this.reason = reason;
        }

        /**
         * {@linkplain Exception} 을 만듭니다.
         * @param reason 오류 원인
         * @param cause 오류 원인이 되는 exception
         */
        public Exception(int reason, String message, Throwable cause) {
            super(message, cause);
            this.reason = reason;
        }

        @Override
        public String toString() {
            return "VLogin.Exception{" +
                   "reason=" + reason +
                   ", " + getMessage() +
                   '}';
        }
    }

    /**
     * 로그인 결과시 호출될 콜백 인터페이스.
     */
    public interface Callback {

        /**
         * 로그인이 성공하면 이 메소드가 호출되고 인자로 토큰값이 전달됩니다.
         * @param token 유효한 토큰값.
         */
        void onSuccess(String token);

        /**
         * 로그인이 실패하면 이 메소드가 호출됩니다.
         * @param error 발생한 오류. {@linkplain Exception} 참조.
         */
        void onFailure(Exception error);

    }

    /**
     * 라이브러리 내부적으로 사용하는 계약(Com Protocol)
     */
    public static class Contract {

        public static final String SERVICE_ACTION = "tv.vlive.login.LoginDelegateService";
        public static final String DELEGATE_PACKAGE = "com.naver.vapp";

        public static final String TOKEN_EXTRA = "tv.vlive.login.Token";

        public static final int MSG_LOGIN_REQUEST = 990;
        public static final int MSG_LOGIN_RESPONSE = 991;
    }

    private static final int MSG_CONNECTED = 10;
    private static final int MSG_DISCONNECTED = 11;

    public static final int RESULT_OK = 0;
    public static final int ERROR_INVALID_RESPONSE = -1;
    public static final int ERROR_DISCONNECTED = -2;
    public static final int ERROR_UNSUPPORTED = -3;
    public static final int ERROR_SERVICE_UNAVAILABLE = -4;
    public static final int ERROR_ALREADY_IN_PROGRESS = -5;
    public static final int ERROR_UNKNOWN = -6;

    private static final String TAG = VLogin.class.getSimpleName();
    private static boolean debug;

    private final Handler handler;
    private final Messenger clientMessenger;
    private Messenger serviceMessenger;
    private final Object stateLock = new Object();

    private State state = State.NONE;

    private final Context context;

    private final LinkedList<Callback> pendingJobs;
    private Callback pendingCallback;

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (debug) {
                Log.v(TAG, "service connected");
            }
            // Runs on the main thread, while the bind jobs run on the handler's looper; the state
            // and messenger are set before MSG_CONNECTED is queued so runPendingJobs sees BOUND
            // with a usable messenger.
            updateState(State.BOUND);
            serviceMessenger = new Messenger(service);
            handler.sendEmptyMessage(MSG_CONNECTED);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (debug) {
                Log.v(TAG, "service disconnected");
            }
            // Returning to NONE, not UNSUPPORTED, lets the next login try to bind again.
            updateState(State.NONE);
            serviceMessenger = null;
            handler.sendEmptyMessage(MSG_DISCONNECTED);
        }
    };

    private void failPendingJobs() {
        while (!pendingJobs.isEmpty()) {
            Callback callback = pendingJobs.poll();
            // Every waiting job fails with ERROR_DISCONNECTED; the queue is empty afterwards.
            callback.onFailure(new Exception(ERROR_DISCONNECTED));
        }
    }

    /**
     * V Login 이 지원되는지 여부를 확인합니다.
     */
    public static boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> infos;
            int flags =
                PackageManager.GET_SERVICES | PackageManager.GET_META_DATA;
            infos = pm.queryIntentServices(new Intent(Contract.SERVICE_ACTION), flags);
            for (ResolveInfo info : infos) {
                ServiceInfo serviceInfo = info.serviceInfo;
                // Only a service in the delegate package counts; other apps answering the same
                // action are ignored.
                if (serviceInfo.packageName.equals(Contract.DELEGATE_PACKAGE)) {
                    return true;
                }
            }
        } catch (java.lang.Exception e) {
            if (debug) {
                Log.e(TAG, e.getMessage(), e);
            }
        }
        return false;
    }

    /**
     * 로그아웃을 수행합니다.
     * 로그아웃 이후 Callback 은 호출되지 않습니다.
     *
     */
    public synchronized void logout() {
        // Cleared before disconnecting so no callback fires for the request in flight.
        pendingCallback = null;
        disconnect();
    }

    /**
     * Results are posted to the handler so the user's callback always runs on the chosen looper,
     * after the current call returns.
     */
    private void postFailure(final Callback callback, final Exception error) {
        if (callback == null) {
            return;
        }
        if (debug) {
            Log.i(TAG, "failure: " + error);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(error);
            }
        });
    }

    private void postSuccess(final Callback callback, final String token) {
        if (callback == null) {
            return;
        }
        if (debug) {
            Log.i(TAG, "success");
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    private boolean connect() {
        if (debug) {
            Log.v(TAG, "connect()");
        }
        switch (getState()) {
            case NONE:
                int flags =
                    PackageManager.GET_SERVICES | PackageManager.GET_META_DATA;
                List<ResolveInfo> infos;
                try {
                    infos = context.getPackageManager()
                        .queryIntentServices(new Intent(Contract.SERVICE_ACTION), flags);
                    for (ResolveInfo info : infos) {
                        ServiceInfo serviceInfo = info.serviceInfo;
                        if (serviceInfo.packageName.equals(Contract.DELEGATE_PACKAGE)) {
                            Intent intent = new Intent(
                                Contract.SERVICE_ACTION);
                            intent.setComponent(new ComponentName(
                                serviceInfo.packageName, serviceInfo.name));
                            // BINDING is set before bindService so a login made meanwhile queues
                            // its job instead of binding a second time.
                            updateState(State.BINDING);
                            boolean success = context.bindService(
                                intent, serviceConnection, Context.BIND_AUTO_CREATE);
                            // A refused bind breaks out of the loop and falls through to
                            // UNSUPPORTED, which then fails every later login without retrying.
                            if (!success) {
                                break;
                            }
                            return true;
                        }
                    }
                } catch (java.lang.Exception ignored) {
                }
                if (debug) {
                    Log.w(TAG, "V Login is not supported!");
                }
                // UNSUPPORTED is sticky: connect and runWhenBound never leave it, so this instance
                // stays unusable.
                updateState(State.UNSUPPORTED);
                return false;
            case BOUND:
            case BINDING:
                return true;
            default:
                return false;
        }
    }

    private void disconnect() {
        if (debug) {
            Log.v(TAG, "disconnect()");
        }
        switch (getState()) {
            case BINDING:
            case BOUND:
                // State is set to NONE before unbinding so a later connect can bind again;
                // unbindService does not call onServiceDisconnected, so the disconnect message is
                // sent here to fail queued jobs.
                updateState(State.NONE);
                // Removing any queued disconnect first keeps at most one MSG_DISCONNECTED pending,
                // so pending jobs are failed once per disconnect.
                handler.removeMessages(MSG_DISCONNECTED);
                handler.sendEmptyMessage(MSG_DISCONNECTED);
                context.unbindService(serviceConnection);
                break;
        }
    }

    private void handleReply(Message message) {
        // Null when logout ran or the request already finished; a late reply is then dropped.
        if (pendingCallback == null) {
            return;
        }
        int errorCode = message.arg1;
        switch (errorCode) {
            case RESULT_OK:
                Bundle data = message.getData();
                if (data == null) {
                    postFailure(pendingCallback, new Exception(ERROR_INVALID_RESPONSE,
                        "Invalid response."));
                    break;
                }
                // A present bundle without the token key is reported as an invalid response, not a
                // success.
                String token = data.getString(Contract.TOKEN_EXTRA, null);
                if (token == null) {
                    postFailure(pendingCallback, new Exception(ERROR_INVALID_RESPONSE,
                        "Invalid response. (empty token)"));
                } else {
                    postSuccess(pendingCallback, token);
                }
                break;
            default:
                // Any nonzero arg1 from the service is passed through as the reason, so reasons
                // outside the ERROR_ constants can reach the caller.
                postFailure(pendingCallback, new Exception(errorCode));
        }
    }

    private synchronized void handleServiceMessage(Message message) {
        switch (message.what) {
            case MSG_CONNECTED:
                runPendingJobs();
                break;
            case MSG_DISCONNECTED:
                failPendingJobs();
                postFailure(pendingCallback, new Exception(ERROR_DISCONNECTED));
                pendingCallback = null;
                break;
            case Contract.MSG_LOGIN_RESPONSE:
                handleReply(message);
                // Cleared after handleReply so a second response for the same request finds no
                // callback and is ignored.
                pendingCallback = null;
                break;
        }
    }

    private void runPendingJobs() {
        if (debug) {
            Log.v(TAG, "run pending jobs");
        }
        while (!pendingJobs.isEmpty()) {
            Callback callback = pendingJobs.poll();
            // Each queued job is told the binding is ready; the token argument is an empty
            // placeholder.
            callback.onSuccess("");
        }
    }

    private State getState() {
        synchronized (stateLock) {
            return state;
        }
    }

    /**
     * Logs only real changes; setting the same state twice is a no-op.
     */
    private void updateState(State next) {
        synchronized (stateLock) {
            if (this.state != next) {
                if (debug) {
                    Log.v(TAG, "state: " + next + " <- " + state);
                }
                this.state = next;
            }
        }
    }

    private void runWhenBound(Callback callback) {
        switch (getState()) {
            case NONE:
                pendingJobs.add(callback);
                boolean connected = connect();
                if (!connected) {
                    // The job was queued before connect so a callback that connects at once finds
                    // it; on failure it is taken back out and failed directly.
                    pendingJobs.remove(callback);
                    callback.onFailure(new Exception(ERROR_UNSUPPORTED));
                    break;
                }
                break;
            case UNSUPPORTED:
                callback.onFailure(new Exception(ERROR_UNSUPPORTED));
                break;
            case BINDING:
                pendingJobs.add(callback);
                break;
            case BOUND:
                // Already bound: the request is sent at once, on the calling thread.
                callback.onSuccess("");
                break;
        }
    }

    /**
     * 라이브러리 사용자는 이 라이브러리를 기본 생성자로 사용할 수 있습니다.
     * 메시지는 현재 쓰레드의 Looper(없으면 main Looper)에서 응답을 수신합니다.
     *
     * @param context 로그인 서비스 연결에 사용할 Context
     */
    public VLogin(Context context) {
        this(context, null);
    }

    /**
     * 라이브러리 사용자는 이 라이브러리를 특정 Looper 쓰레드에서 응답을 받도록 설정할 수 있습니다.
     * 메시지는 지정된 Looper 의 쓰레드에서 응답을 수신합니다.
     *
     * @param context 로그인 서비스 연결에 사용할 Context
     * @param looper 메시지가 처리되는 Looper
     */
    public VLogin(Context context, Looper looper) {
        this.context = context;
        // With no looper given, the calling thread's looper is used, or the main looper when the
        // thread has none.
        if (looper == null) {
            looper = Looper.myLooper();
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
        }
        handler = new Handler(looper, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                handleServiceMessage(msg);
                return true;
            }
        });
        clientMessenger = new Messenger(handler);
        pendingJobs = new LinkedList<Callback>();
        Log.v(TAG, VERSION);
    }

    /**
     * V Login 의 상태입니다.
     *
     */
    public enum State {

        /**
         * V Login 이 시작되지 않거나 일시적인 오류로 중단된 상태입니다.
         */
        NONE,

        /**
         * 로그인 서비스에 연결하고 있는 상태입니다.
         */
        BINDING,

        /**
         * 로그인 서비스에 연결된 상태입니다.
         */
        BOUND,

        /**
         * V Login 이 지원되지 않는 상태입니다.
         */
        UNSUPPORTED

    }

    /**
     * 로그인을 시작합니다.<br>
     * 로그인을 위해 현재는 V Live App 에서만 지원되며, {@linkplain #isSupported(Context)}
     * 로 지원 여부를 확인할수 있습니다.
     *
     * @param callback 로그인을 수행한 결과를 받을 인터페이스
     */
    public synchronized void login(Callback callback) {
        if (callback == null) {
            return;
        }
        // Only one login may be outstanding; pendingCallback is cleared when a response is
        // handled, when binding or sending fails, on disconnect, or by logout.
        if (pendingCallback != null) {
            postFailure(callback, new Exception(ERROR_ALREADY_IN_PROGRESS,
                "Login is already in progress"));
            return;
        }
        pendingCallback = callback;
        // The inner callback is a bind job, not the user's callback: onSuccess means the service
        // is bound and the request can be sent, and its empty token argument carries no meaning.
        runWhenBound(new Callback() {
            @Override
            public void onFailure(Exception error) {
                // Reads pendingCallback at call time, so a logout before this runs leaves it null
                // and postFailure drops the error silently.
                postFailure(pendingCallback, error);
                pendingCallback = null;
            }

            @Override
            public void onSuccess(String ignored) {
                Message message = Message.obtain();
                message.replyTo = clientMessenger;
                message.what = Contract.MSG_LOGIN_REQUEST;
                try {
                    // Sent with replyTo set so the service can answer on this client's handler;
                    // the response arrives as MSG_LOGIN_RESPONSE and is routed to handleReply.
                    serviceMessenger.send(message);
                } catch (RemoteException e) {
                    // On a failed send the messenger and state are reset and the user's
                    // callback is told the request could not be delivered.
                    serviceMessenger = null;
                    updateState(State.NONE);
                    postFailure(pendingCallback, new Exception(ERROR_DISCONNECTED,
                        e.getMessage(), e));
                    pendingCallback = null;
                }
            }
        });
    }

    /**
     * 디버깅용 LOG 출력을 활성화합니다.
     *
     * @param enable true 이면 출력, false 이면 미출력.
     */
    public void setDebug(boolean enable) {
        // The flag is static, so this turns logging on or off for every instance.
        debug = enable;
    }

}
