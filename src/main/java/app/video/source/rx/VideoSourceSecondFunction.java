package app.video.source.rx;

import com.naver.vapp.base.playback.source.VideoSource;
import com.naver.vapp.model.common.VideoModel;

import io.reactivex.functions.Function;

/**
 * Runs the onVideoVerified side effect on the wrapped source, then emits that same source instead
 * of the model.
 */
public final class VideoSourceSecondFunction implements Function<VideoModel, VideoSource> {
    public final VideoSource source;

    public VideoSourceSecondFunction(VideoSource source) {
        this.source = source;
    }

    @Override
    public VideoSource apply(VideoModel videoModel) {
        source.onVideoVerified(videoModel);
        return source;
    }
}
