package tv.vlive.feature.scheme.host;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.peldatia.vfan.api.apis.ChannelApis;
import com.peldatia.vfan.api.caller.ApiCaller;
import com.peldatia.vfan.api.caller.ApiCallbackForUiThread;
import com.peldatia.vfan.entity.Channel;
import com.naver.vapp.model.vfan.channel.Chat;
import com.peldatia.vfan.feature.appurl.PaidAppUrlHelper;
import com.peldatia.vfan.helper.RedirectHelper;
import com.peldatia.vfan.util.StringUtility;
import com.naver.support.util.ListUtils;
import com.naver.vapp.vscheme.annotation.VSchemeAction;
import com.naver.vapp.vscheme.annotation.VSchemeHost;

import tv.vlive.feature.scheme.annotation.VLogin;

/**
 * Opens a channel chat once paid access is confirmed and the chat is found.
 */
@VSchemeHost
@VLogin(necessary = true)
public class PaidVtalk {
    int channelseq = -1;
    String channelname;
    boolean celebchatonly = false;
    private String objectid;

    @VSchemeAction
    void action(String rawUrl, Context context) {
        // channelseq must be positive; -1 and 0 end the action.
        if (!isValidParameters()) {
            return;
        }
        PaidAppUrlHelper.checkPermission(context, channelseq, (info) -> {
            ApiCaller.getInstance().createApi(ChannelApis.class).getChannel(channelseq).enqueue(new ApiCallbackForUiThread<Channel>() {
                @Override
                public void onSuccess(Channel channel) {
                    // Without a chat matching objectid, no redirect happens.
                    if (getChat(channel) == null) return;
                    RedirectHelper.redirectToChat(context, channelseq, Uri.decode(channelname),
                            getChat(channel), channel, info, celebchatonly, 1);
                }
            });
        });
    }

    /**
     * Returns the first chat whose default chat id equals objectid, or null when none matches or
     * objectid is empty.
     */
    final Chat getChat(Channel channel) {
        if (TextUtils.isEmpty(objectid)) return null;
        if (channel != null && !ListUtils.isEmpty(channel.getChats())
                && channel.getChats().size() > 0) {
            for (Chat chat : channel.getChats()) {
                if (hasChatRoom(chat)) {
                    return chat;
                }
            }
        }
        return null;
    }

    private boolean hasChatRoom(Chat chat) {
        // Chats lacking a default chat never match.
        return chat.getDefaultChat() != null && StringUtility.isEqual(objectid, chat.getDefaultChat().getObjectId());
    }

    private boolean isValidParameters() {
        if (channelseq > 0) {
            return true;
        }
        return false;
    }
}
