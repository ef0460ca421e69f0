package com.navercorp.livestreamerv2and;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.gson.annotations.SerializedName;
import com.naver.zentemex.player.Player;
import com.navercorp.livestreamerv2and.utils.LV2Log;
import com.navercorp.livestreamerv2and.utils.LV2Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.chromium.base.ContextUtils;

public class LiveStreamerV2Mgr {

    public static final String TAG = "LiveStreamerV2Mgr";

    /**
     * The copy-on-write list lets native callbacks on other threads iterate it while listeners are
     * added or removed.
     */
    public CopyOnWriteArrayList<Listener> _listeners = new CopyOnWriteArrayList<Listener>();

    public static LiveStreamerV2Mgr _this = null;
    public static final Object _lk_this = new Object();

    public Player _player;

    public Context _context = null;

    public long _delayTime = 0;

    public boolean _needInitFragment = true;

    public boolean _useQuic;
    public ArrayList<String> _originList;


    public long _seekToDefaultPositionLast;


    public AtomicBoolean _PlayerSeek_skip = new AtomicBoolean(true);

    /**
     * Maximum gap in milliseconds between buffered and current position before the timer seeks to
     * the live edge.
     */
    public long _bufferOverRunBoundMs = 3000;


    /**
     * -1 is the value reset() restores when no initial bitrate has been chosen.
     */
    public int _initialVideoBitrate = -1;

    public static final int LV2JniInit = 1000;
    public static final int LV2Init = 1001;
    public static final int LV2Close = 1002;
    public static final int LV2Start = 1003;
    public static final int LV2SetQuicConfig = 1004;
    public static final int LV2SetDelayTime = 1005;
    public static final int LV2SetNeedInitFragment = 1006;
    public static final int LV2SetInitialVideoBitrate = 1007;
    public static final int RESYNC = 1008;

    public Handler _cmdHandler;
    public Handler _uiTimerSec1;

    public Object _url_lock = new Object();

    public String _url;

    //contentID, representationID
    public int _contentID;
    public String _representationID;
    public RepresentationInfoList _curRepInfoList;

    static {

        // A failed load is logged rather than thrown, and the class still loads. Any native method
        // called after that fails when it is invoked.
        try {
            System.loadLibrary("LiveStreamerV2");
        } catch(Exception e) {
            Log.e(TAG, String.format("failed to load libLiveStreamerV2.so \n %s", e.toString()));
        }
    }

    /**
     * The command thread must exist before any message is queued, because _sendMsg_cmdHandler uses
     * _cmdHandler directly.
     */
    public LiveStreamerV2Mgr() {
        _initCmdThread();
        //------------------------------------------------------
        // LV2JniInit
        //------------------------------------------------------
        _sendMsg_cmdHandler(LV2JniInit);
    }

    /**
     * Lazily creates the single instance under _lk_this. Construction starts the command thread
     * and queues LV2JniInit as its first message.
     */
    public static LiveStreamerV2Mgr getInstance() {
        synchronized (_lk_this) {
            if( _this == null ) {
                _this = new LiveStreamerV2Mgr();
            }
            return _this;
        }
    }

    /**
     * Only stores state and queues commands. The native calls run later on the command thread in
     * this order: init, delay, init-fragment flag, QUIC config, initial bitrate. The setters must
     * therefore be called before init() to take part.
     */
    public boolean init(Context context, String url) {

        synchronized (_url_lock) {
            _url = url;
        }

        _context = context;
        ContextUtils.initApplicationContext(context);
        ContextUtils.initApplicationContextForNative();

        // LV2Init reads the url when the message is handled, not when it is queued, and skips the
        // call if the url is null by then.
        _sendMsg_cmdHandler(LV2Init, _context);
        _sendMsg_cmdHandler(LV2SetDelayTime, _context, _delayTime);
        _sendMsg_cmdHandler(LV2SetNeedInitFragment, _context, _needInitFragment);
        _sendMsg_cmdHandler(LV2SetQuicConfig, _context, _useQuic, _originList);
        _sendMsg_cmdHandler(LV2SetInitialVideoBitrate, _context, _initialVideoBitrate);


        return true;
    }

    public boolean setQuicConfig(boolean useQuic, ArrayList<String> originList) {

        _useQuic = useQuic;
        _originList = originList;

        return true;
    }

    public boolean setInitialVideoBitrate(int initialVideoBitrate) {

        _initialVideoBitrate = initialVideoBitrate;

        return true;
    }

    /**
     * Stores the value as the initial bitrate and restarts the native session through a RESYNC
     * with retry count 0. The new value also applies to later init() calls.
     */
    public boolean changeRepresentation(int videoRep) {

        _initialVideoBitrate = videoRep;

        _sendMsg_cmdHandler(RESYNC,
                _context,
                _delayTime,
                _needInitFragment,
                _originList,
                _useQuic,
                _initialVideoBitrate,
                0);

        return true;
    }

    public boolean setDelayTime(long delayTime) {

        _delayTime = delayTime;
        return true;
    }

    public boolean setPlayer(Player player) {


        _player = player;

        if( player != null) {
            _initUiTimer();
        }

        return true;

    }

    public boolean setBufferOverRunBoundMs(long bufferOverRunBoundMs) {

        _bufferOverRunBoundMs = bufferOverRunBoundMs;
        return true;
    }

    public boolean setNeedInitFragment(boolean needInitFragment) {

        _needInitFragment = needInitFragment;
        return true;
    }

    public boolean start() {
        _sendMsg_cmdHandler(LV2Start, _context);
        return true;
    }

    /**
     * Calls native code directly on the caller's thread, not through the command queue.
     */
    public int getCurVideoBitrate() {
        int videoRep = LV2GetCurVideoRep(_context);
        return videoRep;
    }


    public boolean close() {

        _context = null;

        _originList = null;

        _seekToDefaultPositionLast = 0;
        _PlayerSeek_skip.set(true);

        // The url is cleared under the same lock the command thread reads it with, which lets a
        // RESYNC chain in flight see null and stop.
        synchronized (_url_lock) {
            _url = null;
        }

        _contentID = 0;
        _representationID = null;
        _curRepInfoList = null;


        // Queued commands, including any waiting RESYNC retry, are dropped before LV2Close is
        // queued, so close runs next on the command thread. A message already being handled still
        // finishes first.
        _cmdHandler.removeCallbacksAndMessages(null);
        _sendMsg_cmdHandler(LV2Close, _context);

        if( _uiTimerSec1 != null ) {
            _uiTimerSec1.removeCallbacksAndMessages(null);
        }

        return true;
    }

    /**
     * Restores the defaults of the fields but neither clears the origin list nor sends anything to
     * the native side. It takes effect at the next init().
     */
    public void reset() {

        _delayTime = 0;
        _needInitFragment = true;

        _useQuic = false;

        _initialVideoBitrate = -1;

        _bufferOverRunBoundMs = 3000;
    }

    /**
     * Runs on the caller's thread and passes only the host part of the url as the first argument.
     * The result comes back through onCallbackRunHttpQuicGet.
     */
    public void runHttpGet(Context context, String url, boolean forceQuic) {
        _context = context;
        ContextUtils.initApplicationContext(context);
        ContextUtils.initApplicationContextForNative();
        LV2RunHttpGet(Uri.parse(url).getHost(), url, forceQuic);
    }

    public void addListener(Listener listener) {
        _listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        _listeners.remove(listener);
    }

    private void onCallbackRunHttpQuicGet(String url) {

        for (Listener listener : _listeners) {
            listener.runHttpQuicGetCallback(url);
        }

    }

    private void _initCmdThread() {
        HandlerThread thread = new HandlerThread("cmdThread");
        thread.start();

        _cmdHandler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                _cmdHandler_handleMessage(msg);
            }
        };
    }

    private void _initUiTimer() {
        // The handler is bound to the calling thread's looper, so setPlayer must be called on a
        // thread that has a Looper. Each tick reschedules itself every 500 ms until its messages
        // are removed.
        _uiTimerSec1 = new Handler(Looper.myLooper(), new Handler.Callback(){
            @Override
            public boolean handleMessage(Message msg) {

                _uiTimer_handleMsg();

                // Pending ticks are cleared before the next one is posted, so only one tick stays
                // queued even if the timer was started again.
                if( _uiTimerSec1 != null ) {
                    _uiTimerSec1.removeCallbacksAndMessages(null);
                    _uiTimerSec1.sendEmptyMessageDelayed(0, 500);
                }

                return true;
            }
        });

        _uiTimerSec1.removeCallbacksAndMessages(null);
        _uiTimerSec1.sendEmptyMessageDelayed(0, 500);
    }

    private void _uiTimer_handleMsg() {


        try {

            if( _player == null) {
                return;
            }

            // The first tick after the timer starts or close() is skipped, so no buffer check runs
            // before the player has had a timer period to settle.
            if( _PlayerSeek_skip.get() == true) {
                _PlayerSeek_skip.set(false);
                return;
            }

            long bufferedPosition = _player.getBufferedPosition();
            long currentPosition = _player.getCurrentPosition();
            LV2Log.debug(TAG, "_uiTimer_handleMsg", "bufferedPosition[%d]", bufferedPosition);
            LV2Log.debug(TAG, "_uiTimer_handleMsg", "currentPosition[%d]", currentPosition);

            // For example, bufferedPosition 9000 and currentPosition 5000 give a diff of 4000.
            // With the default bound of 3000 that counts as over-run.
            long playerPositionDiff = Math.abs(bufferedPosition - currentPosition);
            LV2Log.debug(TAG, "_uiTimer_handleMsg", "playerPositionDiff[%d]", playerPositionDiff);

            if(playerPositionDiff > _bufferOverRunBoundMs) {
                final long current = System.currentTimeMillis();
                // The timestamp is refreshed on every over-run tick, even when no seek happens. A
                // seek therefore needs two over-run ticks more than 5000 ms apart; with 500 ms
                // ticks and a lasting over-run, the later tick never sees a gap that large.
                final long diff = current - _seekToDefaultPositionLast;
                _seekToDefaultPositionLast = current;
                if (diff > 5000L) {

                    // seek back to the live edge
                    _player.seekTo(-9223372036854775807L);
                }
            }

        } catch( Exception e ) {

        }



    }

    private String _getUrl() {
        synchronized (_url_lock) {
            return _url;
        }
    }

    private void RESYNC() {

        _sendMsg_cmdHandler(RESYNC,
                _context,
                _delayTime,
                _needInitFragment,
                _originList,
                _useQuic,
                _initialVideoBitrate,
                0);

    }


    private void _cmdHandler_handleMessage(Message msg) {

        int cmd = msg.what;
        Object[] args = (Object[]) msg.obj;

        switch (cmd) {
            case LV2JniInit:
                {

                    LV2JniInit();
                }
                break;
            case LV2Init:
                {
                    Context context = (Context)args[0];

                    String url = _getUrl();

                    if( url == null) {
                        break;
                    }
                    LV2Init(context, url);
                }
                break;
            case LV2Close:
                {
                    Context context = (Context)args[0];

                    LV2Close(context);

                }
                break;
            case LV2Start:
                {
                    Context context = (Context)args[0];
                    boolean res = LV2Start(context);
                    LV2Log.debug(TAG, "_cmdHandler_handleMessage", "case LV2Star LV2Start res[%b]", res);

                    //--------------------------------------------
                    //resync할 url 이 존재 확인 조건
                    //----------------------------------------------
                    try{
                        // A failed first start falls through to the RESYNC chain below with retry
                        // count 0. A successful start, or an interrupted sleep, ends here.
                        Thread.sleep(1000);

                        if( res ) {
                            break;
                        }

                    } catch(Exception e ) {
                        break;
                    }

                    String url = _getUrl();
                    if( url == null) {
                        LV2Log.debug(TAG, "_cmdHandler_handleMessage", "RESYNC url is null before resync");
                        break;
                    }

                    // The fields are read at this moment on the command thread, so the retry chain
                    // starts from the settings present now, not those present at init().
                    _sendMsg_cmdHandler(RESYNC, _context,
                            _delayTime,
                            _needInitFragment,
                            _originList,
                            _useQuic,
                            _initialVideoBitrate,
                            0);
                }
                break;
            case LV2SetQuicConfig:
                {

                    Context context = (Context)args[0];
                    Boolean useQuic = (Boolean)args[1];

                    ArrayList<String> originList = null;
                    // A null origin list is passed to joinStrings as null. Any other value is cast
                    // to ArrayList<String> without a check.
                    if( args[2] != null) {
                        originList = (ArrayList<String>)args[2];
                    }

                    String joinStrings = LV2Utils.joinStrings(originList);

                    LV2SetQuicConfig(context, useQuic, joinStrings);
                }
                break;
            case LV2SetDelayTime:
                {
                    Context context = (Context)args[0];
                    Long delayTime = (Long)args[1];

                    LV2SetDelayTime(context, delayTime);
                }
                break;
            case LV2SetNeedInitFragment:
                {
                    Context context = (Context)args[0];
                    Boolean needInitFragment = (Boolean)args[1];

                    LV2SetNeedInitFragment(context, needInitFragment);
                }
                break;
            case LV2SetInitialVideoBitrate:
                {
                    Context context = (Context)args[0];
                    Integer initialVideoBitrate = (Integer) args[1];

                    LV2SetInitialVideoBitrate(context, initialVideoBitrate);
                }
                break;
            case RESYNC:
                {
                    LV2Log.debug(TAG, "_cmdHandler_handleMessage", "RESYNC enter");

                    //---------------------------------------------
                    //resync할 url 이 존재 하는지 여부를 판단한다
                    //---------------------------------------------
                    String url = _getUrl();
                    if( url == null) {
                        LV2Log.debug(TAG, "_cmdHandler_handleMessage", "RESYNC url is null so exit");
                        break;
                    }

                    // A RESYNC message carries its retry count in the last argument. Counts 0
                    // through 30 each make one close, init and start attempt, so at most 31
                    // attempts run before the chain stops; a count of 31 exits here without
                    // touching the native side.
                    final int _MAX_START_RETRY_COUNT = 30;

                    Context context = (Context)args[0];
                    // The casts unbox the values. Every RESYNC sender must pass a Long at index 1
                    // and an Integer at indexes 5 and 6, or the cast throws on the command thread.
                    long delayTime = (long)args[1];
                    Boolean needInitFragment = (Boolean)args[2];

                    ArrayList<String> originList = null;
                    if( args[3] != null) {
                        originList = (ArrayList<String>)args[3];
                    }

                    Boolean useQuic = (Boolean)args[4];


                    int initialVideoBitrate = (int)args[5];

                    int retryCount = (int)args[6];

                    LV2Log.debug(TAG, "_cmdHandler_handleMessage", "RESYNC retryCount[%d]", retryCount);

                    if( retryCount > _MAX_START_RETRY_COUNT) {

                        LV2Log.debug(TAG, "_cmdHandler_handleMessage", "RESYNC retryCount > _MAX_START_RETRY_COUNT");
                        break;
                    }

                    // The order matters: the old session is closed, the new one is initialised
                    // with the current url, and every setting is re-applied before LV2Start,
                    // because the settings are sent to a freshly initialised native session.
                    LV2Close(context);
                    LV2Init(context, url);
                    LV2SetDelayTime(context, delayTime);
                    LV2SetNeedInitFragment(context, needInitFragment);


                    String joinStrings = LV2Utils.joinStrings(originList);
                    LV2SetQuicConfig(context, useQuic, joinStrings);
                    LV2SetInitialVideoBitrate(context, initialVideoBitrate);


                    // The settings used here are the ones captured when the first RESYNC was
                    // queued and passed along unchanged. Setters called during a retry chain only
                    // take effect on a later chain or init.
                    boolean res = LV2Start(context);

                    LV2Log.debug(TAG, "_cmdHandler_handleMessage", "case RESYNC LV2Start res[%b]", res);


                    // Listeners hear about every attempt on the command thread, whether or not the
                    // start succeeded.
                    for (Listener listener : _listeners) {
                        listener.resyncCallback();
                    }


                    // The sleep blocks the command thread for one second per attempt, so other
                    // queued commands, including LV2Close, wait behind it. An interrupt ends the
                    // chain just as success does.
                    try{
                        Thread.sleep(1000);

                        if( res) {
                            break;
                        }

                    } catch(Exception e ) {
                        break;
                    }

                    // The url is read again after the sleep because close() may have cleared it
                    // meanwhile. A null url stops the chain instead of reopening a closed stream.
                    url = _getUrl();
                    if( url == null) {
                        LV2Log.debug(TAG, "_cmdHandler_handleMessage", "RESYNC url is null before resync");
                        break;
                    }

                    // The next attempt is queued as a new message rather than looped here, so
                    // messages already waiting on the handler run between attempts.
                    _sendMsg_cmdHandler(RESYNC, context,
                            delayTime,
                            needInitFragment,
                            originList,
                            useQuic,
                            initialVideoBitrate,
                            (retryCount + 1)
                    );
                }
                break;
            default:
                break;

        }

    }

    /**
     * The varargs array becomes msg.obj. The handler indexes into it by position, so argument
     * order must match the case that reads it.
     */
    private void _sendMsg_cmdHandler(int msgType, Object... args) {
        Message msg = _cmdHandler.obtainMessage();
        msg.what = msgType;
        msg.obj = args;
        _cmdHandler.sendMessage(msg);
    }

    //call by jni native------------------------------------------------------------------------------------------------------
    private void videoEosCallback(int streamId) {
        for (Listener listener : _listeners) {
            listener.videoEosCallback(streamId);
        }
    }

    private void audioEosCallback(int streamId) {
        for (Listener listener : _listeners) {
            listener.audioEosCallback(streamId);
        }
    }

    private void videoDataCallback(byte[] data, long presentationTimeUs, long duration, long position, boolean initialized) {
        for (Listener listener : _listeners) {
            listener.videoDataCallback(data, presentationTimeUs, duration, position, initialized);
        }
    }


    private void audioDataCallback(byte[] data, long presentationTimeUs, long duration, long position, boolean initialized) {
        for (Listener listener : _listeners) {
            listener.audioDataCallback(data, presentationTimeUs, duration, position, initialized);
        }
    }

    private void repCallback(String jsonXml) {

        // The parsed list is kept in a field before listeners are notified, and replaces any
        // earlier list. close() clears it.
        _curRepInfoList = LV2Utils.getGsonXml().fromXml(jsonXml, LiveStreamerV2Mgr.RepresentationInfoList.class);

        for (Listener listener : _listeners) {
            listener.repCallback(_curRepInfoList);
        }



    }

    private void lsEventLogCallback(String pnBtag, long wallClockTime, long msAfterStart, String marker, int priority, String tag, String msg) {

        LV2Log.getInstance().eventLog(pnBtag, wallClockTime, msAfterStart, marker, priority, tag, msg);

        for (Listener listener : _listeners) {
            listener.lsEventLogCallback(pnBtag, wallClockTime, msAfterStart, marker, priority, tag, msg);
        }
    }

    /**
     * An event type that matches none of the three names notifies nobody. A null eventType throws
     * on the first listener.
     */
    private void lsPerfCounterCallback(String eventType, String name, long value) {
        for (Listener listener : _listeners) {
            if(eventType.equals("lsPerfCounterStartCallback")) {
                listener.lsPerfCounterStartCallback(name);
            }
            else if(eventType.equals("lsPerfCounterStopCallback")) {
                listener.lsPerfCounterStopCallback(name, value);
            }
            else if(eventType.equals("lsPerfCounterCountCallback")) {
                listener.lsPerfCounterCountCallback(name);
            }
        }
    }

    public class RepresentationInfoList {
        public int contentID;
        public String contentType;
        public List<RepresentationInfo> representations;
    }

    public class RepresentationInfo {
        @SerializedName("@id")
        public String id;

        @SerializedName("@bandwidth")
        public int bandwidth;

        @SerializedName("@height")
        public int height;

        @SerializedName("@width")
        public int width;
    }

    public interface Listener {

        void videoEosCallback(int streamId);
        void audioEosCallback(int streamId);
        void videoDataCallback(byte[] data, long presentationTimeUs, long duration, long position, boolean initialized);
        void audioDataCallback(byte[] data, long presentationTimeUs, long duration, long position, boolean initialized);
        void repCallback(RepresentationInfoList representationInfoList);
        void resyncCallback();

        void lsEventLogCallback(String pnBtag, long wallClockTime, long msAfterStart, String marker, int priority,
                                String tag, String msg);

        void lsPerfCounterStartCallback(String counterId);
        void lsPerfCounterStopCallback(String counterId, long count);
        void lsPerfCounterCountCallback(String counterId);

        void runHttpQuicGetCallback(String url);
    }

    private native boolean LV2JniInit();
    private native void LV2RunHttpGet(String schemeAndHost, String quicUrl, boolean forceQuic);

    private native boolean LV2Init(Object context, String url);
    private native boolean LV2SetDelayTime(Object context, long delayTime);
    private native boolean LV2SetNeedInitFragment(Object context, boolean needInitFragment);
    private native boolean LV2SetQuicConfig(Object context, boolean useQuic, String originList);
    private native boolean LV2SetInitialVideoBitrate(Object context, int initialVideoBitrate);
    private native int LV2GetCurVideoRep(Object context);
    private native boolean LV2Start(Object context);
    private native boolean LV2Close(Object context);

}
