package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcel;

import com.peldatia.vfan.entity.board.Video;
import com.peldatia.vfan.feature.board.list.FeedViewType;

/**
 * A feed row showing one video.
 */
public class VideoSlice implements FeedUsable {
    private int position;
    private Video video;

    /**
     * Reads position, then the video, in the same order writeToParcel writes them.
     */
    public VideoSlice(int postKey, Video video) {
        this.position = postKey;
        this.video = video;
    }

    protected VideoSlice(Parcel in) {
        position = in.readInt();
        // Video's class loader is needed to rebuild the Parcelable.
        video = in.readParcelable(Video.class.getClassLoader());
    }

    public static final Creator<VideoSlice> CREATOR = new Creator<VideoSlice>() {
        @Override
        public VideoSlice createFromParcel(Parcel in) {
            return new VideoSlice(in);
        }

        @Override
        public VideoSlice[] newArray(int size) {
            return new VideoSlice[size];
        }
    };

    public Video getVideo() {
        return video;
    }

    /**
     * The key is the post key this slice was made with (kept as position).
     */
    @Override
    public int getKey() {
        return position;
    }

    @Override
    public FeedViewType getViewType() {
        return FeedViewType.VIDEO;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeParcelable(video, flags);
    }
}
