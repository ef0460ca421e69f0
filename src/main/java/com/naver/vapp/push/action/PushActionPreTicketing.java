package com.naver.vapp.push.action;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Push action whose whole content is a server-sent alert message. It opens a fixed host with no
 * query.
 */
public class PushActionPreTicketing extends PushAction {

    private String profileImageUrl;
    private String alertMessage;

    public PushActionPreTicketing(PushMessage message) {
        super(message);
        profileImageUrl = message.getString("channelProfileImg");
        alertMessage = message.getString("alertMessage");
    }

    @Override
    public boolean isValid() {
        // The alert message is the title, so a push without one is rejected.
        return alertMessage != null;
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
        return "globalv://" + getSchemeHost();
    }

    @Nullable
    @Override
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    @Override
    protected void showNotification() {
        // The fixed number 5000 is passed in place of a sequence value, since this push carries
        // none.
        PushNotificationBuilder.showNotification(message, 5000, null, getTitle(), getSchemeHost(), null);
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast toast = new PushCustomToast(activity);
        toast.showHighlighted(false, getTitle(), null, getScheme());
    }

    private String getSchemeHost() {
        return "preticketing";
    }
}
