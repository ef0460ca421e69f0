package com.peldatia.vfan.feature.appurl;

import android.content.Context;
import android.util.Log;

import com.peldatia.vfan.feature.channel.ChannelTabType;
import com.peldatia.vfan.helper.RedirectHelper;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

/**
 * Scheme handler; fields are filled from URI parameters and a login is required.
 */
@VSchemeHost
@VLogin(necessary = true)
public class Channel {
    /**
     * -1 marks the parameter as absent; the validity check rejects any value not above zero.
     */
    protected int channelseq = -1;
    protected String tab = null;

    private boolean isValidParameters() {
        return channelseq > 0;
    }

    @VSchemeAction
    void action(String schemeUri, Context context) {
        Log.d("","scheme start:"+ Channel.class.getSimpleName());
        if (!isValidParameters()) {
            return;
        }
        // A null or unknown tab is passed to fromName unchanged.
        RedirectHelper.goToChannel(context, channelseq, ChannelTabType.fromName(tab));
    }
}
