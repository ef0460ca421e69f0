package com.peldatia.vfan.feature.appurl;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.entity.MyInfo;
import com.naver.vapp.model.vfan.channel.Chat;
import com.peldatia.vfan.helper.RedirectHelper;
import com.peldatia.vfan.util.StringUtility;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

/**
 * Scheme handler for paid chat; login is required, and it acts only after a permission check
 * allows the channel.
 */
@VSchemeHost
@VLogin(necessary = true)
public class PaidVtalk {

    /**
     * Stays -1 unless the scheme supplies it, which makes isValidParameters fail.
     */
    private int channelseq = -1;
    private String channelname;
    private boolean celebchatonly = false;

    private String objectid;

    @VSchemeAction
    void action(String schemeURL, final Context context) {
        Log.d("", "scheme start:" + getClass().getSimpleName());
        if (!isValidParameters()) {
            return;
        }

        // The channel is fetched only after access is allowed; myInfo comes from the permission
        // result.
        PaidAppUrlHelper.checkPermission(context, channelseq, new PaidAppUrlHelper.AccessPermissionListener() {
            @Override
            public void onAllowed(MyInfo myInfo) {

                ApiCaller.getInstance().createApi(ChannelApis.class).getChannel(channelseq)
                        .enqueue(new ApiCallbackForUiThread<com.peldatia.vfan.entity.Channel>() {
                            @Override
                            public void onSuccess(com.peldatia.vfan.entity.Channel channel) {
                                // channelname arrives URL-encoded, so it is decoded before use.
                                RedirectHelper.redirectToChat(context, channelseq, Uri.decode(channelname), getObjectId(channel, myInfo), channel, myInfo, celebchatonly,1);
                            }
                        });

            }
        });
    }

    /**
     * Members above celeb get the requested objectid if one of the channel's chats has it as
     * default, else the first chat's default. Others get the channel's default chat. Any failure,
     * such as null fields or no chats, yields "".
     */
    private String getObjectId(com.peldatia.vfan.entity.Channel channel, MyInfo myInfo) {
        try {
            if (myInfo.getRole().isAboveCeleb()) {
                for (Chat chat : channel.getChats()) {
                    if (StringUtility.isEqual(objectid, chat.getDefaultChat().getObjectId())) { // 지정한 오브젝트 id가 포함되었다면
                        return objectid;
                    }
                }

                // 아니라면 첫 번째 톡의 대표 톡
                return channel.getChats().get(0).getDefaultChat().getObjectId();
            } else {
                return channel.getCurrentChat(null).getDefaultChat().getObjectId();
            }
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
