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
 * Push action for a new comment on a channel post. The scheme host depends on the paid flag and
 * the board type, and the query carries the channel and post ids.
 */
public class PushActionNewComment extends PushAction {

    private int channelSeq;
    private String channelName;
    private String boardType;
    private String postId;
    private String channelProfileImg;
    private boolean paid;

    public PushActionNewComment(PushMessage message, boolean paid) {
        super(message);
        channelSeq = message.getInt("channelSeq");
        channelName = message.getString("channelName");
        boardType = message.getString("boardType");
        postId = message.getString("postId");
        channelProfileImg = message.getString("channelProfileImg");
        this.paid = paid;
    }

    private String reportError() {
        return channelName;
    }

    /**
     * Query part of the scheme. For example, channelSeq 12 and postId "abc" give
     * "channelseq=12&postid=abc". postId is appended without URI encoding.
     */
    private String isLiveActivityShowing() {
        return "channelseq=" + channelSeq + "&postid=" + postId;
    }

    /**
     * Scheme host. Board type is compared case-insensitively, and any board other than celeb or
     * fan, including null, falls back to "channel" or "paidchannel".
     */
    private String isRichEditShowing() {
        if (paid) {
            if ("celeb".equalsIgnoreCase(boardType)) {
                return "paidchannelceleb";
            } else if ("fan".equalsIgnoreCase(boardType)) {
                return "paidchannelfan";
            } else {
                return "paidchannel";
            }
        } else {
            if ("celeb".equalsIgnoreCase(boardType)) {
                return "channelceleb";
            } else if ("fan".equalsIgnoreCase(boardType)) {
                return "channelfan";
            } else {
                return "channel";
            }
        }
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast toast = new PushCustomToast(activity);
        // The channel name is the toast body. The first argument is false, unlike the video
        // action, which passes true for live.
        toast.showHighlighted(false, getTitle(), reportError(), getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity,
                channelProfileImg,
                getTitle(),
                reportError(),
                getString3(R.string.go_comment),
                getScheme());
    }

    @Nullable
    @Override
    public String getChannelName() {
        return channelName;
    }

    @Override
    public String getTitle() {
        String commentAlert = VApplication.getContext().getString(R.string.comment_alert_text);
        // The format string is expected to take the channel name as its single argument. Locale.US
        // keeps number and text formatting independent of the device locale.
        return String.format(Locale.US, commentAlert, channelName);
    }

    @Override
    public String getScheme() {
        return "globalv://" + isRichEditShowing() + "?" + isLiveActivityShowing();
    }

    @Nullable
    @Override
    public String getProfileImageUrl() {
        return channelProfileImg;
    }

    @Override
    protected void showNotification() {
        // The notification gets the host and the query separately, so they must stay in step with
        // getScheme().
        PushNotificationBuilder.showNotification(message, channelSeq, channelName, getTitle(), isRichEditShowing(), isLiveActivityShowing());
    }

    @Override
    public boolean isValid() {
        // A negative channelSeq or a missing id, name or board rejects the push. boardType is
        // required here even though the host falls back when it is unknown.
        return !(channelSeq < 0 || postId == null || channelName == null || boardType == null);
    }
}
