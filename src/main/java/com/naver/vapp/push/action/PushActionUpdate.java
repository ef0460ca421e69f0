package com.naver.vapp.push.action;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.VersionUtil;

import java.util.Locale;

import com.naver.vapp.base.scheme.host.Unknown;

/**
 * Push action asking the user to install an update. It is always valid and takes no fields from
 * the message.
 */
public class PushActionUpdate extends PushAction {

    public PushActionUpdate(PushMessage message) {
        super(message);
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    protected void showNotification() {
        Resources resources = VApplication.getContext().getResources();
        String contentTitle = resources.getString(R.string.update);
        String contentText = resources.getString(R.string.install_update);
        // The current version code is passed where the other actions pass a sequence number. The
        // install text serves as both the body and the expanded text.
        PushNotificationBuilder.showNotificationWithoutStyle(message, VersionUtil.getVersionCode(), contentTitle, contentText, contentText, getSchemeHost(), null, false);
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast toast = new PushCustomToast(activity);
        toast.showHighlighted(false, getString3(R.string.update), null, getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity,
                null,
                activity.getString(R.string.update),
                null,
                activity.getString(R.string.popup_view),
                getScheme());
    }

    @NonNull
    @Override
    public String getTitle() {
        return getString3(R.string.update_need);
    }

    private String getSchemeHost() {
        // The host is derived from the Unknown scheme class name, giving "unknown". Renaming that
        // class changes the scheme.
        return Unknown.class.getSimpleName().toLowerCase(Locale.US);
    }

    @Nullable
    @Override
    public String getScheme() {
        return buildScheme(getSchemeHost(), null);
    }
}
