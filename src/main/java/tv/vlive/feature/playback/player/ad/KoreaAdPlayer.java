package tv.vlive.feature.playback.player.ad;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArraySet;

import com.naver.media.nplayer.Debug;
import com.naver.media.nplayer.NPlayer;
import com.naver.media.nplayer.NPlayerException;
import com.naver.media.nplayer.source.Source;
import com.naver.vapp.R;
import com.naver.vapp.model.ad.AdExposurePolicy;
import com.naver.vapp.model.ad.VastAdNodeModel;
import com.naver.vapp.model.ad.VastMediaFileNodeModel;

import io.reactivex.disposables.Disposable;

import java.util.Set;

import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.player.BasePlayer;
import tv.vlive.feature.playback.player.VLivePlayer;
import tv.vlive.feature.playback.source.AdSource;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.vast.VastApi;

/**
 * Korea Advertisement Player
 */
public class KoreaAdPlayer extends BasePlayer {
    private final VastApi vastApi;
    private final Set<VastApi.LogType> sentLogTypes;
    private final Set<Integer> sentProgress;
    private VastMediaFileNodeModel mediaFile;
    private VastAdNodeModel adNode;
    /**
     * True when playback ended by skip, missing media or an error, so ENDED must not send
     * COMPLETE.
     */
    private boolean forceEnded;

    public KoreaAdPlayer(@NonNull PlaybackApi playbackApi) {
        super(playbackApi);
        vastApi = new VastApi(playbackApi.getContext());
        sentLogTypes = new ArraySet<>();
        sentProgress = new ArraySet<>();
        // The ad itself plays in this inner player; this class only resolves the VAST media and
        // tracks events.
        setPlayer(new BasePlayer(playbackApi));
    }

    /**
     * Resolves the media file for the source, then loads it; with no matching media or a load
     * error it ends at once without playing.
     */
    private void loadAd(AdSource source) {
        Disposable disposable = vastApi.loadAdData(source.getUri().toString(), source.getData())
                .subscribe(adDataModel -> {
                    // Pre-roll ads use their own selection policy; both pick by the source
                    // resolution.
                    mediaFile = source.isPreAd() ?
                            AdExposurePolicy.selectPreAdMedia(adDataModel, source.getResolution()) :
                            AdExposurePolicy.selectMedia(adDataModel, source.getResolution());
                    if (mediaFile == null) {
                        Debug.d(tag, "No such VAST media for source: " + source);
                        forceEnded = true;
                        setState(NPlayer.State.ENDED);
                        return;
                    }

                    PlaybackSource playbackSource = new PlaybackSource(mediaFile.url);
                    playbackSource.extra("source.metadata.title",
                            getContext().getString(R.string.pip_ad));
                    playbackSource.ad();

                    // Ad mode is set before loading so the player treats the coming source as an
                    // ad.
                    setAdMode(true);

                    adNode = mediaFile.adNode;
                    VLivePlayer.Metadata metadata = new VLivePlayer.Metadata();
                    if (!TextUtils.isEmpty(adNode.clickThrough)) {
                        metadata.clickUrl = adNode.clickThrough;
                    }
                    // A skip offset of zero or less is dropped, so the ad is shown as not
                    // skippable.
                    if (adNode.skippable && adNode.skipOffset > 0) {
                        metadata.skipOffset = adNode.skipOffset;
                    }
                    setMetadata(metadata);

                    loadSource(playbackSource);
                }, e -> {
                    e.printStackTrace();
                    forceEnded = true;
                    setState(NPlayer.State.ENDED);
                });
        // Kept with the player's disposables so the VAST request is disposed along with the
        // player.
        addDisposables(disposable);
    }

    @Override
    protected void onLoadSource(Source source) {
        if (source instanceof AdSource) {
            loadAd((AdSource) source);
            return;
        }
        super.onLoadSource(source);
    }

    @Override
    protected void onReset() {
        // Clearing these lets a new ad send every log again; left filled, a second ad would send
        // nothing already sent.
        sentLogTypes.clear();
        sentProgress.clear();
        mediaFile = null;
        forceEnded = false;
        super.onReset();
    }

    @Override
    protected void onStateChanged(boolean internalPlayer, NPlayer.State newState) {
        // Each playing state calls this, but sendLogs lets IMPRESSION go out only once.
        if (newState.isPlaying()) {
            sendLogs(VastApi.LogType.IMPRESSION);
        }
        if (newState == NPlayer.State.ENDED) {
            if (!forceEnded) {
                sendLogs(VastApi.LogType.COMPLETE);
            }
        }
    }

    @Override
    public Object invoke(String name, Object... args) {
        if (VLivePlayer.COMMAND_SKIP.equals(name)) {
            sendLogs(VastApi.LogType.SKIP);
            // Marked before ENDED is set so onStateChanged skips COMPLETE for a skipped ad.
            forceEnded = true;
            setState(NPlayer.State.ENDED);
            return true;
        } else if (VLivePlayer.COMMAND_CLICK.equals(name)) {
            sendLogs(VastApi.LogType.CLICK_TRACKING);
            return true;
        }
        return super.invoke(name, args);
    }

    @Override
    protected boolean onInterceptError(NPlayerException e) {
        Debug.e(tag, "onInterceptError: " + e);
        // Errors end the ad with forceEnded set, so COMPLETE is not sent.
        forceEnded = true;
        setState(NPlayer.State.ENDED);
        return true;
    }

    @Override
    protected void onPositionChanged(long position) {
        long duration = getDuration();
        // Whole percent, truncated: position 7500 of duration 30000 gives 25. A duration of zero
        // yields NaN or infinity, cast to 0 or Integer.MAX_VALUE.
        int fraction = (int) (position / (float) duration * 100);
        Debug.d(tag, "[" + fraction + "%], position=" + (position / 1000.0) + ", duration=" +
                (duration / 1000.0));

        // Every lower milestone is sent with the current one, so a seek past several quartiles
        // still sends each of them, once.
        if (fraction < 25) sendLogs(VastApi.LogType.START);
        else if (fraction < 50) sendLogs(VastApi.LogType.START, VastApi.LogType.FIRST_QUARTILE);
        else if (fraction < 75) sendLogs(VastApi.LogType.START, VastApi.LogType.FIRST_QUARTILE, VastApi.LogType.MIDPOINT);
        else sendLogs(VastApi.LogType.START, VastApi.LogType.FIRST_QUARTILE, VastApi.LogType.MIDPOINT, VastApi.LogType.THIRD_QUARTILE);

        int index = 0;
        // Progress offsets share their index with the progress URLs in VastApi; every offset
        // already passed is sent, each index once.
        for (Long progress : adNode.trackingEvents.progressOffsets) {
            if (progress <= position) {
                sendProgress(index);
            }
            ++index;
        }
    }

    /**
     * Deduplicates by type; a type already in sentLogTypes is skipped until onReset.
     */
    private void sendLogs(@NonNull VastApi.LogType... types) {
        for (VastApi.LogType type : types) {
            if (sentLogTypes.contains(type)) {
                continue;
            }
            sentLogTypes.add(type);
            Debug.d(tag, "send: " + type);
            vastApi.sendLog(type, adNode);
        }
    }

    private void sendProgress(int index) {
        if (sentProgress.contains(index)) {
            return;
        }
        sentProgress.add(index);
        Debug.d(tag, "send: PROGRESS #" + index);
        vastApi.sendLog(VastApi.LogType.PROGRESS, adNode, index);
    }
}
