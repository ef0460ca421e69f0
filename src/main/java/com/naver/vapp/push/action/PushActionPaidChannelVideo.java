package com.naver.vapp.push.action;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.naver.vapp.R;
import com.naver.vapp.alertdialog.VDialogBuilder;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.push.PushCustomToast;
import com.naver.vapp.push.PushNotificationBuilder;
import com.naver.vapp.push.message.PushMessage;
import com.naver.vapp.ui.common.BaseActivity;

import java.util.Locale;

import tv.vlive.feature.scheme.util.VSchemeWrapper;

/**
 * Push action for a live or recorded video in a paid channel. The video type drives titles, the
 * toast style and the scheme query.
 */
public class PushActionPaidChannelVideo extends PushAction {

    private int channelSeq;
    private int videoSeq;
    private String pId;
    private VideoModel.VideoType videoType;
    private String imageUrl;
    private String videoTitle;
    private String alertTitle;

    public PushActionPaidChannelVideo(PushMessage message) {
        super(message);
        channelSeq = message.getInt("channelSeq");
        videoSeq = message.getInt("videoSeq");
        pId = message.getString("pID");
        // safeParsing is relied on to give a usable type. buildQueryString calls name() on it
        // without a null check.
        videoType = VideoModel.VideoType.safeParsing(message.getString("videoType"));
        imageUrl = message.getString("imageUrl");
        videoTitle = message.getString("videoTitle");
        alertTitle = message.getString("alertTitle");
    }

    private String getVideoTitle() {
        return videoTitle;
    }

    private String buildQueryString() {
        // For example, channel 12, video 345 and type LIVE give
        // "channelseq=12&videoseq=345&type=LIVE".
        return "channelseq=" + channelSeq + "&videoseq=" + videoSeq + "&type=" + videoType.name();
    }

    @Override
    protected void showToast(BaseActivity activity) {
        PushCustomToast toast = new PushCustomToast(activity);
        // The first argument is true only for live videos.
        toast.showHighlighted(VideoModel.VideoType.LIVE == videoType, getTitle(), getVideoTitle(), getScheme());
    }

    @Override
    protected void showDialog(BaseActivity activity) {
        VDialogBuilder builder = new VDialogBuilder(activity);

        // Both branches set the same title and message. The only difference is that a thumbnail is
        // added when an image URL exists.
        if (TextUtils.isEmpty(imageUrl)) {
            builder.setTitle(getDetail());
            builder.setMessage((CharSequence) getTitle());
        } else {
            builder.setTitle(getDetail());
            builder.setMessage((CharSequence) getTitle());
            builder.setVideoThumbnailUrl(imageUrl);
        }

        // Dismiss runs before the scheme is launched, so the dialog does not stay over the target
        // screen.
        builder.setPositiveButton2(R.string.watch, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                VSchemeWrapper.run(getScheme(), activity);
            }
        });

        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        // Lets the dialog use the full width in landscape, which suits the video thumbnail.
        builder.setLandscapeFullWidth(true);
        builder.show();
    }

    @Override
    public String getTitle() {
        String desc;
        if (VideoModel.VideoType.LIVE.equals(videoType)) {
            desc = getString3(R.string.start_live_description);
        } else {
            desc = getString3(R.string.start_video_description);
        }

        // The chosen format takes the video title as its single argument.
        return String.format(Locale.US, desc, videoTitle);
    }

    @Override
    public String getScheme() {
        return "globalv://" + getSchemeHost() + "?" + buildQueryString();
    }

    @Nullable
    @Override
    public String getSubText() {
        // The image URL is reported as the sub text.
        return imageUrl;
    }

    @Override
    public String getDetail() {
        // A server-sent alertTitle takes priority. Otherwise the heading depends on whether the
        // video is live.
        if (!TextUtils.isEmpty(alertTitle)) {
            return alertTitle;
        } else {
            if (VideoModel.VideoType.LIVE.equals(videoType)) {
                return getString3(R.string.title_now_live);
            } else {
                return getString3(R.string.title_now_playing);
            }
        }
    }

    @Override
    protected void showNotification() {
        new PushNotificationBuilder();
        // The notification is keyed by videoSeq, not channelSeq, and uses the heading from
        // getDetail().
        PushNotificationBuilder.showNotification(message, videoSeq, getDetail(), getTitle(), getSchemeHost(), buildQueryString());
    }

    public int getVideoSeqValue() {
        return videoSeq;
    }

    public VideoModel.VideoType getVideoTypeValue() {
        return videoType;
    }

    @Override
    public boolean isValid() {
        // Only the two sequence numbers are checked. Titles and the image may be absent.
        return !(channelSeq < 0 || videoSeq < 0);
    }

    private String getSchemeHost() {
        return "paidchannelvideo";
    }
}
