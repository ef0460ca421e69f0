package tv.vlive.feature.playback.player;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.model.ad.AdExposurePolicy;
import com.naver.vapp.model.ad.VastAdNodeModel;
import com.naver.vapp.model.ad.VastMediaFileNodeModel;

import java.util.Set;

import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.source.AdSource;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.vast.VastApi;

/**
 * 광고재생을 담당한다.
 * 광고재생중 거쳐야하는 동작들을 위임받는다.
 * <ul>
 *     <li>광고 스킵</li>
 *     <li>광고 클릭</li>
 * </ul>
 */
class AdPlayer extends BasePlayer {
    /**
     * Tracking logs go out at most once per ad; these sets record what was already sent and are
     * cleared only by reset().
     */
    private final VastApi vastApi;
    private final Set<VastApi.LogType> sentLogTypes;
    private final Set<Integer> sentProgress;

    private VastAdNodeModel adNode;
    private VastMediaFileNodeModel mediaFile;
    private boolean adFailed;

    /**
     * Wraps a plain BasePlayer as the inner player, so the ad stream plays through it while this
     * class adds VAST tracking.
     */
    AdPlayer(@NonNull PlaybackApi api) {
        super(api);
        vastApi = new VastApi(api.getContext());
        sentLogTypes = new ArraySet<>();
        sentProgress = new ArraySet<>();
        setInnerPlayer(new BasePlayer(api));
    }

    /**
     * 광고 소스이면 광고를 불러오고, 아니면 기본 동작을 따른다.
     * @param s a new source for playback.
     */
    @Override
    protected void onSetSource(Source s) {
        if (s instanceof AdSource) {
            loadAd((AdSource) s);
        } else {
            super.onSetSource(s);
        }
    }

    /**
     * Requests the VAST document for the source; if no media file fits the resolution or the
     * request fails, the ad ends marked as failed so no COMPLETE log is sent.
     */
    private void loadAd(AdSource s) {
        addDisposables(vastApi.requestAd(s.getUri().toString(), s.getData()).subscribe(vast -> {
            // Pre-roll and mid-roll ads use different selection policies; both pick by the
            // source's resolution.
            mediaFile = s.isPreAd() ? AdExposurePolicy.selectPreAdMedia(vast, s.getResolution())
                    : AdExposurePolicy.selectMidAdMedia(vast, s.getResolution());
            if (mediaFile == null) {
                Debug.c(TAG, "No such VAST media for source: " + s);
                adFailed = true;
                setState(NPlayer.State.ENDED);
                return;
            }
            final PlaybackSource playbackSource = new PlaybackSource(mediaFile.url);
            playbackSource.ad();

            // Ad mode is switched on before the metadata and source are set, so the ad stream is
            // treated as an ad from its first state change.
            setAdMode(true);

            // set proper Metadata
            adNode = mediaFile.ad;
            VLivePlayer.Metadata m = new VLivePlayer.Metadata();
            if (!TextUtils.isEmpty(adNode.clickThroughUrl)) {
                m.clickUrl = adNode.clickThroughUrl;
            }
            // A skip offset is only published for skippable ads with a positive offset; otherwise
            // the metadata keeps its default and no skip is offered.
            if (adNode.skippable && adNode.skipOffset > 0) {
                m.skipOffset = adNode.skipOffset;
            }
            setMetadata(m);
            setSource(playbackSource);
        }, e -> {
            ThrowableExtension.printStackTrace(e);
            adFailed = true;
            setState(NPlayer.State.ENDED);
        }));
    }

    @Override
    protected void reset() {
        // Clears the once-only bookkeeping so the next ad on this player sends its own full set of
        // tracking logs.
        sentLogTypes.clear();
        sentProgress.clear();
        mediaFile = null;
        adFailed = false;
        super.reset();
    }

    @Override
    public Object handleCommand(String command, Object... params) {
        // A skip sends SKIP and then ends the ad with adFailed set, so onStateChanged does not
        // also send COMPLETE.
        if (VLivePlayer.COMMAND_SKIP_AD.equals(command)) {
            // 광고 스킵
            sendLogs(VastApi.LogType.SKIP);
            // end the ad right away
            adFailed = true;
            setState(NPlayer.State.ENDED);
            return true;
        } else if (VLivePlayer.COMMAND_CLICK_AD.equals(command)) {
            // 광고 클릭
            sendLogs(VastApi.LogType.CLICK_TRACKING);
            return true;
        }
        return super.handleCommand(command, params);
    }

    @Override
    protected boolean interceptError(NPlayerException e) {
        /*
         * 광고재생중 발생한 에러는 메인프로그램재생으로 대체한다.
         */
        Debug.e(TAG, "onInterceptError: " + e);
        // Any playback error just ends the ad, letting the main program take over instead of
        // surfacing the error.
        adFailed = true;
        setState(NPlayer.State.ENDED);
        return true;
    }

    @Override
    protected void onStateChanged(boolean playWhenReady, NPlayer.State state) {
        if (state.a()) {
            sendLogs(VastApi.LogType.IMPRESSION);
        }
        // COMPLETE is only sent for an ad that ended normally, not one that failed or was skipped.
        if (state == NPlayer.State.ENDED && !adFailed) {
            sendLogs(VastApi.LogType.COMPLETE);
        }
    }

    @Override
    protected void onProgress(long position) {
        long duration = getDuration();
        // Percent played, e.g. 15000 ms of a 30000 ms ad gives 50. A zero duration gives NaN or
        // infinity before the cast.
        int progress = (int) ((float) position / duration * 100);
        Debug.c(TAG, "[" + progress + "%], position=" + (position / 1000.0) +
                ", duration=" + (duration / 1000.0));
        // Earlier quartiles are resent with each later one, so a seek past a quartile still logs
        // it; sendLogs drops those already sent.
        if (progress < 25) {
            sendLogs(VastApi.LogType.START);
        } else if (progress < 50) {
            sendLogs(VastApi.LogType.START, VastApi.LogType.FIRST_QUARTILE);
        } else if (progress < 75) {
            sendLogs(VastApi.LogType.START, VastApi.LogType.FIRST_QUARTILE,
                    VastApi.LogType.MIDPOINT);
        } else {
            sendLogs(VastApi.LogType.START, VastApi.LogType.FIRST_QUARTILE,
                    VastApi.LogType.MIDPOINT, VastApi.LogType.THIRD_QUARTILE);
        }
        int index = 0;
        // Each progress offset at or before the position fires once, identified by its index in
        // the list.
        for (Long l : adNode.trackingEvents.progressOffsets) {
            if (l <= position) {
                sendProgress(index);
            }
            index++;
        }
    }

    /**
     * Sends each log type at most once per ad, marking it sent before the request goes out.
     */
    private void sendLogs(VastApi.LogType...logs) {
        for (VastApi.LogType type : logs) {
            if (!sentLogTypes.contains(type)) {
                sentLogTypes.add(type);
                Debug.c(TAG, "send: " + type);
                vastApi.sendLog(type, adNode);
            }
        }
    }

    private void sendProgress(int index) {
        if (sentProgress.contains(index)) {
            return;
        }
        sentProgress.add(index);
        Debug.c(TAG, "send: PROGRESS #" + index);
        vastApi.sendProgressLog(VastApi.LogType.PROGRESS, adNode, index);
    }
}
