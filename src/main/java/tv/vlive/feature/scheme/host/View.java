package tv.vlive.feature.scheme.host;

import android.app.Activity;
import android.content.Context;

import com.naver.vapp.model.v.common.PublishingPointType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.network.analytics.google.CustomDimension;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import java.util.List;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.ui.home.HomeLazyRequest;

@VSchemeHost
@VLogin(necessary = true)
public class View {
    public int videoseq = -1;
    public int playlistseq = -1;
    public VideoModel.VideoType type;
    public PublishingPointType pptype;
    public String dimension;
    public int width = -1;
    public int height = -1;
    public int bitrate = -1;
    public int begin = -1;

    @VSchemeAction
    public void action(String value, Context context) {
        // Both a video sequence and a type are required. On failure the pending home request is
        // cleared so it does not run later.
        if (videoseq == -1 || type == null) {
            HomeLazyRequest.INSTANCE.reset();
            return;
        }
        VideoModel videoData = new VideoModel();
        videoData.setVideoSeq(videoseq);
        videoData.setType(type);
        videoData.setEnteredScheme(true);
        // Only "360", in any case, marks the video as 360-degree; other dimension values are
        // ignored.
        if (dimension != null && "360".equalsIgnoreCase(dimension)) {
            videoData.setDimension("EXT_360");
        }
        // begin is in seconds and is converted to milliseconds; e.g. begin=90 gives 90000. The
        // default -1 becomes -1000.
        PlayerSource source = PlayerSource.create(videoData, playlistseq, begin * 1000);
        if (ActivityUtils.getPlaybackActivity() == null) {
            // The context must be an Activity here, or the cast throws.
            ActivityUtils.playSource((Activity) context, source);
        } else {
            // An already active player is stopped before the new source plays in it.
            if (PlayerManager.getHasActivePlayers()) {
                PlayerManager.stopPlayer();
            }
            ActivityUtils.playSource((Activity) context, source);
        }
        // The analytics event records the sequence and whether the video is live.
        List<CustomDimension> list = new CustomDimension.Builder()
            .videoSeq((long) videoseq)
            .setLive(type == VideoModel.VideoType.LIVE)
            .toList();
        GAClientManager.INSTANCE.sendEvent(
            new Event("video", "click", null, list), true);
    }
}
