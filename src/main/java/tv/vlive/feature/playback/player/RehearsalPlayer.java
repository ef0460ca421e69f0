package tv.vlive.feature.playback.player;

import androidx.annotation.NonNull;

import com.naver.media.nplayer.source.Source;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.end.model.EndLivePlayInfoModel;

import tv.vlive.feature.playback.PlaybackApi;
import tv.vlive.feature.playback.source.PlaybackSource;
import tv.vlive.feature.playback.source.VideoSource;

/**
 * Player for rehearsal videos. It plays the rehearsal play info with logging always off.
 */
class RehearsalPlayer extends BasePlayer {

    private EndLivePlayInfoModel playInfo;

    RehearsalPlayer(@NonNull PlaybackApi api) {
        super(api);
    }

    private void setPlayInfo(EndLivePlayInfoModel model){
        playInfo = model;
    }

    @Override
    public void loadSource(Source source) {
        if (source instanceof VideoSource) {
            loadRehearsal((VideoSource) source);
        } else {
            super.loadSource(source);
        }
    }

    private void loadRehearsal(VideoSource source) {
        VideoModel videoModel = source.getVideo();
        addDisposables(api.requestRehearsalPlayInfo(videoModel.getVideoSeq())
                .doOnNext(this::setPlayInfo)
                .map(model -> PlaybackSource.from(
                        getContext(), videoModel, model,
                        source.getPreferredVideoHeight(),
                        source.getPreferredBitrate(),
                        false, source.isCastable(), false))
                .subscribe(this::loadSource, this::handleError));
    }
}
