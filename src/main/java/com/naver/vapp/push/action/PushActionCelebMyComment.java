package com.naver.vapp.push.action;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogHelper;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

/**
 * Reply-to-comment push whose scheme path depends on paid status and board type.
 */
public class PushActionCelebMyComment extends PushAction {

    private int channelSeq;
    private String channelName;
    private String boardType;
    private String commentId;
    private String channelProfileImg;
    private boolean isPaid;
    private String alertMessage;

    public PushActionCelebMyComment(PushMessage message, boolean isPaid) {
        super(message);
        this.channelSeq = message.getInt("channelSeq");
        this.channelName = message.getString("channelName");
        this.boardType = message.getString("boardType");
        this.commentId = message.getString("commentId");
        this.channelProfileImg = message.getString("channelProfileImg");
        this.isPaid = isPaid;
        this.alertMessage = message.getString("alert");
    }


    private String getSchemeQuery() {
        // commentId is inserted without encoding, so it must already be valid inside a query
        // string.
        return "channelseq=" + this.channelSeq + "&commentid=" + this.commentId + "&comment=true";
    }

    /**
     * Board type is matched case-insensitively; any value other than celeb or fan falls back to
     * the plain channel path, e.g. paid with "FAN" gives "paidchannelfan".
     */
    private String getSchemePath() {
        if (this.isPaid) {
            if ("celeb".equalsIgnoreCase(this.boardType)) {
                return "paidchannelceleb";
            } else {
                return "fan".equalsIgnoreCase(this.boardType) ? "paidchannelfan" : "paidchannel";
            }
        } else if ("celeb".equalsIgnoreCase(this.boardType)) {
            return "channelceleb";
        } else {
            return "fan".equalsIgnoreCase(this.boardType) ? "channelfan" : "channel";
        }
    }

    @Override
    public boolean isValid() {
        // channelSeq 0 is accepted here, unlike the broadcast check, which needs a value above 0.
        return this.alertMessage != null && this.channelSeq >= 0 && this.commentId != null && channelName != null && this.boardType != null;
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast t = new PushCustomToast(activity);
        t.showHighlighted(false, getTitle(), null, getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogHelper.showHighlightedMessageDialog(activity, this.channelProfileImg, getTitle(), null, getString3(R.string.go_comment), getScheme());
    }

    @Override
    @Nullable
    public String getChannelName(){
        return channelName;
    };

    @Override
    @NonNull
    public String getTitle() {
        // Marked non-null; this holds because isValid requires alertMessage before anything is
        // shown.
        return this.alertMessage;
    }

    @Override
    public String getScheme() {
        return buildScheme(getSchemePath(), getSchemeQuery());
    }

    @Override
    @Nullable
    public String getProfileImageUrl() {
        return channelProfileImg;
    }

    @Override
    protected void showNotification() {
        // channelSeq is the notification id, so later pushes for the same channel replace earlier
        // ones.
        PushNotificationBuilder.showBigTextNotification(message,
                channelSeq,
                channelName, getTitle(), getSchemePath(), getSchemeQuery());
    }
}
