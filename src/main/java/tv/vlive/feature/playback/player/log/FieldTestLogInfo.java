package tv.vlive.feature.playback.player.log;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.naver.media.nplayer.NPlayer;
import com.naver.vapp.VApplication;
import com.naver.vapp.utils.LogManager;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.functions.Functions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

import tv.vlive.feature.playback.PlaybackSettings;
import tv.vlive.util.Logger;

/**
 * Collects playback statistics for field test logging.
 */
public class FieldTestLogInfo {
    private static final String LOG_TAG = "[FIELD_TEST]";
    private static final int MIN_PLAYBACK_MS = 30 * 1000;
    private static SimpleDateFormat dateFormat;

    private Logger log = Logger.forTag(LOG_TAG);

    private String sessionId;
    private String carrierCountry, carrierMcc, carrierMnc;
    private String uri, serverAddress;
    public String protocol, quality = "", type;
    private long startTime, initialBufferingTime;
    private int bufferingCount, errorCount, width, height, videoBitrateChangedCount;
    private long totalBufferingTime, bufferingStartTime, bandwidth, lastBandwidthTime, bitrates, lastBitrateTime;
    private NPlayer.State lastState;
    private boolean roaming;
    private String networkType;
    public boolean paid, special;
    public long videoSeq;
    public String videoTitle;
    private String extraInfo;
    private String popName;

    public FieldTestLogInfo(Context context) {
        sessionId = UUID.randomUUID().toString();
        carrierCountry = PlaybackSettings.getCarrierCountry(context);
        carrierMcc = PlaybackSettings.getCarrierMcc(context);
        carrierMnc = PlaybackSettings.getCarrierMnc(context);
        popName = PlaybackSettings.getPopName(context);
        startTime = System.currentTimeMillis();
    }

    /**
     * Fills in roaming and networkType as side effects, then emits the type on the main thread. It
     * uses the same classification as the quality logger, falling back to "wifi" when anything
     * fails.
     */
    public Observable<Object> getNetworkStateObservable(final Context context) {
        log.info("initNetworkInfo");
        return Observable.create((ObservableOnSubscribe<Object>) emitter -> {
            String networkType;
            try {
                TelephonyManager telephonyManager = (TelephonyManager)
                        context.getSystemService(Context.TELEPHONY_SERVICE);
                roaming = (telephonyManager != null
                        && telephonyManager.isNetworkRoaming());
            } catch (Exception e) {
                roaming = false;
            }

            try {
                networkType = "wifi";
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (ni != null && ni.isConnected()) { // case wifi
                        networkType = "wifi";
                    } else {
                        ni = cm.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
                        if (ni != null && ni.isConnected()) { // case lan
                            networkType = "lan";
                        } else {
                            ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIMAX);
                            if (ni != null && ni.isConnected()) { // case wimax or etc
                                networkType = "3g";
                            } else {
                                ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                                if (ni != null && ni.isConnected() && ni.getSubtype()
                                        == TelephonyManager.NETWORK_TYPE_LTE) {
                                    networkType = "lte";
                                } else { // case 3g or etc
                                    networkType = "3g";
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                networkType = "wifi";
            }
            this.networkType = networkType;

            emitter.onNext(networkType);
            emitter.onComplete();
        })
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler());
    }

    /**
     * Called when player request buffering
     */
    public void onBuffering() {
        log.info("onBuffering");
        bufferingCount++;
    }

    /**
     * Called when error has occurred
     */
    public void onError() {
        log.info("onError");
        errorCount++;
    }

    /**
     * Called when first frame is drown
     */
    public void onFirstFrameDrown() {
        log.info("onFirstFrameDrown");
        // Measured from construction or copy time, not from when the URL was set.
        initialBufferingTime = System.currentTimeMillis() - startTime;
    }

    private boolean sent;

    /**
     * Sends at most once per instance. It is marked sent even when building the JSON fails, so a
     * failed log is not retried.
     */
    public void sendLog() {
        if (sent) {
            return;
        }

        JSONObject json = new JSONObject();
        try {
            fillLogJson(json);
            LogManager.log(LogManager.LogType.DEBUG, LOG_TAG, json.toString());
            log.info("sendLog:" + json.toString());
        } catch (Exception e) {
            // ignore exception
        }
        sent = true;
    }

    /**
     * The first call only seeds the average and its time. Later calls blend the new value by
     * elapsed time and count as changes.
     */
    public void onVideoBitrateChanged(long bitrateBps) {
        log.info("onVideoBitrateChanged:" + bitrateBps / 1000);
        if (lastBitrateTime <= 0) {
            lastBitrateTime = System.currentTimeMillis();
            bitrates = bitrateBps;
            return;
        }
        videoBitrateChangedCount++;
        bitrates = FieldTestLogUtils.weightedAverage(bitrateBps, bitrates, lastBitrateTime);
    }

    /**
     * Continues a session: the averages are carried over but their clocks restart at now, so the
     * next update weights from the split point. errorCount and the sent flag start fresh.
     */
    FieldTestLogInfo(FieldTestLogInfo from) {
        startTime = System.currentTimeMillis();
        type = from.type;
        carrierCountry = from.carrierCountry;
        carrierMcc = from.carrierMcc;
        carrierMnc = from.carrierMnc;
        uri = from.uri;
        serverAddress = from.serverAddress;
        protocol = from.protocol;
        extraInfo = from.extraInfo;
        quality = from.quality;
        bufferingCount = from.bufferingCount;
        videoSeq = from.videoSeq;
        videoTitle = from.videoTitle;
        roaming = from.roaming;
        networkType = from.networkType;
        initialBufferingTime = from.initialBufferingTime;
        width = from.width;
        height = from.height;
        bandwidth = from.bandwidth;
        lastBandwidthTime = startTime;
        bitrates = from.bitrates;
        lastBitrateTime = startTime;
        videoBitrateChangedCount = from.videoBitrateChangedCount;
        totalBufferingTime = from.totalBufferingTime;
        sessionId = from.sessionId;
        popName = from.popName;
        paid = from.paid;
        special = from.special;
    }

    @SuppressLint("CheckResult")
    public void setUrl(Uri url) {
        log.info("setUrl:" + url);
        this.uri = url.toString();
        // The host is resolved in the background and shown in a toast. The subscription is not
        // kept, so it cannot be cancelled.
        FieldTestLogUtils.lookupHostAddress(url.getHost())
                .subscribeOn(RxSchedulers.backgroundScheduler())
                .observeOn(RxSchedulers.mainThreadScheduler())
                .subscribe(address -> {
                    serverAddress = address;
                    Toast.makeText(VApplication.getAppContext(), "ip:" + serverAddress, Toast.LENGTH_LONG).show();
                }, Functions.emptyConsumer());
    }

    public void onPlayerStateChanged(NPlayer.State state) {
        if (state == NPlayer.State.BUFFERING) {
            log.info("onBuffering");
            bufferingStartTime = System.currentTimeMillis();
            bufferingCount++;
        } else if (lastState == NPlayer.State.BUFFERING) {
            long bufferingTime = System.currentTimeMillis() - bufferingStartTime;
            totalBufferingTime += bufferingTime;
        }
        lastState = state;
    }

    public void onVideoSizeChanged(int width, int height) {
        log.info("onVideoSizeChanged:" + height);
        this.width = width;
        this.height = height;
    }

    public void onBandwidthUpdate(long bandwidthBps) {
        log.info("onBandwidthUpdate:" + bandwidthBps / 1000);
        // A time of zero or less means no sample yet, so the first value is taken as is.
        if (lastBandwidthTime <= 0) {
            lastBandwidthTime = System.currentTimeMillis();
            bandwidth = bandwidthBps;
        } else {
            bandwidth = FieldTestLogUtils.weightedAverage(bandwidthBps, bandwidth, lastBandwidthTime);
        }
    }

    /**
     * True once 30 s have passed since construction or copy.
     */
    public boolean isPlaybackLongEnough() {
        return (System.currentTimeMillis() - startTime) >= MIN_PLAYBACK_MS;
    }

    private void fillLogJson(JSONObject json) throws Exception {
        // The formatter is static and created lazily. SimpleDateFormat is not thread-safe, so
        // calls are expected on one thread.
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        }
        json.put("playbackStartDate", dateFormat.format(new Date(startTime)));
        json.put("type", type);
        json.put("ssid", sessionId);
        json.put("pop", popName);
        json.put("paid", paid);
        json.put("special", special);
        json.put("gcc", carrierCountry);
        json.put("mcc", carrierMcc);
        json.put("mnc", carrierMnc);
        json.put("uri", uri);
        json.put("serverAddress", serverAddress);
        json.put("protocol", protocol);
        json.put("resolution", height);
        json.put("quality", quality);
        json.put("bufferingCount", bufferingCount);
        json.put("videoSeq", videoSeq);
        json.put("videoTitle", videoTitle);
        json.put("roam", roaming ? "Y" : "N");
        json.put("networkType", networkType);
        json.put("initialBufferingTime", initialBufferingTime);
        json.put("errorCount", errorCount);
        json.put("bandWidth(kbps)", bandwidth / 1000);
        json.put("bitrates(kbps)", bitrates / 1000);
        json.put("videoBitrateChangedCount", videoBitrateChangedCount);
        json.put("totalBufferingTime(s)", totalBufferingTime / 1000d);
        json.put("averageBufferingTime(s)",
                bufferingCount == 0 ? 0.0 : (float) (totalBufferingTime / bufferingCount) / 1000d);
    }
}
