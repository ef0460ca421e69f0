package com.peldatia.vfan.feature.appurl;

import android.content.Context;
import android.util.Log;

import com.peldatia.vfan.helper.RedirectHelper;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

@VSchemeHost
@VLogin(necessary = true)
public class PaidChannelVideo {
    public int channelseq = -1;
    public int videoseq = -1;
    public int playlistseq = -1;
    public String type;
    public int timestamp = -1;

    /**
     * playlistseq, type and timestamp are optional; -1 is passed through when absent.
     */
    private boolean isValidParameters() {
        return channelseq > 0 && videoseq > 0;
    }

    @VSchemeAction
    void action(String schemeUri, Context context) {
        Log.d("","scheme start:"+PaidChannelVideo.class.getSimpleName());
        if (!isValidParameters()) {
            return;
        }
        // Unlike the other paid handlers, no permission check is made before opening the video.
        RedirectHelper.goToVideo(context, channelseq, videoseq, playlistseq, type, timestamp);
    }
}
