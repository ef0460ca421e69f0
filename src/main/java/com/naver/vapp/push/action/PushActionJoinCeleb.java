package com.naver.vapp.push.action;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.LogManager;

import java.util.Locale;

import tv.vlive.feature.scheme.util.VSchemeWrapper;

/**
 * Celebrity chat-join push; paid pushes take their name from channelName, free ones from title.
 */
public class PushActionJoinCeleb extends PushAction {

    private int channelSeq;
    private String title;
    private boolean isPaid;
    private String objectId;
    private boolean celebChatOnly;

    public PushActionJoinCeleb(PushMessage message, boolean isPaid) {
        super(message);
        channelSeq = message.getInt("channelSeq");
        // title holds the channel name in both cases and is reused as the subtitle and the chat
        // scheme's channelname.
        if (isPaid) {
            title = message.getString("channelName");
        } else {
            title = message.getString("title");
        }

        this.isPaid = isPaid;
        objectId = message.getString("objectId");
        celebChatOnly = message.getBoolean("celebChatOnly");
    }

    private String getSubTitle() {
        return title;
    }

    private String getSchemeQuery() {
        StringBuilder builder = new StringBuilder();
        builder.append("channelseq=");
        builder.append(channelSeq);
        builder.append("&channelname=");
        builder.append(encodeUri(title));
        builder.append("&objectid=");
        // objectId is inserted without encoding.
        builder.append(objectId);

        // The flag is added only when true, so a scheme without it means not celeb-only.
        if (celebChatOnly) {
            builder.append("&celebchatonly=");
            builder.append(celebChatOnly);
        }
        return builder.toString();
    }

    private String getSchemePath() {
        if (this.isPaid) {
            return "paidvtalk";
        } else {
            return  "vtalk";
        }
    }

    @Override
    public boolean isValid() {
        return this.channelSeq >= 0 && this.title != null && this.objectId != null;
    }

    @Override
    public void show() {
        // 이미 해당 채널과 채팅 중이면 푸시를 띄우지 않음
        if (isChattingWith(channelSeq)) {
            LogManager.info("PushAlertManager", "skip joinceleb push, already chatting");
            return;
        }

        super.show();
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast t = new PushCustomToast(activity);
        t.showHighlighted(false, getTitle(), getSubTitle(), getScheme());
    }

    @Override
    protected void showDialog(final BaseActivity activity) {
        // One listener serves both buttons; only the positive one opens the chat.
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                VSchemeWrapper.run(getScheme(), activity);
            }
        };

        new VDialogBuilder(activity)
                .setMessage(VDialogHelper.createHighlightedText(getTitle(), getSubTitle(), true))
                .setPositiveButton2(R.string.go_chat, listener)
                .setNegativeButton(R.string.cancel, listener)
                .setCanceledOnTouchOutside(true)
                .setLandscapeFullWidth(true)
                .show();
    }

    @Override
    @Nullable
    public String getChannelName() {
        return title;
    }

    @Override
    public String getTitle() {
        String format = VApplication.getAppContext().getString(R.string.talk_notification);
        // Locale.US keeps format output stable whatever the device locale; the string resource
        // must contain one string placeholder.
        return String.format(Locale.US, format, title);
    }

    @Override
    public String getScheme() {
        return "globalv://" + getSchemePath() + "?" + getSchemeQuery();
    }

    @Override
    protected void showNotification() {
        // channelSeq is the notification id, so repeated joins on one channel collapse into a
        // single notification.
        PushNotificationBuilder.showBigTextNotification(message, channelSeq, getString3(R.string.talk), getTitle(), getSchemePath(), getSchemeQuery());
    }
}
