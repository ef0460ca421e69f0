package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.content.Intent;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.ui.common.SplashActivity;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.playback.zentemex.PlayerManager;
import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.feature.scheme.annotation.VLogin;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.ui.home.HomeActivity;

/**
 * Plays a video at an optional playlist and start position, or reopens home with the scheme
 * attached.
 */
@VSchemeHost
@VLogin(necessary = true)
public class Deeplink {
    /**
     * Each -1 marks a parameter missing from the scheme and is passed on unchanged.
     */
    public int videoseq = -1;
    public int playlistseq = -1;
    public long begin = -1;

    @VSchemeAction
    void action(String rawUrl, Context context) {
        BaseActivity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && activity instanceof SplashActivity) {
            activity = ActivityUtils.getPreviousActivity();
        }
        if (activity instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) activity;
            VideoModel video = new VideoModel();
            video.setVideoSeq(videoseq);
            PlayerManager.startPlayback(homeActivity, PlayerSource.create(video, playlistseq, begin));
        } else {
            Intent intent = new Intent(context, HomeActivity.class);
            // Clears activities above an existing home instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            VSchemeWrapper.putSchemeIfExist(intent, rawUrl);
            context.startActivity(intent);
        }
    }
}
