package com.naver.vapp.push.action;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

import java.util.Locale;

/**
 * Push action for a new board post. A server-sent alert text overrides the built title, and notice
 * boards use a different id key.
 */
public class PushActionNewPost extends PushAction {

    private int channelSeq;
    private String channelName;
    private String boardType;
    private String postId;
    private String channelProfileImg;
    private boolean paid;
    /**
     * The raw "alert" field. When it is non-empty it becomes the whole title.
     */
    protected String alertMessage;

    public PushActionNewPost(PushMessage message, boolean paid) {
        super(message);
        channelSeq = message.getInt("channelSeq");
        channelName = message.getString("channelName");
        boardType = message.getString("boardType");
        postId = message.getString("postId");
        channelProfileImg = message.getString("channelProfileImg");
        this.paid = paid;
        alertMessage = message.getString("alert");
    }

    private String isLiveActivityShowing() {
        return getString3(R.string.go_new_board);
    }

    private String isRichEditShowing() {
        return channelName;
    }

    /**
     * Notice posts are addressed by "noticeno" and all others by "postid". For example, a notice
     * with channel 12 and post "abc" gives "channelseq=12&noticeno=abc".
     */
    private String buildQueryString() {
        StringBuilder builder = new StringBuilder();
        builder.append("channelseq=");
        builder.append(channelSeq);

        if ("notice".equalsIgnoreCase(boardType)) {
            builder.append("&noticeno=");
            builder.append(postId);
        } else {
            builder.append("&postid=");
            builder.append(postId);
        }

        return builder.toString();
    }

    /**
     * Unlike the comment actions, notice boards get their own host, and unmatched boards keep the
     * paid prefix.
     */
    private String getChannelType() {
        if (paid) {
            if ("celeb".equalsIgnoreCase(boardType)) {
                return "paidchannelceleb";
            } else if ("fan".equalsIgnoreCase(boardType)) {
                return "paidchannelfan";
            } else if ("notice".equalsIgnoreCase(boardType)) {
                return "paidchannelnotice";
            }
            return "paidchannel";
        } else {
            if ("celeb".equalsIgnoreCase(boardType)) {
                return "channelceleb";
            } else if ("fan".equalsIgnoreCase(boardType)) {
                return "channelfan";
            } else if ("notice".equalsIgnoreCase(boardType)) {
                return "channelnotice";
            }
            return "channel";
        }
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast toast = new PushCustomToast(activity);
        toast.showHighlighted(false, getTitle(), isRichEditShowing(), getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity,
                channelProfileImg,
                getTitle(),
                isRichEditShowing(),
                isLiveActivityShowing(),
                getScheme());
    }

    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public String getTitle() {
        // An empty or null alert falls back to a localized format chosen by board type and the
        // paid flag.
        if (!TextUtils.isEmpty(alertMessage)) {
            return alertMessage;
        }

        String taskFormat;
        if (paid) {
            // Notice boards use the same text whether paid or not. Only other boards differ
            // between plus and celeb wording.
            if ("notice".equalsIgnoreCase(boardType)) {
                taskFormat = VApplication.getContext().getString(R.string.notice_new_board_alert);
            } else {
                taskFormat = VApplication.getContext().getString(R.string.plus_new_board_alert);
            }
        } else {
            if ("notice".equalsIgnoreCase(boardType)) {
                taskFormat = VApplication.getContext().getString(R.string.notice_new_board_alert);
            } else {
                taskFormat = VApplication.getContext().getString(R.string.celeb_new_board_alert);
            }
        }

        // Every chosen format is expected to take the channel name as its single argument.
        return String.format(Locale.US, taskFormat, channelName);
    }

    @Override
    public String getScheme() {
        return "globalv://" + getChannelType() + "?" + buildQueryString();
    }

    @Nullable
    @Override
    public String getProfileImageUrl() {
        return channelProfileImg;
    }

    @Override
    protected void showNotification() {
        // Uses the same host and query as getScheme().
        PushNotificationBuilder.showNotification(message, channelSeq, channelName, getTitle(), getChannelType(), buildQueryString());
    }

    public String getPostId() {
        return postId;
    }

    public boolean isPaid() {
        return paid;
    }

    @Override
    public boolean isValid() {
        // Needs a non-negative channelSeq and non-null post id, name and board. A missing alert
        // does not reject the push.
        return !(channelSeq < 0 || postId == null || channelName == null || boardType == null);
    }
}
