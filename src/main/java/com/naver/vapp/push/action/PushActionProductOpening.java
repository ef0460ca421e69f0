package com.naver.vapp.push.action;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Push action for a product opening in a channel. The title is the server-sent alert message.
 */
public class PushActionProductOpening extends PushAction {

    private int channelSeq;
    private String profileImageUrl;
    private String alertMessage;

    public PushActionProductOpening(PushMessage message) {
        super(message);
        channelSeq = message.getInt("channelSeq");
        profileImageUrl = message.getString("channelProfileImg");
        alertMessage = message.getString("alertMessage");
    }

    private String buildQueryString() {
        // For example, channel 12 gives "channelseq=12".
        return "channelseq=" + channelSeq;
    }

    @Override
    public boolean isValid() {
        // Needs a non-negative channelSeq and an alert message to use as the title.
        return !(channelSeq < 0 || alertMessage == null);
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity,
                profileImageUrl,
                getTitle(),
                null,
                getString3(R.string.popup_view),
                getScheme());
    }

    @Override
    public String getTitle() {
        return alertMessage;
    }

    @Override
    public String getScheme() {
        return "globalv://" + getSchemeHost() + "?" + buildQueryString();
    }

    @Nullable
    @Override
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    @Override
    protected void showNotification() {
        // The host and query match getScheme(). No channel name is passed.
        PushNotificationBuilder.showNotification(message, channelSeq, null, getTitle(), getSchemeHost(), buildQueryString());
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast toast = new PushCustomToast(activity);
        toast.showHighlighted(false, getTitle(), null, getScheme());
    }

    private String getSchemeHost() {
        return "chplusdetail";
    }
}
