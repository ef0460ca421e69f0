package tv.vlive.feature.playback.source;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.end.model.EndVodPlayInfoModel;

@Keep
public class VodSource extends VSource {
    /**
     * Extras key for the optional encryption key. The key is absent unless a non-empty value was
     * set.
     */
    private static final String KEY_ENCRYPTION_KEY = "vod.source.encryption_key";
    private VideoModel video;
    private EndVodPlayInfoModel playInfo;
    private String encryptionKey;

    public static VodSource from(@NonNull final VideoModel video,
                                 @NonNull final EndVodPlayInfoModel playInfo) {
        return from(video, playInfo, null);
    }

    public static VodSource from(@NonNull final VideoModel video,
                                 @NonNull final EndVodPlayInfoModel playInfo,
                                 @Nullable String encryptionKey) {
        return new VodSource(video, playInfo)
                .setEncryptionKey(encryptionKey);
    }

    protected VodSource(Bundle src) {
        super(src);
    }

    public VodSource(@NonNull final VideoModel video,
                     @NonNull final EndVodPlayInfoModel playInfo) {
        // As in VideoSource, the URI path is the video's numeric seq.
        super(VSource.URI.buildUpon().appendPath(Integer.toString(video.getVideoSeq())).build());

        setVideo(video);
        setPlayInfo(playInfo);
    }

    public String getEncryptionKey() {
        // Null is returned when no key was stored, including when an empty key was set.
        if (encryptionKey == null)
            encryptionKey = getStringExtra(KEY_ENCRYPTION_KEY, null);
        return encryptionKey;
    }

    public EndVodPlayInfoModel getPlayInfo() {
        if (playInfo == null) {
            // Restored lazily from extras after bundle reconstruction.
            playInfo = getObjectExtra(EndVodPlayInfoModel.class);
        }
        return playInfo;
    }

    public VideoModel getVideo() {
        if (video == null) {
            video = getObjectExtra(VideoModel.class);
        }
        return video;
    }

    public VodSource setEncryptionKey(String encryptionKey) {
        // Null or empty keys are ignored and leave any earlier key in place, so a key set once
        // cannot be cleared here.
        if (!TextUtils.isEmpty(encryptionKey)) {
            this.encryptionKey = encryptionKey;
            extra(KEY_ENCRYPTION_KEY, encryptionKey);
        }
        return this;
    }

    public VodSource setPlayInfo(@NonNull EndVodPlayInfoModel playInfo) {
        this.playInfo = playInfo;
        // Stored by type without an explicit class argument, but getPlayInfo reads it back by
        // EndVodPlayInfoModel.class.
        extra(playInfo);
        return this;
    }

    public VodSource setVideo(@NonNull VideoModel video) {
        this.video = video;
        extra(VideoModel.class, video);
        return this;
    }
}
