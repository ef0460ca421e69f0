package com.naver.vapp.push.action;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

public class PushActionWeb extends PushAction {

    private String url;
    private String title;

    public PushActionWeb(PushMessage message) {
        super(message);

        this.url = message.getString("url");
        this.title = message.getString("title");
    }

    @Override
    public boolean isValid() {
        // Only the URL is required. The title may be null and is passed on as-is.
        return !TextUtils.isEmpty(url);
    }

    @Override
    protected void showToast(final BaseActivity activity) {
        PushCustomToast pushCustomToast = new PushCustomToast(activity);
        boolean isLive = false;
        pushCustomToast.showHighlighted(isLive, title, null, getScheme());
    }


    @Override
    protected void showDialog(final BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity,
                null,
                title,
                null,
                activity.getString(R.string.popup_view),
                getScheme()
        );
    }

    @NonNull
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * ex ) globalv://web?url
     */
    @Override
    public String getScheme() {
        // The two helpers below return the host "web" and the query "url=<url>". Their names do
        // not describe these values.
        return "globalv://" + isLiveActivityShowing() + "?" + reportError();
    }

    @Override
    protected void showNotification() {
        // The notification id comes from the clock modulo 10000, so it falls in 0..9999. Two
        // pushes in the same 10-second window modulo cycle can collide.
        int randomNum = (int) (System.currentTimeMillis() % 10000);
        PushNotificationBuilder.showBigTextNotification(message , randomNum, getString3(R.string.marketing_agree_title), title, isLiveActivityShowing(), reportError());
    }

    public String isLiveActivityShowing() {
        return "web";
    }

    public String reportError() {
        // The URL is encoded, so a query in it stays inside the url parameter.
        return "url=" + Uri.encode(url);
    }

}
