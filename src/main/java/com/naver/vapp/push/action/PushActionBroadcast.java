package com.naver.vapp.push.action;

import androidx.annotation.NonNull;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.VersionUtil;

/**
 * Broadcast-preparing push keyed by video sequence; the shown title is always the fixed prepare
 * string.
 */
public class PushActionBroadcast extends PushAction {

    private int videoSeq;
    private String title;

    public PushActionBroadcast(PushMessage message) {
        super(message);
        videoSeq = message.getInt("videoSeq");
        title = message.getString("title");
    }

    @Override
    public boolean isValid() {
        // Zero or negative sequences, including a missing key if getInt falls back to 0, make the
        // push invalid.
        return videoSeq > 0;
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast t = new PushCustomToast(activity);
        t.showHighlighted(false, getTitle(), null, getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(
                activity,
                null,
                getTitle(),
                null,
                getString3(R.string.ok),
                getScheme()
        );
    }

    @Override
    @NonNull
    public String getTitle() {
        return getString3(R.string.push_prepare);
    }

    @Override
    public String getScheme() {
        return buildScheme(getSchemePath(), getSchemeQuery());
    }

    @Override
    protected void showNotification() {
        // The app version code is used as the notification id, so every broadcast push replaces
        // the previous one; the message title becomes the notification's first text.
        PushNotificationBuilder.showBigTextNotification(message,
                VersionUtil.getVersionCode(),
                title, getTitle(), getSchemePath(), getSchemeQuery());
    }

    public String getSchemePath() {
        return "broadcast";
    }

    public String getSchemeQuery() {
        return "videoseq=" + videoSeq;
    }
}
