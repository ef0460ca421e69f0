package com.naver.vapp.push.action;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

import tv.vlive.feature.scheme.util.VSchemeWrapper;

/**
 * Generic push that carries a ready-made scheme and title and opens that scheme.
 */
public class PushActionBridge extends PushAction {

    private String scheme;
    private String title;

    public PushActionBridge(PushMessage message) {
        super(message);
        scheme = message.getString("scheme");
        title = message.getString("title");
    }

    @Override
    public boolean isValid() {
        return title != null && scheme != null;
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast t = new PushCustomToast(activity);
        t.showHighlighted(false, title, null, scheme);
    }

    @Override
    protected void showDialog(final BaseActivity activity) {
        new VDialogBuilder(activity)
                .setMessage((CharSequence) title)
                .setPositiveButton2(R.string.popup_view, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                        // getScheme() is read when the button is clicked, not when the dialog is
                        // built.
                        VSchemeWrapper.run(getScheme(), activity);
                    }
                })
                .setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialogInterface.dismiss();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .show();

    }

    @Override
    @NonNull
    public String getTitle() {
        return title == null ? "" : title;
    }

    @Override
    public String getScheme() {
        return scheme;
    }

    @Override
    protected void showNotification() {
        // The notification id is the current time modulo 10000, in the range 0 to 9999, so
        // separate bridge pushes usually get different ids; a collision replaces the earlier
        // notification.
        PushNotificationBuilder.showMessageNotification(message, (int)(System.currentTimeMillis() % 10000), title, scheme);
    }


}
