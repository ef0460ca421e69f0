package com.naver.vapp.push.action;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * D-day event push; it builds the same scheme as the event announcement.
 */
public class PushActionEventDDay extends PushAction {

    private String channelName;
    private String profileImage;
    private String alertMessage;
    private int fanshipBundleSeq;
    private int channelSeq;
    private String membershipName;

    public PushActionEventDDay(PushMessage message) {
        super(message);

        this.channelName = message.getString("channelName");
        this.profileImage = message.getString("channelProfileImg");
        this.alertMessage = message.getString("alertMessage");
        this.fanshipBundleSeq = message.getInt("fanshipBundleSeq");
        this.channelSeq = message.getInt("channelSeq");
        this.membershipName = message.getString("membershipName");
    }

    private String getSubTitle() {
        return this.channelName;
    }

    private String getSchemePath() {
        return "appliedevent";
    }

    private String getSchemeQuery() {
        // membershipName is encoded for the query, e.g. "A B" becomes "A%20B".
        return "channelseq=" + this.channelSeq + "&fanshipbundleseq=" + this.fanshipBundleSeq + "&membershipname=" + Uri.encode(this.membershipName);
    }

    @Override
    public boolean isValid() {
        // Encoding a null membershipName is avoided by this null check running before any scheme
        // is built.
        return this.channelName != null && this.alertMessage != null && this.fanshipBundleSeq >= 0 && this.channelSeq >= 0 && this.membershipName != null;
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast t = new PushCustomToast(activity);
        t.showHighlighted(false, getTitle(), getSubTitle(), getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity, this.profileImage, this.getTitle(), this.getSubTitle(), this.getString3(R.string.popup_view), this.getScheme());
    }

    @Override
    @Nullable
    public String getChannelName(){
        return channelName;
    };

    @Override
    public String getTitle() {
        return this.alertMessage;
    }

    @Override
    public String getScheme() {
        // Concatenated directly rather than through buildScheme; the result is the same because
        // the query is never empty.
        return "globalv://" + this.getSchemePath() + "?" + this.getSchemeQuery();
    }

    @Override
    @Nullable
    public String getProfileImageUrl() {
        return this.profileImage;
    }

    @Override
    protected void showNotification() {
        // Shares fixed id 5000 with the other event-style pushes, so only the latest one stays
        // visible.
        PushNotificationBuilder.showBigTextNotification(message, 5000, null, getTitle(), getSchemePath(), getSchemeQuery());
    }
}
