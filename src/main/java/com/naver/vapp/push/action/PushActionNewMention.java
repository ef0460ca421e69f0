package com.naver.vapp.push.action;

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
 * Push action for a comment from a celeb. It is like a new comment, but the query carries an extra
 * eventtype marker.
 */
public class PushActionNewMention extends PushAction {

    private int channelSeq;
    private String channelName;
    private String boardType;
    private String postId;
    private String channelProfileImg;
    private boolean paid;

    public PushActionNewMention(PushMessage message, boolean paid) {
        super(message);
        channelSeq = message.getInt("channelSeq");
        channelName = message.getString("channelName");
        boardType = message.getString("boardType");
        postId = message.getString("postId");
        channelProfileImg = message.getString("channelProfileImg");
        this.paid = paid;
    }

    private String reportError() {
        return getString3(R.string.go_comment);
    }

    private String isLiveActivityShowing() {
        return channelName;
    }

    private String isRichEditShowing() {
        // For example, channelSeq 12 and postId "abc" give
        // "channelseq=12&postid=abc&eventtype=commentfromceleb".
        return "channelseq=" + channelSeq + "&postid=" + postId + "&eventtype=commentfromceleb";
    }

    /**
     * Same mapping as in the new-comment action. Unmatched boards in both the paid and free
     * branches fall through to plain "channel", never "paidchannel".
     */
    private String getChannelType() {
        if (paid) {
            if ("celeb".equalsIgnoreCase(boardType)) {
                return "paidchannelceleb";
            } else if ("fan".equalsIgnoreCase(boardType)) {
                return "paidchannelfan";
            }
        } else {
            if ("celeb".equalsIgnoreCase(boardType)) {
                return "channelceleb";
            } else if ("fan".equalsIgnoreCase(boardType)) {
                return "channelfan";
            }
        }
        return "channel";
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast toast = new PushCustomToast(activity);
        // The channel name is the toast body, under the celeb comment title.
        toast.showHighlighted(false, getTitle(), isLiveActivityShowing(), getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity,
                channelProfileImg,
                getTitle(),
                isLiveActivityShowing(),
                reportError(),
                getScheme());
    }

    @Nullable
    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public String getTitle() {
        String commentAlert = VApplication.getContext().getString(R.string.celeb_comment_alert);
        // The format string takes the channel name as its single argument.
        return String.format(Locale.US, commentAlert, channelName);
    }

    @Override
    public String getScheme() {
        return "globalv://" + getChannelType() + "?" + isRichEditShowing();
    }

    @Nullable
    @Override
    public String getProfileImageUrl() {
        return channelProfileImg;
    }

    @Override
    protected void showNotification() {
        new PushNotificationBuilder();
        // The host and query passed here must match getScheme() so that the notification and the
        // toast open the same target.
        PushNotificationBuilder.showNotification(message, channelSeq, channelName, getTitle(), getChannelType(), isRichEditShowing());
    }

    @Override
    public boolean isValid() {
        // Same requirements as the new-comment action. A missing boardType rejects the push.
        return !(channelSeq < 0 || postId == null || channelName == null || boardType == null);
    }
}
