package com.navercorp.vtech.broadcast.stats;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.navercorp.vtech.broadcast.record.CAMInfo;
import com.navercorp.vtech.broadcast.stats.model.BroadcastPolicyStats;
import com.navercorp.vtech.broadcast.stats.model.BroadcastQualityStats;
import com.navercorp.vtech.broadcast.stats.model.BwEstimationStats;
import com.navercorp.vtech.broadcast.stats.model.LiveLog;
import com.navercorp.vtech.broadcast.stats.sysinfo.NetworkInfo;
import com.navercorp.vtech.capturedevicelib.CaptureDeviceMgr;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 싱글톤 로거의 역할:
 * <p>
 * <ul>
 * <li>1. RTMP 방송 스탯을 집계</li>
 * <li>2. 특정 시점에 포스트하기</li>
 * <li>3. 수집된 데이터를 포스트</li>
 * </ul>
 *
 * <p>어플리케이션 시작 시 {@link AnalogLogger#initialize(Context, Profile, AnalogListener, Handler)}를 이용해서 초기화한다면,
 * 다음 메서드들을 통해 RTMP 방송 데이터를 기록할 수 있다:
 * <ul>
 * <li>1. {@link AnalogLogger#collectDeviceInfo(Collection, CaptureDeviceMgr)}: 장치 정보를 기록</li>
 * <li>2. {@link AnalogLogger#startStreaming(String, long)}: 방송 정보 기록 시작</li>
 * <li>3. {@link AnalogLogger#logLiveEvent(LiveLog)}: 방송 도중 발생하는 이벤트를 기록</li>
 * <li>4. {@link AnalogLogger#stopStreaming(long)}: 방송 정보 기록 종료</li>
 * <li>5. 2번부터 반복</li>
 * </ul>
 *
 * <p>어플리케이션 종료 시 {@link AnalogLogger#release()}로 리소스를 제거할 수 있다.
 *
 */
public class AnalogLogger {
    public static final class DeviceArgs {
        private final Collection<CAMInfo> camInfos;
        private final WeakReference<CaptureDeviceMgr> deviceMgrRef;

        public DeviceArgs(@NonNull Collection<CAMInfo> camList, @NonNull CaptureDeviceMgr deviceMgr) {
            camInfos = camList;
            this.deviceMgrRef = new WeakReference<>(deviceMgr);
        }

        @NonNull
        public Collection<CAMInfo> getCamInfos() {
            return camInfos;
        }

        @Nullable
        public CaptureDeviceMgr getDeviceMgr() {
            return deviceMgrRef.get();
        }
    }

    /**
     * The tag also prefixes the "not initialized" exception message.
     */
    private static final String TAG = "a";
    private static final String[] HOST_PATTERNS = new String[] {
            ".*rtmp.lip2.example.*",
            ".*rtmp.lip.example.*",
            ".*rtmp.prism.example.*",
            ".*rtmp.lip.prism.*"
    };
    /**
     * Built once in the static block and unmodifiable, so later code only reads it.
     */
    private static final Collection<Pattern> hostPatterns;

    static {
        List<Pattern> mutable = new ArrayList<>(HOST_PATTERNS.length);
        for (int i = 0, end = HOST_PATTERNS.length; i < end; i++) {
            mutable.add(Pattern.compile(HOST_PATTERNS[i]));
        }
        hostPatterns = Collections.unmodifiableCollection(mutable);
    }

    private static AnalogLogger instance = null;
    private final SharedPreferences preferences;
    private final ActivityManager activityManager;
    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;
    private final WindowManager windowManager;
    private final BroadcastPolicyStats.Builder policyStatsBuilder = new BroadcastPolicyStats.Builder();
    private final DeviceStatsCollector gpuProvider;
    private final BroadcastQualityRecorder qualityCollector;
    /**
     * -1 means not streaming; start sets both to the start time and stop resets them to -1.
     */
    private long lastPolicyTimeMs = -1, lastQualityTimeMs = -1;
    private boolean streaming = false;
    private Profile profile;
    private String contentId;
    private StatsListener.CompositeStatsListener statsPoster;
    private AnalogListener analogListener;
    private Handler analogListenerHandler;
    private PolicyCollectorThread policyCollectorThread;
    private boolean policyEnabled;
    /**
     * Runs after device data is accepted: it stores success plus the current SDK level, so device
     * data is collected again only after an OS upgrade, and it turns policy off for this session.
     */
    private Runnable onSuccessRunnable = new Runnable() {
        @Override
        public void run() {
            // Reads the current singleton, so it needs an initialized logger when the response
            // arrives.
            AnalogLogger logger = AnalogLogger.getInstance();
            logger.preferences.edit().putBoolean("succeeded_logging_device", true)
                .putInt("last_android_version", Build.VERSION.SDK_INT).apply();
            logger.policyEnabled = false;
        }
    };

    private AnalogLogger(Context context, Profile profile, @Nullable AnalogListener analogListener, @Nullable Handler analogListenerHandler) {
        preferences = context.getSharedPreferences("bcsdk_analog", Context.MODE_PRIVATE);
        activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        this.profile = profile;
        this.analogListener = analogListener;
        this.analogListenerHandler = analogListenerHandler;
        // Decided once, before setUp; setUp may later clear it if the collector thread fails to
        // start.
        policyEnabled = shouldCollectDeviceInfo();
        gpuProvider = DeviceStatsCollector.INSTANCE;
        qualityCollector = new BroadcastQualityRecorder();
    }

    /**
     * 방송 중 발생하는 이벤트로부터 방송 스텟을 집계하는 싱글톤
     * @return 초기화 시 등록한 컨텍스트를 이용하는 방송 로거
     */
    public static AnalogLogger getInstance() {
        return requireInstance();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 로거를 초기화하고 기록 메서드들을 사용할 수 있게 설정한다.
     *
     * @param context 컨텍스트
     * @param profile sid 와 device id를 포함한 프로파일
     * @param analogListener 수집된 데이터를 직접 전달받을 리스너, null 이면 로거가 직접 전송한다
     * @param analogListenerHandler 리스너 콜백이 실행될 핸들러
     * @throws IllegalArgumentException 리스너가 있는데 핸들러가 null 일 때 발생
     * @see #getInstance()
     * @see #release()
     */
    public static void initialize(Context context, Profile profile, AnalogListener analogListener,
                                  Handler analogListenerHandler) {
        // Checked before the early return, so a bad argument pair throws even when already
        // initialized.
        if (analogListener != null && analogListenerHandler == null) {
            throw new IllegalArgumentException("a Handler for callbacks should be passed if analogListener is not null");
        }
        // Runs on every call, while a second initialize otherwise keeps the first instance and
        // ignores the new arguments.
        NetworkInfo.initialize(context);
        if (instance != null) return;
        instance = new AnalogLogger(context, profile, analogListener, analogListenerHandler);
        instance.setUp();
    }

    /**
     * 로거가 초기화되었는지 반환한다.
     * @return 로거의 초기화 여부.
     */
    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * 콘텐트 아이디를 정의한다.
     * @param contentLabel 콘텐트의 레이블, null 이면 "unknown"
     * @param uniqueId 콘텐트의 고유 아이디, null 이면 임의의 UUID
     */
    public static void setContentId(String contentLabel, String uniqueId) {
        AnalogLogger logger = requireInstance();
        // Example: label null with id "42" gives "unknown:42"; both null gives "unknown:" plus a
        // new random UUID.
        logger.contentId = ((contentLabel == null) ? "unknown" : contentLabel) + ":" +
                ((uniqueId == null) ? UUID.randomUUID().toString() : uniqueId);
    }

    /**
     * RTMP 서버 정보와 버전 정보를 기록한다.
     * @param rtmpServerUrl RTMP 서버 url 값
     * @param rtmpVersion RTMP 버전 값
     */
    public static void recordRtmp(Uri rtmpServerUrl, String rtmpVersion) {
        AnalogLogger logger = requireInstance();
        Profile profile = logger.profile;
        logger.qualityCollector.setRtmpHost(rtmpServerUrl.getHost());
        // The path, which holds the stream key, is recorded only for hosts that match
        // hostPatterns.
        if (isWhitelistedHost(rtmpServerUrl)) logger.qualityCollector.setRtmpStreamKey(rtmpServerUrl.getPath());
        logger.qualityCollector.setVersions(profile.appVersion, profile.sdkVersion, rtmpVersion);
    }

    /**
     * A full match is needed, since the patterns are wrapped in ".*" at both ends.
     */
    private static boolean isWhitelistedHost(Uri rtmpServerUrl) {
        String host = rtmpServerUrl.getHost();
        for (Pattern pattern : hostPatterns) {
            if (pattern.matcher(host).matches()) return true;
        }
        return false;
    }

    /**
     * 송출 품질 정보 기록을 시작한다.
     * @param policy 송출 정책
     * @param elapsed 시작 시각 (ms)
     * @throws IllegalStateException 이미 송출중일 때 예외
     */
    public static void startStreaming(String policy, long elapsed) throws IllegalStateException {
        AnalogLogger logger = requireInstance();
        if (isStreaming()) throw new IllegalStateException("already streaming");
        if (logger.contentId == null) {
            Log.i(TAG, "content ID not set; setting the content ID to a random UUID");
            // A label "unknown" gives a content id of the form "unknown:<random UUID>".
            setContentId("unknown", null);
        }
        // begin runs before printQualityStats, so the stats first sent belong to this stream's
        // start.
        logger.qualityCollector.begin(logger.contentId, policy, elapsed);
        synchronized (logger.qualityCollector) {
            logger.printQualityStats();
        }
        // Clears the bandwidth estimate so an earlier stream's value is not carried over.
        logger.qualityCollector.setBwEstimationStats((BwEstimationStats)null);
        // Setting both times to start delays the first periodic quality print by 60 s and untyped
        // events by 10 s.
        logger.lastPolicyTimeMs = logger.lastQualityTimeMs = elapsed;
        logger.streaming = true;
    }

    /**
     * 송출 정보 기록을 종료한다.
     * @param elapsed 종료 시각 (ms)
     * @throws IllegalStateException 방송 중이지 않을 때 예외
     */
    public static void stopStreaming(long elapsed) throws IllegalStateException {
        AnalogLogger logger = requireInstance();
        if (!isStreaming()) throw new IllegalStateException("not streaming");
        // end runs before the last print so the final stats include the stop time.
        logger.qualityCollector.end(elapsed);
        synchronized (logger.qualityCollector) {
            logger.printQualityStats();
        }
        logger.lastPolicyTimeMs = logger.lastQualityTimeMs = -1;
        logger.streaming = false;
    }

    /**
     * 송출 중인지 여부
     * @return true 송출 중, false 아닐 때
     */
    public static boolean isStreaming() {
        return requireInstance().streaming;
    }

    /**
     * 로거를 해제한다.
     */
    public static void release() {
        if (!isInitialized()) return;
        AnalogLogger logger = requireInstance();
        // The thread may already have quit after publishing, so quit is called only while it is
        // alive.
        if (logger.policyCollectorThread != null && logger.policyCollectorThread.isAlive()) logger.policyCollectorThread.quit();
        logger.qualityCollector.stop();
        logger.statsPoster.onStop();
        // Cleared last; initialize may then build a new instance with new arguments.
        instance = null;
    }

    public static boolean isPolicyEnabled() {
        return requireInstance().policyEnabled;
    }

    /**
     * 카메라 목록과 캡처 장치 정보를 장치 정보 수집 스레드로 전달한다.
     * @param collection 카메라 정보 목록
     * @param deviceMgr 캡처 장치 관리자
     */
    public static void collectDeviceInfo(@NonNull Collection<CAMInfo> collection, @NonNull CaptureDeviceMgr deviceMgr) {
        AnalogLogger logger = requireInstance();
        // If device data is already sent or turned off, a leftover collector thread is stopped
        // here.
        if (!logger.policyEnabled) {
            if (logger.policyCollectorThread != null) logger.policyCollectorThread.quit();
            return;
        }
        // The thread quits after publishing or on an error, so later calls are dropped with a log.
        if (!logger.policyCollectorThread.isAlive()) {
            Log.e(TAG, "mPolicyCollectorThread is not alive; maybe device info is being collected again");
            return;
        }
        logger.policyCollectorThread.postCamInfo(collection, deviceMgr);
    }

    /**
     * GPU 정보를 장치 정보 수집 스레드로 전달한다.
     */
    public static void refreshGpuInfo() {
        AnalogLogger logger = requireInstance();
        if (!logger.policyEnabled) {
            if (logger.policyCollectorThread != null) logger.policyCollectorThread.quit();
            return;
        }
        if (!logger.policyCollectorThread.isAlive()) {
            Log.e(TAG, "mPolicyCollectorThread is not alive; maybe device info is being collected again");
            return;
        }
        // Runs on the calling thread, so the GL vendor and renderer come from the caller's
        // context.
        final String gpu = logger.gpuProvider.getGlVendorAndRenderer();
        logger.policyCollectorThread.postGpu(gpu);
    }

    /**
     * 대역폭 추정 결과를 현재 네트워크 정보와 함께 기록한다.
     * @param estimatedBandwidth 추정 대역폭
     * @param estimationTime 추정 시간
     */
    public static void reportBandwidth(long estimatedBandwidth, long estimationTime) {
        AnalogLogger logger = requireInstance();
        BwEstimationStats stats = new BwEstimationStats(NetworkInfo.getCurrentNetwork(logger.connectivityManager,
                logger.telephonyManager));
        stats.setEstimationTime(estimationTime, estimatedBandwidth);
        logger.qualityCollector.setBwEstimationStats(stats);
    }

    /**
     * 송출 이벤트를 기록한다. 이벤트 타입이 없는 로그는 마지막 기록 후 10초가 지났을 때만 기록된다.
     * @param log 송출 이벤트 로그
     * @return 기록 여부
     * @throws IllegalStateException 방송 중이지 않을 때 예외
     */
    public static boolean logLiveEvent(@NonNull LiveLog log) throws IllegalStateException {
        AnalogLogger logger = requireInstance();
        if (!isStreaming())  throw new IllegalStateException("not streaming");

        long currentTimeMillis = System.currentTimeMillis();
        // The due check runs first; a log that is not due is never added and leaves the timers
        // alone.
        return logger.isLiveEventDue(log, currentTimeMillis) && logger.recordLiveLog(log, currentTimeMillis);
    }

    private static AnalogLogger requireInstance() {
        if (!isInitialized()) throw new IllegalStateException(TAG + " : not initialized");
        return instance;
    }

    private boolean shouldCollectDeviceInfo() {
        boolean success = preferences.getBoolean("succeeded_logging_device", false);
        // True when the stored level is below the current OS level; -1 means none was stored.
        boolean currVer = preferences.getInt("last_android_version", -1) < Build.VERSION.SDK_INT;
        // Collect if no earlier send succeeded or the OS was upgraded since the last success.
        return !success || currVer;
    }

    private void setUp() {
        statsPoster = new StatsListener.CompositeStatsListener();
        statsPoster.addListener(createReporter());
        statsPoster.onStart();
        qualityCollector.start();
        if (policyEnabled) {
            policyCollectorThread = new PolicyCollectorThread("AnalogLogger.PolicyCollector");
            policyCollectorThread.start();
            // Waits up to 1000 ms for the thread's handler; on timeout, policy is off and the
            // thread is left running.
            if (!policyCollectorThread.awaitReady(1000)) {
                Log.e(TAG, "waiting for mPolicyCollectorThread timed out; deactivating device info collector");
                policyEnabled = false;
            }
        }
        policyStatsBuilder.setDeviceId(profile.deviceId);
        qualityCollector.setDeviceId(profile.deviceId);
        policyStatsBuilder.setSid(profile.serviceId);
        qualityCollector.setServiceId(profile.serviceId);
    }

    private StatsListener createReporter() {
        String policyUrl, qualityUrl;
        boolean dev = profile.environment == Profile.Environment.DEV;
        policyUrl = dev ? "https://dev-global.stats.example/analogG/analog/broadcast/device"
                : "https://global.stats.example/analogG/analog/broadcast/device";
        qualityUrl = dev ? "https://dev-global.stats.example/analogG/analog/broadcast/quality"
                : "https://global.stats.example/analogG/analog/broadcast/quality";

        // With a listener, the app carries out the sends; otherwise this class posts them over
        // HTTP itself.
        return (analogListener != null)
            ? new HttpStatsReporter(analogListener, analogListenerHandler, policyUrl, qualityUrl, onSuccessRunnable)
            : new HttpAnalogSender.SenderBuilder().setPolicyUrl(policyUrl).setQualityUrl(qualityUrl).setOnSuccessCallback(onSuccessRunnable).build();
    }

    private boolean recordLiveLog(@NonNull LiveLog log, long currentTimeMillis) {
        synchronized (qualityCollector) {
            boolean added = qualityCollector.addLiveLog(log);
            // Any recorded event resets the 10 s window for untyped events, even if addLiveLog
            // returned false.
            lastPolicyTimeMs = currentTimeMillis;
            // Example: with the last quality print at t=0, an event at t=60000 ms prints and moves
            // the mark to 60000.
            if (shouldPrintQuality(currentTimeMillis)) {
                printQualityStats();
                lastQualityTimeMs = currentTimeMillis;
            }
            return added;
        }
    }

    private boolean isLiveEventDue(@NonNull LiveLog log, long currentTimeMillis) {
        // Typed events always pass; untyped ones need 10000 ms since the last recorded event.
        return (log.getEventType() != null) || currentTimeMillis >= lastPolicyTimeMs + 10_000;
    }

    private boolean publishPolicyIfComplete() {
        // Sends only after both camera data and GPU have been set, which may come in either order.
        if (!policyStatsBuilder.hasAll()) return false;
        printPolicyStats();
        // Called from the collector thread, so after one send the thread stops taking messages.
        policyCollectorThread.quit();
        return true;
    }

    private boolean shouldPrintQuality(long currentTimeMillis) {
        return currentTimeMillis >= lastQualityTimeMs + 60_000;
    }

    private boolean printPolicyStats() {
        // Thrown, not caught, because the check sits outside the try.
        if (!policyEnabled) throw new UnsupportedOperationException("configured to not collect policy-related data");
        try {
            BroadcastPolicyStats policyStats = buildPolicyStats();
            statsPoster.onPolicyStats(policyStats);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "an error occurred while printing the stats about streaming policy", e);
            return false;
        }
    }

    @Nullable
    private BroadcastPolicyStats buildPolicyStats() throws IllegalStateException {
        // Building can throw IllegalStateException; printPolicyStats catches and logs it.
        return (!policyEnabled) ? null : policyStatsBuilder.build();
    }

    /**
     * Callers hold the qualityCollector lock, so finish and the send do not overlap with
     * addLiveLog.
     */
    private boolean printQualityStats() {
        try {
            BroadcastQualityStats stats = qualityCollector.finish();
            statsPoster.onQualityStats(stats);
            return true;
        } catch (Exception e) {
            Log.e(TAG, "an error occurred while printing the stats about streaming quality", e);
            return false;
        }
    }

    public final class PolicyCollectorThread extends HandlerThread {
        /**
         * Opened in onLooperPrepared; awaitReady blocks on it until the handler exists.
         */
        private ConditionVariable ready = new ConditionVariable(false);
        private Handler handler;

        public PolicyCollectorThread(String name) {
            super(name);
        }

        public void postCamInfo(@NonNull Collection<CAMInfo> list, @NonNull CaptureDeviceMgr deviceMgr) {
            // Needs the handler from onLooperPrepared; setUp waits for it before this can be
            // called.
            Message msg = handler.obtainMessage(/* msg type */ 0x01, new DeviceArgs(list, deviceMgr));
            handler.sendMessage(msg);
        }

        public void postGpu(String gpu) {
            Message msg = handler.obtainMessage(/* msg type */ 0x02, gpu);
            handler.sendMessage(msg);
        }

        @Override
        public void onLooperPrepared() {
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    try {
                        switch (msg.what) {
                            case 0x01:
                                applyCamInfo((DeviceArgs)msg.obj);
                                break;
                            case 0x02:
                                applyGpu((String)msg.obj);
                                break;
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "an error occurred while collecting the information related to the streaming policy", e);
                        // Any collection error ends the looper, so later posts are ignored and
                        // collection is not retried.
                        getLooper().quit();
                    }
                }
            };
            ready.open();
        }

        private void applyCamInfo(DeviceArgs args) {
            Collection<CAMInfo> camInfos = args.getCamInfos();
            CaptureDeviceMgr deviceMgr = args.getDeviceMgr();
            // The manager is held weakly; if it was collected, these camera data are dropped.
            if (deviceMgr == null) return;
            gpuProvider.collectStats(activityManager, windowManager, camInfos, deviceMgr, policyStatsBuilder);
            publishPolicyIfComplete();
        }

        private void applyGpu(String gpu) {
            policyStatsBuilder.setGpu(gpu);
            publishPolicyIfComplete();
        }

        public boolean awaitReady(long timeoutMs) {
            return ready.block(timeoutMs);
        }
    }
}
