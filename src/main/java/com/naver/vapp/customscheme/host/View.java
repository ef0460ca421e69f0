/*
 * Starts playback of a video from a login-required scheme and reports it to analytics. It needs
 * both a video number and a video type. Optional fields add a playlist, a start position, and
 * quality logging when width, height and bitrate are all given. The analytics video click event is
 * sent even when the context is not an Activity and playback is skipped.
 */
package com.naver.vapp.customscheme.host;

import android.app.Activity;
import android.content.Context;

import com.naver.vapp.customscheme.annotation.VLogin;
import com.naver.vapp.model.v.quality.VideoQualityLogger;
import com.naver.vapp.model.v.common.PublishingPointType;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.network.analytics.google.CustomDimension;
import com.naver.vapp.network.analytics.google.Event;
import com.naver.vapp.network.analytics.google.GAClientManager;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import java.util.List;

import tv.vlive.feature.playback.source.VideoSource;
import tv.vlive.feature.playback.zentemex.PlayerSource;

@VSchemeHost
@VLogin(necessary = true)
public class View {
    /**
     * -1 in any of these int fields marks that value as absent.
     */
    public int videoseq = -1;
    public int playlistseq = -1;
    public int width = -1;
    public int height = -1;
    public int bitrate = -1;
    public int begin = -1;
    public VideoModel.VideoType type;
    public PublishingPointType pptype;

    @VSchemeAction
    public void action(String scheme, Context context) {
        if (videoseq == -1 || type == null) return;
        if (width != -1 && height != -1 && bitrate != -1) {
            // The shorter side is logged, so 1920 by 1080 gives 1080.
            int edge = Math.min(width, height);
            VideoQualityLogger.log(edge, bitrate);
        }
        VideoModel videoModel = new VideoModel();
        videoModel.setVideoSeq(videoseq);
        videoModel.setType(type);
        final VideoSource videoSource = VideoSource.from(videoModel);
        // The playlist and the start position are set only when they are positive, and the player
        // source then reads both back from the video source.
        if (playlistseq > 0) {
            videoSource.setPlaylistSeq(playlistseq);
        }
        if (begin > 0) {
            // begin is given in seconds
            videoSource.setPosition(begin * 1000);
        }
        // Playback needs an Activity; any other context skips it.
        if (context instanceof Activity) {
            ActivityUtils.playSource((Activity) context, PlayerSource.create(videoModel, videoSource.getPlaylistSeq(), videoSource.getPosition()));
        }
        List<CustomDimension> analyticsParams = new CustomDimension.Builder()
            .videoSeq(videoseq)
            .setLive(type == VideoModel.VideoType.LIVE)
            .toList();
        GAClientManager.INSTANCE.sendEvent(new Event("video", "click", null, analyticsParams), true);
    }
}
