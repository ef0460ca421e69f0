package com.naver.vapp.base.playback.nplayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.base.playback.source.PlaybackSource;
import com.naver.vapp.base.playback.utils.PlaybackUtils;
import com.naver.vapp.model.play.PlayInfoModel;
import com.naver.vapp.model.vfan.post.Video;
import com.naver.vapp.shared.util.StringUtility;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Holds the play info for each resolution of one video and the current source; subclasses fetch
 * and build sources.
 */
public abstract class PlaySourceManager {

    @NonNull
    private final Video video;
    private static final Logger logger = Logger.getLogger("PlaySourceManager");

    public enum FailReason {
        NOT_ENCODED(R.string.SV), NETWORK_DISCONNECTED(R.string.uV), OTHER(R.string.RV);

        public int resourceId;

        FailReason(int resId) {
            resourceId = resId;
        }

        public int getResourceId() {
            return resourceId;
        }
    }

    public interface GetPlaySourceCallback {
        void onSourceReady(@NonNull PlaybackSource source, boolean isAdaptive);
        void onFailed(@NonNull FailReason reason);
    }

    public abstract void requestSource(@NonNull GetPlaySourceCallback callback, boolean withPayed);

    @NonNull
    public abstract PlaybackSource createSource(PlayInfoModel qualityModel);

    private PlaybackSource currentSource;

    /**
     * A TreeMap keeps resolutions in VideoResolution order, so getResolutions returns them sorted.
     */
    public Map<VideoResolution, PlayInfoModel> resolutionInfos = new TreeMap<>();

    public PlaySourceManager(@NonNull Video video) {
        this.video = video;

    }

    public void selectResolution(VideoResolution selectedRes, @Nullable GetPlaySourceCallback callback) {
        // A resolution missing from the map passes null to createSource.
        PlayInfoModel quality = resolutionInfos.get(selectedRes);
        PlaybackSource source = createSource(quality);
        setCurrentSource(source);

        if (selectedRes == VideoResolution.AUTO) {
            // 자동을 선택한 경우 전에 저장된 값삭제
            VideoQualityPolicyHelper.saveQuality(null);
        } else {
            // 해상도 수동선택을 한경우 해상도를 기억
            VideoQualityPolicyHelper.saveQuality(quality);
        }

        // isAdaptive is always reported as true here.
        if (callback != null) {
            callback.onSourceReady(source, true);
        }
    }

    public List<VideoResolution> getResolutions() {
        return new ArrayList<>(resolutionInfos.keySet());
    }

    public PlaybackSource getCurrentSource() {
        return currentSource;
    }

    public VideoResolution getPreferredResolution() {
        // 유저가 품질을 직접 선택한 이력이 있으면 우선 적용.
        PlayInfoModel model = VideoQualityPolicyHelper.getSavedQuality(new ArrayList<>(resolutionInfos.values()));
        // With no saved choice the player falls back to AUTO.
        if (model == null) return VideoResolution.AUTO;

        return VideoResolution.getByName(model.getQualityName());
    }

    public PlayInfoModel getPreferredPlayInfo() {
        ArrayList<PlayInfoModel> playInfoModels = new ArrayList<>(resolutionInfos.values());
        // 유저가 품질을 직접 선택한 이력이 있으면 우선 적용.
        PlayInfoModel model = VideoQualityPolicyHelper.getSavedQuality(playInfoModels);
        if (model != null) return model;
        // With no saved choice, AUTO is used if it has a play url; an m3u8 url on a device that is
        // not compatible uses a per-network quality instead, as does a missing or empty AUTO url.
        model = resolutionInfos.get(VideoResolution.AUTO);

        return (model == null || StringUtility.isEmpty(model.getPlayUrl())) ?
                VideoQualityPolicyHelper.getQualityForNetwork(playInfoModels) :
                (model.getPlayUrl().toLowerCase(Locale.US).contains(".m3u8") && !PlaybackUtils.INSTANCE.isCompatDevice())
                        // HLS 품질중 하나를 고려해야한다.
                        ? VideoQualityPolicyHelper.getQualityForNetwork(playInfoModels)
                        // 자동(non-adaptive) 을 사용해야 한다.
                        : model;
    }

    @NonNull
    public Video getVideo() {
        return video;
    }

    public void setCurrentSource(PlaybackSource source) {
        currentSource = source;
    }
}
