package tv.vlive.feature.playback.source;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;

/**
 * Source for a live video. The video and play info are kept both in fields and as extras, so a
 * source rebuilt from a Bundle can restore them on demand.
 */
@Keep
public class LiveSource extends VSource {

    private VideoModel video;
    private EndLivePlayInfoModel playInfo;

    public LiveSource(@NonNull final VideoModel video, @NonNull final EndLivePlayInfoModel playInfo) {
        // The URI ends with the video sequence, so sources for different videos differ by URI.
        super(VSource.URI.buildUpon().appendPath(Integer.toString(video.getVideoSeq())).build());

        setVideo(video);
        setPlayInfo(playInfo);
    }

    public static LiveSource from(@NonNull final VideoModel video, @NonNull final EndLivePlayInfoModel playInfo) {
        return new LiveSource(video, playInfo);
    }

    public EndLivePlayInfoModel getPlayInfo() {
        if(playInfo == null) {
            // The field is null after Bundle reconstruction, so the value is read back from the
            // extra once and cached.
            playInfo = getObjectExtra(EndLivePlayInfoModel.class);
        }
        return playInfo;
    }

    public VideoModel getVideo() {
        if(video == null) {
            video = getObjectExtra(VideoModel.class);
        }
        return video;
    }

    public LiveSource setPlayInfo(@NonNull final EndLivePlayInfoModel playInfo) {
        this.playInfo = playInfo;
        // The extra is written along with the field so the value survives the Bundle constructor.
        extra(playInfo);
        return this;
    }

    public LiveSource setVideo(@NonNull final VideoModel video) {
        this.video = video;
        extra(VideoModel.class, video);
        return this;
    }

    /**
     * Used to rebuild the source from a Bundle. The fields start null and are filled lazily by the
     * getters.
     */
    protected LiveSource(Bundle bundle) {
        super(bundle);
    }

}
