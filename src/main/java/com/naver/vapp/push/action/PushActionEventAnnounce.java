package com.naver.vapp.push.action;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Event announcement push that opens the applied-event screen for a fanship bundle.
 */
public class PushActionEventAnnounce extends PushAction {

    private String profileImage;
    private String channelName;
    private String alertMessage;
    private int channelSeq;
    private int fanshipBundleSeq;
    private String membershipName;

    public PushActionEventAnnounce(PushMessage message) {
        super(message);

        this.profileImage = message.getString("channelProfileImg");
        this.channelName = message.getString("channelName");
        this.alertMessage = message.getString("alertMessage");
        this.channelSeq = message.getInt("channelSeq");
        this.fanshipBundleSeq = message.getInt("fanshipBundleSeq");
        this.membershipName = message.getString("membershipName");
    }

    private String getSubTitle() {
        return this.channelName;
    }

    private String getSchemePath() {
        return "appliedevent";
    }

    private String getSchemeQuery() {
        // Only membershipName is URI-encoded because it is free text; the two numbers need no
        // encoding.
        return "channelseq=" + this.channelSeq + "&fanshipbundleseq=" + this.fanshipBundleSeq + "&membershipname=" + Uri.encode(this.membershipName);
    }

    @Override
    public boolean isValid() {
        // Every field that the scheme or the texts use must be present; seq values may be 0.
        return this.alertMessage != null && this.channelName != null && this.fanshipBundleSeq >= 0 && this.channelSeq >= 0 && this.membershipName != null;
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast t = new PushCustomToast(activity);
        t.showHighlighted(false, getTitle(), getSubTitle(), getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity, this.profileImage, getTitle(), getSubTitle(), getString3(R.string.popup_view), getScheme());
    }

    @Override
    @Nullable
    public String getChannelName(){
        return channelName;
    };

    @Override
    @NonNull
    public String getTitle() {
        return this.alertMessage;
    }

    @Override
    public String getScheme() {
        return buildScheme(getSchemePath(), getSchemeQuery());
    }

    @Override
    @Nullable
    public String getProfileImageUrl() {
        return profileImage;
    }

    @Override
    protected void showNotification() {
        // The fixed id 5000 is shared with the D-day and kit shipping pushes, so these replace one
        // another in the tray.
        PushNotificationBuilder.showBigTextNotification(message, 5000, null, getTitle(), getSchemePath(), getSchemeQuery());
    }
}
