package com.naver.vapp.push.action;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

import java.util.Locale;

/**
 * Push action announcing an open chat in a paid channel.
 */
public class PushActionPaidOpenVTalk extends PushAction {

    private int channelSeq;
    private String channelName;
    private String chatTitle;
    private String channelProfileImg;
    private String objectId;

    public PushActionPaidOpenVTalk(PushMessage message) {
        super(message);
        channelSeq = message.getInt("channelSeq");
        channelName = message.getString("channelName");
        chatTitle = message.getString("chatTitle");
        channelProfileImg = message.getString("channelProfileImg");
        objectId = message.getString("objectId");
    }

    private String getChatTitle() {
        return chatTitle;
    }

    private String buildQueryString() {
        // The channel name is URI-encoded because it is free text, while objectId is appended as
        // it is. For example, "channelseq=12&channelname=A%20B&objectid=x".
        return "channelseq=" + channelSeq + "&channelname=" + encodeUri(channelName) + "&objectid=" + objectId;
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast toast = new PushCustomToast(activity);
        toast.showHighlighted(false, getTitle(), getChatTitle(), getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity,
                channelProfileImg,
                getTitle(),
                getChatTitle(),
                getString3(R.string.go_chat),
                getScheme());
    }

    @Nullable
    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public String getTitle() {
        String chatAlert = VApplication.getContext().getString(R.string.celeb_chat_alert);
        // The format takes the chat title, not the channel name.
        return String.format(Locale.US, chatAlert, chatTitle);
    }

    @Override
    public String getScheme() {
        return "globalv://" + getSchemeHost() + "?" + buildQueryString();
    }

    @Nullable
    @Override
    public String getProfileImageUrl() {
        return channelProfileImg;
    }

    @Override
    protected void showNotification() {
        new PushNotificationBuilder();
        // The host and query must match getScheme().
        PushNotificationBuilder.showNotification(message, channelSeq, channelName, getTitle(), getSchemeHost(), buildQueryString());
    }

    @Override
    public boolean isValid() {
        // The chat title, channel name and objectId are all required, along with a non-negative
        // channelSeq.
        return !(channelSeq < 0 || chatTitle == null || channelName == null || objectId == null);
    }

    private String getSchemeHost() {
        return "paidvtalk";
    }
}
