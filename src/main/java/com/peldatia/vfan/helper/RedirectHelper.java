package com.peldatia.vfan.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.naver.vapp.model.vfan.channel.Chat;
import com.naver.vapp.model.vfan.channel.DefaultChat;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.feature.chat.VFanDefaultChatActivity;

/**
 * Opens fan screens from scheme handlers.
 */
public class RedirectHelper {

    /**
     * Opens the channel's chat room given by the chat's default chat; a chat without a default
     * chat opens the room with no object id.
     *
     * @param celebChatOnly the room is opened in celeb mode
     * @param fromWhere     entry point passed on to the chat screen
     */
    public static void redirectToChat(Context context, int channelSeq, String channelName, Chat chat,
                                      Channel channel, MyInfo myInfo, boolean celebChatOnly, int fromWhere) {
        DefaultChat defaultChat = chat != null ? chat.getDefaultChat() : null;
        Intent intent = createChatIntent(context, channelSeq, channelName,
                defaultChat != null ? defaultChat.getObjectId() : null, channel, myInfo, celebChatOnly, fromWhere);
        if (defaultChat != null) {
            intent.putExtra("chat", new Gson().toJson(defaultChat));
            intent.putExtra("fnaship_bundle_seq", defaultChat.getFanshipBundleSeq());
        }
        context.startActivity(intent);
    }

    /**
     * Same as {@link #redirectToChat(Context, int, String, Chat, Channel, MyInfo, boolean, int)}.
     */
    public static void startChat(Context context, int channelSeq, String channelName, Chat chat,
                                 Channel channel, MyInfo myInfo, boolean celebChatOnly, int fromWhere) {
        redirectToChat(context, channelSeq, channelName, chat, channel, myInfo, celebChatOnly, fromWhere);
    }

    /**
     * Opens the channel's chat room with the given object id.
     */
    public static void redirectToChat(Context context, int channelSeq, String channelName, String chatObjectId,
                                      Channel channel, MyInfo myInfo, boolean celebChatOnly, int fromWhere) {
        context.startActivity(createChatIntent(context, channelSeq, channelName, chatObjectId, channel, myInfo,
                celebChatOnly, fromWhere));
    }

    private static Intent createChatIntent(Context context, int channelSeq, String channelName, String chatObjectId,
                                           Channel channel, MyInfo myInfo, boolean celebChatOnly, int fromWhere) {
        Intent intent = new Intent(context, VFanDefaultChatActivity.class);
        // A context that is no activity can start a screen only in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("channel_seq", channelSeq);
        intent.putExtra("channel_name", channelName);
        intent.putExtra("chat_object_id", chatObjectId);
        intent.putExtra("chat_celeb_mode", celebChatOnly);
        intent.putExtra("from_where", fromWhere);
        intent.putExtra("channel", channel);
        intent.putExtra("my_info", myInfo);
        return intent;
    }
}
