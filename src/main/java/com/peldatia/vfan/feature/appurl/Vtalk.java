package com.peldatia.vfan.feature.appurl;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.helper.RedirectHelper;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

/**
 * Scheme handler for channel chat; login is required. My info and the channel are fetched one
 * after the other before redirecting.
 */
@VSchemeHost
@VLogin(necessary = true)
public class Vtalk {

    /**
     * Stays -1 unless the scheme supplies it, which makes isValidParameters fail.
     */
    protected int channelseq = -1;
    protected String channelname;
    protected boolean celebchatonly = false;

    protected String objectid;

    @VSchemeAction
    void action(String schemeURL, final Context context) {
        Log.d("", "scheme start:" + getClass().getSimpleName());
        if (!isValidParameters()) {
            return;
        }

        final ChannelApis channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);
        channelApis.getMyInfo(channelseq).enqueue(new ApiCallbackForUiThread<MyInfo>() {
            @Override
            public void onSuccess(final MyInfo myInfo) {

                // The channel request starts only after my info arrives, so both are ready for the
                // redirect.
                channelApis.getChannel(channelseq)
                        .enqueue(new ApiCallbackForUiThread<com.peldatia.vfan.entity.Channel>() {
                            @Override
                            public void onSuccess(com.peldatia.vfan.entity.Channel channel) {
                                RedirectHelper.redirectToChat(context, channelseq, Uri.decode(channelname), getObjectId(channel, myInfo), channel, myInfo, celebchatonly, 1);
                            }
                        });
            }
        });
    }

    /**
     * Always uses the channel's default chat and ignores objectid and role; any failure yields "".
     */
    private String getObjectId(com.peldatia.vfan.entity.Channel channel, MyInfo myInfo) {
        try {
            return channel.getCurrentChat(null).getDefaultChat().getObjectId();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Channel sequence must be positive; -1 means missing.
     */
    private boolean isValidParameters() {
        return channelseq > 0;
    }

}
