package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.naver.vapp.model.vfan.channel.Chat;
import com.peldatia.vfan.helper.RedirectHelper;
import com.peldatia.vfan.util.StringUtility;
import com.naver.support.util.ListUtils;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

@VSchemeHost
@VLogin(necessary = true)
public class Vtalk {
    protected int channelseq = -1;
    protected String channelname;
    protected String objectid;
    protected boolean celebchatonly = false;

    /**
     * Returns the chat whose default room matches objectid, or null when objectid is empty, the
     * channel is null or the channel has no chats.
     */
    private Chat getChat(Channel channel) {
        if (TextUtils.isEmpty(objectid)) {
            return null;
        }

        if (channel == null || ListUtils.isEmpty(channel.getChats())
                || channel.getChats().size() <= 0) {
            return null;
        }

        for (Chat chat : channel.getChats()) {
            if (hasChatRoom(chat)) {
                return chat;
            }
        }

        return null;
    }

    /**
     * The match is null-safe on the ids but requires a default chat.
     */
    private boolean hasChatRoom(Chat chat) {
        return chat.getDefaultChat() != null
                && StringUtility.equalsNullSafe(objectid, chat.getDefaultChat().getObjectId());
    }

    private boolean isValidParameters() {
        // Sequence 0 or below is rejected, which includes the unset default of -1.
        if (channelseq <= 0) {
            return false;
        }

        return true;
    }

    @VSchemeAction
    void action(String url, Context context) {
        if (!isValidParameters()) {
            return;
        }

        final ChannelApis channelApis = ApiCaller.getInstance().createApi(ChannelApis.class);

        // My info is fetched first because the chat start needs both it and the channel. Both
        // callbacks run on the UI thread.
        channelApis.getMyInfo(channelseq).enqueue(new ApiCallbackForUiThread<MyInfo>() {
            @Override
            public void onSuccess(final MyInfo myInfo) {
                channelApis.getChannel(channelseq).enqueue(new ApiCallbackForUiThread<Channel>() {
                    @Override
                    public void onSuccess(Channel channel) {
                        // Nothing opens when no chat room matches objectid.
                        if (getChat(channel) == null) {
                            return;
                        }

                        // The channel name arrives URL-encoded and is decoded here. getChat is
                        // evaluated a second time here.
                        RedirectHelper.startChat(context, channelseq, Uri.decode(channelname), getChat(channel), channel, myInfo,
                                celebchatonly, 1);
                    }
                });
            }
        });

    }
}
