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
import com.naver.vapp.ui.common.ActivityUtils;
import com.naver.vapp.ui.common.BaseActivity;

import com.naver.vapp.shared.V;
import tv.vlive.feature.scheme.util.VSchemeWrapper;
import tv.vlive.ui.home.HomeActivity;
import tv.vlive.ui.playback.PlaybackActivity;
import tv.vlive.ui.v2Playback.V2PlaybackContext;

/**
 * 영상(VOD, LIVE) 알림 (글로벌)
 */
public class PushActionView extends PushAction {

    /**
     * Set only by the boolean constructor, so the VideoType constructor always leaves it false.
     */
    private boolean paid;
    private VideoModel.VideoType videoType;
    private int videoSeq;
    private String imageUrl;
    private int playlistSeq;
    private int timestamp;
    private String dimension;
    private String alertMessage;
    private String alertTitle;
    private String channelName;
    private String channelProfileImage;

    private VideoModel.StoreProductType storeProductType;
    private String productId;
    private String packageId;

    public PushActionView(PushMessage message, VideoModel.VideoType videoType) {
        // The delegate parses videoType from the message, and the line below overwrites it with
        // the caller's value, even when that value is null.
        this(message, false);

        this.videoType = videoType;
    } 	


    /**
     * Picks the scheme host, "paidview" for paid pushes and "view" otherwise. The same value is
     * used for the toast, dialog and notification targets.
     */
    private String getViewType() {
        String viewType = "view";
        if (paid) {
            viewType = "paidview";
        }
        return viewType;
    }

    public PushActionView(PushMessage message, boolean paid) {
        super(message);

        this.paid = paid;
        // Missing keys give -1 for the ints and null for the strings, so later checks compare
        // against those values.
        videoType = VideoModel.VideoType.safeParsing(message.getString("videoType"));
        videoSeq = message.getInt("videoSeq");
        imageUrl = message.getString("imageUrl");
        // The payload key is "pID" but it is stored as the playlist sequence.
        playlistSeq = message.getInt("pID");
        timestamp = message.getInt("begin");
        dimension = message.getString("dimension");

        alertMessage = message.getString("alertMessage");
        alertTitle = message.getString("alertTitle");
        channelName = message.getString("channelName");
        channelProfileImage = message.getString("channelProfileImg");

        if (paid) {
            storeProductType = VideoModel.StoreProductType.safeParsing(message.getString("storeType"));
            if (storeProductType == null)
                storeProductType = VideoModel.StoreProductType.DEFAULT;
            productId = message.getString("productId");
            packageId = message.getString("packageId");
        }
    }

    @Override
    public boolean isValid() {
        // A push is shown only with a positive video sequence, a video type and both alert texts.
        // A paid push also needs a store type and product id.
        if (videoSeq > 0) {
            if (alertMessage != null && alertTitle != null) {
                return videoType != null && ((!paid) || (storeProductType != null && productId != null));
            }
        }
        return false;
    }

    @Override
    protected void showToast(final BaseActivity activity) {
        // Skips the toast when the same video is already open in playback, so the user is not
        // pointed at what they are watching.
        if (!isRichEditShowing()) {
            PushCustomToast pushCustomToast = new PushCustomToast(activity);
            boolean isLive = VideoModel.VideoType.LIVE == videoType;
            pushCustomToast.showHighlighted(isLive, getTitle(), null, getScheme());
        }
    }

    @Override
    protected void showDialog(final BaseActivity activity) {
        VDialogBuilder builder = new VDialogBuilder(activity);

        // Both branches set the same title and message. The only difference is the thumbnail,
        // which is added when an image URL exists.
        if (TextUtils.isEmpty(imageUrl)) {
            builder.setTitle(getTitleOrEmpty());
            builder.setMessage(getTitle());
        } else {
            builder.setTitle(getTitleOrEmpty());
            builder.setMessage(getTitle());
            builder.setVideoThumbnailUrl(imageUrl);
        }
        builder.setPositiveButton2(R.string.watch, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                VSchemeWrapper.run(getScheme(), activity);
            }
        });
        builder.setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        builder.setLandscapeFullWidth(true);
        // The dialog closes only through its buttons, so an outside tap cannot dismiss the watch
        // prompt by accident.
        builder.setCanceledOnTouchOutside(false);
        builder.show();
    }

    /**
     * In release builds a missing title becomes an empty string. In other builds it throws so the
     * bad payload is noticed. The exception text mentions alertMessage even though alertTitle is
     * the field checked.
     */
    private String getTitleOrEmpty() {
        if (!TextUtils.isEmpty(alertTitle)) {
            return alertTitle;
        } else {
            if (V.Config.isRelease()) {
                return "";
            } else {
                throw new RuntimeException("alertMessage is empty");
            }
        }
    }

    @Nullable
    @Override
    public String getChannelName() {
        return channelName;
    }

    @Nullable
    @Override
    public String getProfileImageUrl() {
        return channelProfileImage;
    }

    @Nullable
    @Override
    public String getSubText() {
        return this.imageUrl;
    }

    @Nullable
    @Override
    public String getDetail() {
        // Falls back to a localized "now live" or "now playing" line when the push carries no
        // title.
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
    public String getTitle() {
        // Same release/debug rule as getTitleOrEmpty, applied to alertMessage.
        if (!TextUtils.isEmpty(alertMessage)) {
            return alertMessage;
        } else {
            if (V.Config.isRelease()) {
                return "";
            } else {
                throw new RuntimeException("alertMessage is empty");
            }
        }
    }

    /**
     * ex ) globalv://view?videoseq=105&type=VOD&playlistseq=19733
     */
    @Override
    public String getScheme() {
        return "globalv://" + getViewType() + "?" + buildQuery();
    }

    /**
     * Order of parameters: videoseq, type, playlistseq, then optional timestamp, store fields and
     * dimension. For example, seq 105, VOD, no playlist gives
     * "videoseq=105&type=VOD&playlistseq=-2".
     */
    private String buildQuery() {
        StringBuilder query = new StringBuilder();
        query.append("videoseq=");
        query.append(videoSeq);
        query.append("&");
        query.append("type=");
        // Throws if videoType is null. isValid rejects a null type, so a valid push does not
        // reach this line with one.
        query.append(videoType.name());

        if (playlistSeq > 0) {
            query.append("&");
            query.append("playlistseq=");
            query.append(playlistSeq);
        } else {
            query.append("&");
            query.append("playlistseq=");
            query.append(String.valueOf(-2));
        }

        if (timestamp > 0) {
            query.append("&");
            query.append("timestamp=");
            query.append(timestamp);
        }

        if (paid) {
            query.append("&");
            query.append("storetype=");
            query.append(storeProductType.name());

            if (!TextUtils.isEmpty(productId)) {
                query.append("&");
                query.append("productid=");
                // Values are appended without URL encoding, so ids containing '&' or '=' would
                // split the query.
                query.append(productId);
            }

            if (!TextUtils.isEmpty(packageId)) {
                query.append("&");
                query.append("packageid=");
                query.append(packageId);
            }
        }

        if (dimension != null) {
            // Only "360" in any letter case adds a dimension. Any other value is dropped.
            if ("360".equalsIgnoreCase(dimension)) {
                query.append("&");
                query.append("dimension=360");
            }
        }

        return query.toString();
    }

    @Override
    protected void showNotification() {
        if (TextUtils.isEmpty(imageUrl)) {
            // The overload without a thumbnail is used when there is no image URL.
            PushNotificationBuilder.showBigTextNotification(message, videoSeq, getTitleOrEmpty(), getTitle(), getViewType(), buildQuery());
        } else {
            PushNotificationBuilder.showLargeIconNotification(message, videoSeq, getTitleOrEmpty(), getTitle(), imageUrl, getViewType(), buildQuery());
        }
    }

    public int reportError() {
        return videoSeq;
    }

    public VideoModel.VideoType isLiveActivityShowing() {
        return videoType;
    }

    /**
     * True when the current started activity is Playback or Home and its playback context holds
     * the same video sequence as this push.
     */
    protected boolean isRichEditShowing() {
        BaseActivity activity = ActivityUtils.getCurrentActivity();
        if (activity != null && activity.isStarted()) {
            if ((activity instanceof PlaybackActivity) || (activity instanceof HomeActivity)) {
                V2PlaybackContext pc = V2PlaybackContext.getInstance(activity);
                VideoModel video = pc.getVideo();
                if (video != null && video.getVideoSeq() == videoSeq) {
                    return true;
                }
            }
        }
        return false;
    }

}
