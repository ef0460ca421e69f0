package com.naver.vapp.push.action;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Membership expiry push that leads to the channel-plus detail screen.
 */
public class PushActionExpiredMembership extends PushAction {

    private int channelSeq;
    private String membershipName;
    private String channelName;
    private String profileImage;
    private String alertMessage;

    public PushActionExpiredMembership(PushMessage message) {
        super(message);
        this.channelSeq = message.getInt("channelSeq");
        this.channelName = message.getString("channelName");
        this.membershipName = message.getString("membershipName");
        this.profileImage = message.getString("channelProfileImg");
        this.alertMessage = message.getString("alertMessage");
    }

    private String getButtonText() {
        return getString3(R.string.go_chplus_ticket);
    }

    // 채널명과 멤버십명을 굵게 표시한 타이틀
    private SpannableString getHighlightedTitle() {
        String s = getTitle();
        SpannableString message = new SpannableString(s);
        if (!TextUtils.isEmpty(channelName)) {
            int channelIndex = s.indexOf(channelName);
            if (channelIndex >= 0) {
                message.setSpan(new StyleSpan(Typeface.BOLD), channelIndex, channelIndex + channelName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (!TextUtils.isEmpty(membershipName)) {
            int membershipIndex = s.indexOf(membershipName);
            if (membershipIndex >= 0) {
                // If the two names overlap, both spans apply; bold on bold has no extra effect.
                message.setSpan(new StyleSpan(Typeface.BOLD), membershipIndex, membershipIndex + membershipName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return message;
    }

    private String getSchemePath() {
        return "chplusdetail";
    }

    private String getSchemeQuery() {
        return "channelseq=" + this.channelSeq;
    }

    @Override
    public boolean isValid() {
        // alertMessage must be non-null because getHighlightedTitle wraps it in a SpannableString.
        return this.channelSeq >= 0 && this.channelName != null && this.membershipName != null && this.alertMessage != null;
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast t = new PushCustomToast(activity);
        // The toast shows the plain title; only the dialog gets the bold highlighting.
        t.showToast(false, new SpannableString(getTitle()), getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showSpannableMessageDialog(activity, this.profileImage, getHighlightedTitle(), this.getButtonText(), this.getScheme());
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
        return "globalv://" + this.getSchemePath() + "?" + this.getSchemeQuery();
    }

    @Override
    @Nullable
    public String getProfileImageUrl() {
        return this.profileImage;
    }

    @Override
    protected void showNotification() {
        // The notification id is channelSeq, so a newer expiry for the same channel replaces the
        // older one.
        PushNotificationBuilder.showBigTextNotification(message, channelSeq, getString3(R.string.membership), getTitle(), getSchemePath(), getSchemeQuery());
    }
}
