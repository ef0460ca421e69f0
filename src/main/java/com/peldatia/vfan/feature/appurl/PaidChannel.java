package com.peldatia.vfan.feature.appurl;

import android.content.Context;
import android.util.Log;

import com.peldatia.vfan.feature.channel.ChannelTabType;
import com.peldatia.vfan.helper.RedirectHelper;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

@VSchemeHost
@VLogin(necessary = true)
public class PaidChannel {
    private int channelseq = -1;
    private String tab = null;

    private boolean isValidParameters() {
        return channelseq > 0;
    }

    @VSchemeAction
    void action(String schemeUri, Context context) {
        Log.d("","scheme start:"+ PaidChannel.class.getSimpleName());
        if (!isValidParameters()) {
            return;
        }

        // Redirect happens asynchronously, only after the membership check succeeds.
        PaidAppUrlHelper.checkPermission(context, channelseq, myInfo -> RedirectHelper.goToChannel(context, channelseq, ChannelTabType.fromName(tab)));
    }
}
