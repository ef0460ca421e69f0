package tv.vlive.feature.playback.player.log;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.naver.media.nplayer.DecoratablePlayer;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.TrackInfo;
import com.naver.media.nplayer.source.PlaybackParams;
import com.naver.media.nplayer.source.Protocol;
import com.naver.media.nplayer.source.Source;
import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.common.VideoModelKt;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.vlive.api.core.Config;
import tv.vlive.api.core.Enabled;
import tv.vlive.api.core.ParserClass;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.playback.PlaybackSettings;
import tv.vlive.feature.playback.model.VideoTrack;
import tv.vlive.feature.playback.player.VLivePlayer;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.util.Logger;

/**
 * Decorates an NPlayer to send sampled playback-quality logs: one init request once a frame has
 * rendered and a bitrate is known, then a quality report every 10 seconds while playing.
 */
public class AnalogPlayer extends DecoratablePlayer {
    private static final int LOG_VERSION = 2;
    private static final String SERVICE_ID = "VLIVE";
    private static final int INITIAL_VALUE = 0;

    private static final Logger LOG = Logger.create(AnalogPlayer.class);

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Context context;
    private PlaybackSource playbackSource;
    private VideoModel videoModel;

    private String sessionId;
    private String contentId;
    private String userId;
    private long startTime;
    private int bufferingCount;
    private int failoverCount;
    private long bitrateTimeSum;
    private long currentBitrate;
    private long lastBitrateTimestamp;
    private long firstBitrateTimestamp;
    private int lastQualityBitrate;
    private boolean renderedFirstFrame;
    private TrackInfo currentTrack;
    private long bandwidthBps;
    private int pendingResolution;
    private boolean roaming;
    private String networkType;

    // sampling state
    private boolean loggable;
    private boolean initSending;
    private boolean initSent;
    private long trafficCount;
    private long trafficSizeSum;
    private long trafficDurationSum;

    public AnalogPlayer(Context context, NPlayer player) {
        super(player);
        this.context = context;
    }

    /**
     * Every guard must pass. initSending stops a second request while one is in flight, and
     * initSent stops a repeat after success. Both the first frame and the first bitrate sample are
     * needed, so whichever of the two arrives last triggers the send.
     */
    private void trySendInit(String event) {
        LOG.verbose("trySendInit: '"
                + event
                + "' loggable=" + loggable
                + ", initSent=" + initSent
                + ", initSending=" + initSending
                + ", renderedFirstFrame=" + renderedFirstFrame
                + ", bitrateFirstTimestamp=" + firstBitrateTimestamp);
        if (!loggable) {
            return;
        }
        if (initSending) {
            return;
        }
        if (initSent) {
            return;
        }
        if (!renderedFirstFrame) {
            return;
        }
        if (firstBitrateTimestamp == 0) {
            return;
        }
        sendInit();
    }

    /**
     * Time-weighted average bitrate since the first sample, folding in the segment still running
     * up to now. Example: 2,000,000 bps for 4 s then 1,000,000 bps for 6 s gives 14,000,000,000 /
     * 10,000 ms / 1000 = 1400. Returns 0 when no sample exists yet.
     */
    private int computeBitrate() {
        int bitrate;
        if (firstBitrateTimestamp == 0) {
            bitrate = 0;
        } else {
            long now = System.currentTimeMillis();
            bitrateTimeSum += currentBitrate * (now - lastBitrateTimestamp);
            // Dividing bit-milliseconds by milliseconds gives bps, and the final division by 1000
            // turns that into kbps. If now equals firstBitrateTimestamp, this divides by zero and
            // throws ArithmeticException.
            bitrate = (int) (bitrateTimeSum / (now - firstBitrateTimestamp) / 1000);
        }
        return bitrate;
    }

    private void initLogging() {
        LOG.verbose("init...");
        // Sampling is decided once per source, so a session is either fully logged or not logged
        // at all.
        loggable = isSampled();
        if (!loggable) {
            return;
        }
        startTime = System.currentTimeMillis();
        trySendInit("init");
    }

    /**
     * Logs this session with a probability of rate percent. nextInt(100)+1 is in 1..100, so 0
     * never logs and 100 or more always logs. Any failure while reading the rate counts as not
     * sampled.
     */
    private boolean isSampled() {
        try {
            int rate = GpopValue.optional_etc_analog_rate.getInt(context, 0);
            LOG.info("application rate: " + rate);
            if (rate < new Random().nextInt(100) + 1) {
                LOG.debug("Ignored... rate=" + rate);
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Flag 8 marks the ultra-low-latency variant. It is the same flag that adds "+ULL" to the
     * reported protocol.
     */
    private boolean isDashLowLatency() {
        return playbackSource != null
                && playbackSource.getProtocol() == Protocol.DASH
                && playbackSource.hasFlags(8);
    }

    /**
     * Classifies the connection in priority order: wifi, lan, wimax (reported as "3g"), mobile LTE
     * ("lte"), and anything else "3g". It falls back to "wifi" on failure or when there is no
     * ConnectivityManager.
     */
    private void updateNetworkState() {
        try {
            boolean roaming = false;
            TelephonyManager telephonyManager = (TelephonyManager)
                    this.context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null
                    && telephonyManager.isNetworkRoaming()) {
                roaming = true;
            }
            this.roaming = roaming;
        } catch (Exception e) {
            // This assigns the local variable, not the field, so after an exception the field
            // keeps its previous value.
            roaming = false;
        }
        try {
            String networkType = "wifi";
            ConnectivityManager cm = (ConnectivityManager)
                    this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (ni != null && ni.isConnected()) {
                    networkType = "wifi";
                } else {
                    ni = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                    if (ni != null && ni.isConnected()) {
                        // case lan
                        networkType = "lan";
                    } else {
                        ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
                        if (ni != null && ni.isConnected()) {
                            networkType = "3g";
                        } else {
                            ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                            if (ni != null && ni.isConnected()
                                    && ni.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE) {
                                networkType = "lte";
                            } else {
                                networkType = "3g";
                            }
                        }
                    }
                }
            }
            this.networkType = networkType;
        } catch (Exception e) {
            this.networkType = "wifi";
        }
    }

    /**
     * Refreshes the network state off the main thread, then emits once on the main thread so the
     * send that follows reads fresh roaming and networkType values.
     */
    private Observable<Object> networkStateObservable() {
        return Observable
                .create((ObservableOnSubscribe<Object>) emitter -> {
                    updateNetworkState();
                    if (emitter.isDisposed()) {
                        return;
                    }
                    emitter.onNext("");
                    emitter.onComplete();
                })
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }

    private void startQualityReporting() {
        LOG.verbose("quality...");
        // Reports only while playback is active and playWhenReady is set. A paused or stopped
        // player skips a tick instead of sending stale counters.
        disposables.add(Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(RxSchedulers.mainThreadScheduler())
                .filter(sec -> getPlaybackState().isPlaying() && getPlayWhenReady())
                .flatMap(sec -> networkStateObservable())
                .subscribe(
                        ip -> sendQuality(),
                        Functions.emptyConsumer()));
    }

    private void resetBitrateState() {
        bitrateTimeSum = 0;
        currentBitrate = 0;
        lastBitrateTimestamp = 0;
        firstBitrateTimestamp = 0;
    }

    private void sendQuality() {
        JSONObject params = new JSONObject();
        try {
            fillLogParams(params, playbackSource, videoModel, false);
            if (LOG.isEnabled()) {
                LOG.verbose(params.toString(2));
            }
            // Errors in the request are only logged. Counters were already cleared by
            // fillQualityParams, so a failed report loses that interval's data.
            disposables.add(ApiManager.get(context, RxAnalog.class)
                    .quality(RequestBody.create(MediaType.parse("application/json"), params.toString()))
                    .subscribeOn(RxSchedulers.backgroundScheduler())
                    .observeOn(RxSchedulers.mainThreadScheduler())
                    .subscribe(
                            response -> LOG.info("Analog.quality success"),
                            error -> LOG.error("Analog.quality error: " + error)));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void sendInit() {
        LOG.verbose("sendInit...");
        // Set before the async chain starts, so callbacks that arrive during the network lookup do
        // not start a second init.
        initSending = true;
        disposables.add(networkStateObservable()
                .map(ip -> {
                    JSONObject params = new JSONObject();
                    fillLogParams(params, playbackSource, videoModel, true);
                    if (LOG.isEnabled()) {
                        LOG.verbose(params.toString(2));
                    }
                    return params.toString();
                })
                .flatMap(params -> ApiManager.get(context, RxAnalog.class)
                        .init(RequestBody.create(MediaType.parse("application/json"), params))
                        .subscribeOn(RxSchedulers.backgroundScheduler())
                        .observeOn(RxSchedulers.mainThreadScheduler()))
                .subscribe(response -> {
                    LOG.info("Analog.init success");
                    initSending = false;
                    initSent = true;
                    // Quality reporting starts only after a successful init, so every quality
                    // report carries a sessionId created by init.
                    startQualityReporting();
                }, error -> {
                    // Only initSending is cleared on error, so a later trigger such as a bandwidth
                    // change can retry the init.
                    initSending = false;
                    LOG.error("Analog.init error: " + error);
                }));
    }

    @Override
    public void loadSource(Source dataSource) {
        if (dataSource instanceof PlaybackSource) {
            this.playbackSource = (PlaybackSource) dataSource;
            videoModel = this.playbackSource.getObject(VideoModel.class);
            if (playbackSource != null
                    && playbackSource.isLoggable()
                    && videoModel != null) {
                initLogging();
            }
        }
        super.loadSource(dataSource);
    }

    @Override
    public boolean onFirstFrameRendered() {
        renderedFirstFrame = true;
        trySendInit("RenderedFirstFrame");
        // Returns false so the event is not consumed and still reaches the other listeners.
        return false;
    }

    @Override
    public void onReset() {
        LOG.verbose("reset...");
        disposables.clear();
        sessionId = null;
        contentId = null;
        userId = null;
        startTime = INITIAL_VALUE;
        bufferingCount = INITIAL_VALUE;
        failoverCount = INITIAL_VALUE;
        resetBitrateState();
        lastQualityBitrate = INITIAL_VALUE;
        renderedFirstFrame = false;
        currentTrack = null;
        bandwidthBps = INITIAL_VALUE;
        pendingResolution = INITIAL_VALUE;
        roaming = false;
        networkType = null;

        // sampling
        loggable = false;
        initSending = false;
        initSent = false;
    }

    @Override
    public boolean onInfo(int what, Bundle extra) {
        // Event 2 on low-latency DASH takes its bitrate from the selected video track, because no
        // bandwidth estimate is used there.
        if (what == 2
                && isDashLowLatency()
                && (currentTrack = getTrackInfo(1)) != null) {
            if (firstBitrateTimestamp == 0) {
                firstBitrateTimestamp = System.currentTimeMillis();
                lastBitrateTimestamp = firstBitrateTimestamp;
            }
            currentBitrate = currentTrack.getBitrate();
        }
        if (extra != null) {
            if (what == 12) {
                // The class loader must be set before getParcelable, otherwise TrackInfo cannot be
                // unmarshalled from the Bundle.
                extra.setClassLoader(TrackInfo.class.getClassLoader());
                currentTrack = extra.getParcelable("trackInfo");
                // Only tracks of type 1 are kept, which matches the video track fetched through
                // getTrackInfo(1) elsewhere.
                if (currentTrack != null
                        && currentTrack.getType() != 1) {
                    currentTrack = null;
                }
            } else if (what == 13) {
                // Event 13 is a bandwidth estimate. The first positive value starts the
                // time-weighted average, and each later value closes the previous interval at the
                // old rate before switching.
                bandwidthBps = extra.getLong("bandwidthBps", 0);
                long now = System.currentTimeMillis();
                if (firstBitrateTimestamp == 0) {
                    // Zero or missing estimates do not start measurement, so init keeps waiting
                    // for a real sample.
                    if (bandwidthBps > 0) {
                        lastBitrateTimestamp = now;
                        firstBitrateTimestamp = now;
                        currentBitrate = bandwidthBps;
                        if (!initSent) {
                            trySendInit("Bandwidth changed");
                        }
                    }
                } else {
                    // accumulate bitrate for bandwidth update
                    bitrateTimeSum += currentBitrate * (now - lastBitrateTimestamp);
                    lastBitrateTimestamp = now;
                    currentBitrate = bandwidthBps;
                }
            }
        }
        return super.onInfo(what, extra);
    }

    @Override
    public void onStateChanged(boolean playWhenReady, NPlayer.State state) {
        if (state == NPlayer.State.BUFFERING) {
            bufferingCount++;
        }
    }

    @Override
    public boolean onVideoSizeChanged(int videoWidth, int videoHeight, float pixelWidthHeightRatio) {
        // The height is kept as the fallback resolution for when the current track reports none.
        pendingResolution = videoHeight;
        return false;
    }

    @Override
    public boolean onCustomEvent(String action, Bundle extra) {
        if ("com.naver.media.nplayer.ACTION_FAILOVER".equals(action)) {
            LOG.debug("error: " + (extra != null
                    ? new NPlayerException(extra).toString()
                    : "Unknown"));
            failoverCount++;
        } else if (VLivePlayer.ACTION_LOAD_COMPLETED.equals(action) && extra != null) {
            trafficCount++;
            // The field named bytes is summed here and later divided by 8 for "tsds".
            trafficSizeSum += extra.getLong(VLivePlayer.EXTRAS_BYTES_LOADED);
            trafficDurationSum += extra.getLong(VLivePlayer.EXTRAS_LOAD_DURATION_MS);
        }
        return super.onCustomEvent(action, extra);
    }

    /**
     * When isInit is set, this creates the session id and caches the content and user ids, which
     * later quality reports reuse. A negative user sequence means no login, so the device IP
     * stands in as uid.
     */
    private void fillLogParams(JSONObject json, PlaybackSource dataSource, VideoModel videoModel, boolean isInit)
            throws Exception {
        if (isInit) {
            sessionId = UUID.randomUUID().toString();
            contentId = String.valueOf(videoModel.getVideoSeq());
            int userSeq = LoginManager.getUserSeq();
            userId = userSeq < 0 ? NetworkUtil.getIpAddress(true) : String.valueOf(userSeq);
        }
        json.put("sid", SERVICE_ID);
        json.put("cid", contentId);

        if (!VideoModelKt.isLive(videoModel)) {
            json.put("vid", videoModel.getVideoId());
        }
        json.put("pt", "v_a");
        json.put("pv", "4.9.7");
        json.put("os", "android");
        json.put("osv", Build.VERSION.RELEASE);
        json.put("uid", userId);
        json.put("gcc", PlaybackSettings.getCarrierCountry(context));
        json.put("mcc", PlaybackSettings.getCarrierMcc(context));
        json.put("mnc", PlaybackSettings.getCarrierMnc(context));
        json.put("roam", roaming ? "Y" : "N");
        json.put("pop", PlaybackSettings.getPopName(context));

        String protocol;
        if (dataSource.getProtocol() == Protocol.HLS) {
            protocol = "HLS";
        } else if (dataSource.getProtocol() == Protocol.DASH) {
            protocol = "DASH";
        } else {
            protocol = "HTTP";
        }
        if (dataSource.hasFlags(8)) {
            protocol = protocol + "+ULL";
        }
        json.put("prtc", protocol);
        json.put("cdn", dataSource.getUri().getHost());
        // Time since initLogging, in ms. For init this is the delay until the first report; later
        // reports show total session age.
        json.put("qit", (System.currentTimeMillis() - startTime));

        fillQualityParams(json, playbackSource, videoModel);
    }

    /**
     * Read-and-reset: the bitrate accumulator, buffering, failover and traffic counters all
     * restart after each call, so every report covers only the interval since the previous one.
     */
    private void fillQualityParams(JSONObject json, PlaybackSource dataSource, VideoModel videoModel) throws JSONException {
        json.put("ts", (int) (System.currentTimeMillis() / 1000));
        // Flag 2 sources leave out the "sos" playback position.
        if (!dataSource.hasFlags(2)) {
            json.put("sos", getCurrentPosition() / 1000);
        }
        if (networkType == null) {
            networkType = "wifi";
        }
        json.put("ns", networkType);
        json.put("hb", Math.round(getBufferedPosition() / 1000f));

        String qualityType;
        TrackInfo videoTrack = getTrackInfo(1);
        // A video track that is not adaptive reports FIXED. Otherwise a live stream tracking its
        // playlist below the full fraction counts as ABR-BUSY, and the adaptive policy picks
        // between ABR and ABR-BUFFER.
        if (videoTrack != null && !videoTrack.hasSubTracks()) {
            qualityType = "FIXED";
        } else {
            PlaybackParams playbackParams = dataSource.getPlaybackParams();
            if (videoModel != null
                    && VideoModelKt.isLive(videoModel)
                    && dataSource.getFloatExtra("source.playlist_tracking_fraction", 1.0F) < 1.0F) {
                qualityType = "ABR-BUSY";
            } else if (playbackParams.getAdaptivePolicy() == 1) {
                qualityType = "ABR";
            } else {
                qualityType = "ABR-BUFFER";
            }
        }
        json.put("qtype", qualityType);

        String quality;
        int resolution = 0;
        int bitrate = 0;
        if (currentTrack != null) {
            resolution = currentTrack.getVideoHeight();
            bitrate = currentTrack.getBitrate();
        }
        // Without a resolution from the track, the last video height is used and the bitrate is
        // dropped so the label holds no mismatched rate.
        if (resolution <= 0) {
            resolution = pendingResolution;
            bitrate = 0;
        }
        quality = VideoTrack.formatQualityLabel(resolution, bitrate);

        int measuredBitrate = computeBitrate();
        resetBitrateState();
        int currentBitrate;
        // An interval with no bandwidth sample repeats the last measured bitrate instead of
        // reporting 0.
        if (measuredBitrate == 0) {
            currentBitrate = Math.max(lastQualityBitrate, 0);
        } else {
            currentBitrate = Math.max(measuredBitrate, 0);
            lastQualityBitrate = measuredBitrate;
        }
        json.put("br", currentBitrate);
        json.put("q", quality.toUpperCase(Locale.US));
        json.put("bc", bufferingCount);
        json.put("ec", failoverCount);
        json.put("bg", 0);

        json.put("lv", LOG_VERSION);
        json.put("ssid", sessionId);

        json.put("tsc", trafficCount);
        json.put("tsds", (trafficSizeSum / 8) /* byte(bits/8)*/);
        json.put("tsdt", trafficDurationSum);

        trafficCount = 0;
        trafficSizeSum = 0;
        trafficDurationSum = 0;

        bufferingCount = INITIAL_VALUE;
        failoverCount = INITIAL_VALUE;
    }

    @Config(
            hmac = Enabled.True,
            defaultQuery = Enabled.False,
            defaultHeaders = {},
            parserClass = ParserClass.Content
    )
    public interface RxAnalog {
        @POST("/analogG/analog/playback/init")
        Observable<String> init(@Body RequestBody body);

        @POST("/analogG/analog/playback/quality")
        Observable<String> quality(@Body RequestBody requestBody);
    }
}
