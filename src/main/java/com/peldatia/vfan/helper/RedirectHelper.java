package com.peldatia.vfan.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.vfan.channel.Chat;
import com.naver.vapp.model.vfan.channel.DefaultChat;
import com.naver.vapp.ui.common.ActivityUtils;
import com.peldatia.vfan.entity.Channel;
import com.peldatia.vfan.entity.MyInfo;
import com.peldatia.vfan.feature.board.detail.EventType;
import com.peldatia.vfan.feature.board.detail.PostViewActivity;
import com.peldatia.vfan.feature.board.detail.ReplyViewActivity;
import com.peldatia.vfan.feature.channel.ChannelTabType;
import com.peldatia.vfan.feature.chat.VFanDefaultChatActivity;

import tv.vlive.feature.playback.zentemex.PlayerSource;
import tv.vlive.ui.channelhome.ChannelHome;
import tv.vlive.ui.home.navigation.Screen;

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

    /**
     * Opens the post screen for a post of the channel; the screen loads the rest by itself.
     */
    public static void goToPost(Context context, int channelSeq, boolean plusChannel, String postId) {
        goToPostWithEventType(context, channelSeq, plusChannel, postId, null);
    }

    /**
     * Same as {@link #goToPost(Context, int, boolean, String)}, with the event that led there.
     */
    public static void goToPostWithEventType(Context context, int channelSeq, boolean plusChannel, String postId,
                                             EventType eventType) {
        Intent intent = new Intent(context, PostViewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("channel_seq", channelSeq);
        intent.putExtra("is_plus_channel", plusChannel);
        intent.putExtra("post_id", postId);
        if (eventType != null) {
            intent.putExtra("event_type", eventType);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the replies screen of a comment of the channel.
     */
    public static void goToComment(Context context, int channelSeq, boolean plusChannel, String commentId) {
        Intent intent = new Intent(context, ReplyViewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("channel_seq", channelSeq);
        intent.putExtra("is_plus_channel", plusChannel);
        intent.putExtra("comment_id", commentId);
        context.startActivity(intent);
    }

    /**
     * Opens the channel home on the given tab; a null tab opens the home tab.
     */
    public static void goToChannel(Context context, int channelSeq, ChannelTabType tab) {
        int landingTab = ChannelHome.TAB_HOME;
        if (tab != null) {
            switch (tab) {
                case VIDEO: landingTab = ChannelHome.TAB_VIDEO; break;
                case POST: landingTab = ChannelHome.TAB_POST; break;
                case FAN: landingTab = ChannelHome.TAB_FAN; break;
                case ABOUT: landingTab = ChannelHome.TAB_EXTRA; break;
                default: landingTab = ChannelHome.TAB_HOME; break;
            }
        }
        Screen.ChannelHome.pushWithBundle(context, ChannelHome.createArguments(channelSeq, landingTab));
    }

    /**
     * Same as {@link #goToChannel(Context, int, ChannelTabType)}.
     */
    public static void startChannelActivity(Context context, int channelSeq, ChannelTabType tab) {
        goToChannel(context, channelSeq, tab);
    }

    /**
     * Plays a video of the channel, as the View scheme does: type is a VideoModel.VideoType name and
     * timestamp the start in seconds (-1 plays from the start). The context must be an activity.
     */
    public static void goToVideo(Context context, int channelSeq, int videoSeq, int playlistSeq, String type,
                                 int timestamp) {
        VideoModel video = new VideoModel();
        video.setChannelSeq(channelSeq);
        video.setVideoSeq(videoSeq);
        video.setType(VideoModel.VideoType.safeParsing(type));
        video.setEnteredScheme(true);
        ActivityUtils.playSource((Activity) context, PlayerSource.create(video, playlistSeq, timestamp * 1000L));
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
