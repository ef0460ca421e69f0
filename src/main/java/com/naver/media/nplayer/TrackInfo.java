package com.naver.media.nplayer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.media.nplayer.util.BundleUtils;
import com.naver.media.nplayer.util.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * An object containing information about an available stream in a piece of media.
 */
public class TrackInfo implements Parcelable {
    public static final int TYPE_AUDIO = 0;
    public static final int TYPE_METADATA = 3;
    public static final int TYPE_SUBTITLE = 2;
    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_VIDEO = 1;

    /**
     * A TrackInfo is parcelled as its Bundle form, so createFromParcel rebuilds it through the
     * Bundle constructor.
     */
    public static final Parcelable.Creator<TrackInfo> CREATOR = new Parcelable.Creator<TrackInfo>() {
        @Override
        public TrackInfo createFromParcel(Parcel in) {
            return new TrackInfo(in.readBundle(TrackInfo.class.getClassLoader()));
        }

        @Override
        public TrackInfo[] newArray(int size) {
            return new TrackInfo[size];
        }
    };

    public static final Filter<TrackInfo> VIDEO_FILTER = new TypedFilter(TYPE_VIDEO);
    public static final Filter<TrackInfo> AUDIO_FILTER = new TypedFilter(TYPE_AUDIO);
    public static final Filter<TrackInfo> SUBTITLE_FILTER = new TypedFilter(TYPE_SUBTITLE);
    /**
     * One shared empty list used for every track without sub-tracks. It must never be modified, or
     * all such tracks would appear to gain sub-tracks.
     */
    private static final ArrayList<TrackInfo> emptySubTracks = new ArrayList<>();
    private final int type;
    private final String id;
    private final String language;
    private final String mimeType;
    private final String url;
    private final int bitrate;
    private final CharSequence description;
    private final int audioChannelCount;
    private final int audioSampleRate;
    private final int videoWidth;
    private final int videoHeight;
    private final float videoFrameRate;
    private final float videoPixelAspectRatio;
    private final Bundle extra;
    /**
     * A non-empty list means this track is a container (variator) whose child tracks are the
     * playable ones.
     */
    private final ArrayList<TrackInfo> subTracks;

    public TrackInfo(int type, @NonNull String id,
                      String language, String mimeType, String url,
                      int bitrate, CharSequence description,
                      int audioChannelCount, int audioSampleRate,
                      int videoWidth, int videoHeight,
                      float videoFrameRate, float videoPixelAspectRatio,
                      Bundle extra, ArrayList<TrackInfo> subTracks) {
        this.type = type;
        this.id = id;
        this.language = language;
        this.mimeType = mimeType;
        this.url = url;
        this.bitrate = bitrate;
        this.description = description;
        this.audioChannelCount = audioChannelCount;
        this.audioSampleRate = audioSampleRate;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoFrameRate = videoFrameRate;
        this.videoPixelAspectRatio = videoPixelAspectRatio;
        // A null extra becomes an empty Bundle. The subTracks list passed in is stored as given,
        // not copied.
        this.extra = extra != null ? extra : new Bundle();
        if (subTracks == null) {
            this.subTracks = emptySubTracks;
        } else {
            this.subTracks = subTracks;
        }
    }

    /**
     * Helper method to select the video tracks, including those nested in variator tracks.
     *
     * @param trackInfoList to filter from
     * @return list of video tracks sorted by height, then by bitrate
     */
    public static List<TrackInfo> selectVideoTracks(List<TrackInfo> trackInfoList) {

        // Only leaf video tracks are kept. The containers are dropped, but their nested children
        // are included through flattenTracks.
        List<TrackInfo> videoList = filterTracks(flattenTracks(trackInfoList), new Filter<TrackInfo>() {
            @Override
            public boolean accept(TrackInfo info) {
                return info.getType() == TrackInfo.TYPE_VIDEO && !info.hasSubTracks();
            }
        });

        if (videoList.size() > 1) {
            Collections.sort(videoList, new Comparator<TrackInfo>() {
                @Override
                public int compare(TrackInfo lhs, TrackInfo rhs) {
                    // Sorts ascending, for example 720 before 1080, and equal heights are ordered
                    // by bitrate. The subtraction form assumes values too small to overflow an
                    // int.
                    int result = lhs.getVideoHeight() - rhs.getVideoHeight();
                    if (result == 0) {
                        result = lhs.getBitrate() - rhs.getBitrate();
                    }
                    return result;
                }
            });
        }

        return videoList;
    }

    public static List<TrackInfo> filterTracks(List<TrackInfo> trackInfoList, Filter<TrackInfo> filter) {
        List<TrackInfo> resultList = new ArrayList<>();
        for (TrackInfo info : trackInfoList) {
            if (filter.accept(info)) {
                resultList.add(info);
            }
        }
        return resultList;
    }

    public static String typeName(int t) {
        switch (t) {
            case TYPE_UNKNOWN:
                return "UNKNOWN";
            case TYPE_VIDEO:
                return "VIDEO";
            case TYPE_AUDIO:
                return "AUDIO";
            case TYPE_SUBTITLE:
                return "SUBTITLE";
            case TYPE_METADATA:
                return "METADATA";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * The key names must match the ones read in the Bundle constructor.
     */
    private void writeToBundle(Bundle bundle) {
        bundle.putInt("mType", type);
        bundle.putString("mId", id);
        bundle.putString("mLanguage", language);
        bundle.putString("mMimeType", mimeType);
        bundle.putString("mUrl", url);
        bundle.putInt("mBitrate", bitrate);
        bundle.putCharSequence("mDescription", description);

        bundle.putInt("mAudioChannelCount", audioChannelCount);
        bundle.putInt("mAudioSampleRate", audioSampleRate);

        bundle.putInt("mVideoWidth", videoWidth);
        bundle.putInt("mVideoHeight", videoHeight);
        bundle.putFloat("mVideoFrameRate", videoFrameRate);
        bundle.putFloat("mVideoPixelAspectRatio", videoPixelAspectRatio);

        bundle.putBundle("mExtra", extra);
        bundle.putParcelableArrayList("mSubTracks", subTracks);
    }

    /**
     * Depth-first search in which a parent is tested before its own sub-tracks. Returns null if
     * nothing matches.
     */
    @Nullable
    public static TrackInfo findFirstTrack(@NonNull List<TrackInfo> tracks, Filter<TrackInfo> filter) {
        for (TrackInfo trackInfo : tracks) {
            if (filter.accept(trackInfo)) {
                return trackInfo;
            }

            if (trackInfo.hasSubTracks()) {
                TrackInfo subTrackInfo = findFirstTrack(trackInfo.getSubTracks(), filter);
                if (subTrackInfo != null)
                    return subTrackInfo;
            }
        }
        return null;
    }

    @Nullable
    public static TrackInfo findTrackById(@NonNull List<TrackInfo> tracks, @NonNull final String trackId) {
        return findFirstTrack(tracks, new Filter<TrackInfo>() {
            @Override
            public boolean accept(@NonNull TrackInfo trackInfo) {
                // Matches by exact id string, and getId() is expected to be non-null.
                return trackInfo.getId().equals(trackId);
            }
        });
    }

    /**
     * Returns every leaf video track that ties for the smallest bitrate distance. For example, a
     * target of 1000 with tracks of 800 and 1200 returns both. The result is empty for null or
     * empty input, a target of 0 or less, or when no track has a positive bitrate.
     */
    @NonNull
    public static List<TrackInfo> findClosestByBitrate(@Nullable List<TrackInfo> tracks, int desiredBitrate) {
        if (tracks == null || tracks.isEmpty() || desiredBitrate <= 0) {
            return Collections.emptyList();
        }

        List<TrackInfo> videoList = flattenTracks(tracks);

        List<TrackInfo> resultList = new ArrayList<>();
        int minDiff = Integer.MAX_VALUE;
        for (TrackInfo trackInfo : videoList) {
            // This also skips the -2 bitrate that build() gives to containers.
            if (trackInfo.hasSubTracks()) continue; // not a final track (variator)
            if (trackInfo.getType() != TYPE_VIDEO) continue;

            int trackBitrate = trackInfo.getBitrate();
            if (trackBitrate <= 0) continue; // invalid bitrate value

            int diff = Math.abs(desiredBitrate - trackBitrate);
            if (diff == minDiff) {
                resultList.add(trackInfo);
            } else if (diff < minDiff) {
                minDiff = diff;
                resultList.clear();
                resultList.add(trackInfo);
            }
        }

        return resultList;
    }

    /**
     * Same tie rule as findClosestByBitrate, using height instead. For example, a target of 720
     * with tracks of 480, 720 and 1080 returns only the 720 track.
     */
    @NonNull
    public static List<TrackInfo> findClosestByHeight(@Nullable List<TrackInfo> tracks, int desiredHeight) {
        if (tracks == null || tracks.isEmpty() || desiredHeight <= 0) {
            return Collections.emptyList();
        }

        List<TrackInfo> videoList = flattenTracks(tracks);

        List<TrackInfo> resultList = new ArrayList<>();
        int minDiff = Integer.MAX_VALUE;
        for (TrackInfo trackInfo : videoList) {
            if (trackInfo.hasSubTracks()) continue; // not a final track (variator)
            if (trackInfo.getType() != TYPE_VIDEO) continue;

            int trackHeight = trackInfo.getVideoHeight();
            if (trackHeight <= 0) continue; // invalid video height

            int diff = Math.abs(desiredHeight - trackHeight);
            if (diff == minDiff) {
                resultList.add(trackInfo);
            } else if (diff < minDiff) {
                minDiff = diff;
                resultList.clear();
                resultList.add(trackInfo);
            }
        }

        return resultList;
    }

    // Sub-tracks are listed before the track that contains them.
    @NonNull
    public static List<TrackInfo> flattenTracks(List<TrackInfo> nestedTrackInfoList) {
        List<TrackInfo> flatTrackInfoList = new ArrayList<>();
        for (TrackInfo nestedTrackInfo : nestedTrackInfoList) {
            if (nestedTrackInfo.hasSubTracks()) {
                List<TrackInfo> preparedTracks = flattenTracks(nestedTrackInfo.getSubTracks());
                flatTrackInfoList.addAll(preparedTracks);
            }
            flatTrackInfoList.add(nestedTrackInfo);
        }
        return flatTrackInfoList;
    }

    /**
     * Expects the key layout written by toBundle.
     */
    public static TrackInfo fromBundle(Bundle data) {
        return new TrackInfo(data);
    }

    @NonNull
    public final String getId() {
        return id;
    }

    @Nullable
    public final String getLanguage() {
        return language;
    }

    @Nullable
    public final String getMimeType() {
        return mimeType;
    }

    @NonNull
    public final List<TrackInfo> getSubTracks() {
        // Read-only view; the list it wraps is still the stored one.
        return Collections.unmodifiableList(subTracks);
    }

    public final int getType() {
        return type;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

    /**
     * The video getters throw for tracks that are not video, even though the fields exist for
     * every track.
     */
    public final float getVideoFrameRate() {
        if (type != TYPE_VIDEO) {
            throw new IllegalStateException("Not a video track");
        }
        return videoFrameRate;
    }

    public final int getVideoHeight() {
        if (type != TYPE_VIDEO) {
            throw new IllegalStateException("Not a video track");
        }
        return videoHeight;
    }

    public final float getVideoPixelAspectRatio() {
        if (type != TYPE_VIDEO) {
            throw new IllegalStateException("Not a video track");
        }
        return videoPixelAspectRatio;
    }

    public final int getVideoWidth() {
        if (type != TYPE_VIDEO) {
            throw new IllegalStateException("Not a video track");
        }
        return videoWidth;
    }

    public final boolean hasSubTracks() {
        return !subTracks.isEmpty();
    }

    public Bundle toBundle() {
        Bundle data = new Bundle();
        writeToBundle(data);
        return data;
    }

    public Builder toBuilder() {
        return new Builder(getType(), getId())
                .from(this);
    }

    /**
     * Identity is the id alone, and a TrackInfo is also equal to its own id String. That String
     * case is not symmetric, because String.equals never returns true for a TrackInfo.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (other instanceof TrackInfo) {
            return this.id.equals(((TrackInfo) other).id);
        }
        if (other instanceof String) {
            return this.id.equals(other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public final int getAudioChannelCount() {
        if (type != TYPE_AUDIO) {
            throw new IllegalStateException("Not an audio track");
        }
        return audioChannelCount;
    }

    public final int getAudioSampleRate() {
        if (type != TYPE_AUDIO) {
            throw new IllegalStateException("Not an audio track");
        }
        return audioSampleRate;
    }

    public final int getBitrate() {
        return bitrate;
    }

    @Override
    public String toString() {
        // a bitrate of -2 marks an adaptive (ABR) track
        String result = getClass().getSimpleName() + " [" + typeName(type) + "] #" + id + ", " + language + ", " + mimeType + ", bitrate=" + (bitrate == -2 ? "ABR" : bitrate) + "";
        if (type == TYPE_VIDEO) {
            result += ", " + videoWidth + "x" + videoHeight + ", frameRate=" + videoFrameRate;
        } else if (type == TYPE_AUDIO) {
            result += ", channels=" + audioChannelCount + ", sampleRate=" + audioSampleRate;
        }
        result += ", extra=" + extra;
        if (!subTracks.isEmpty()) {
            result += ", sub-tracks=\n";
            result += subTracks.toString();
        }
        return result;
    }

    public final CharSequence getDescription() {
        return description;
    }

    public final Bundle getExtra() {
        return extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        toBundle().writeToParcel(dest, flags);
    }

    /**
     * A missing mId leaves id null, which breaks equals and hashCode. A missing mExtra also leaves
     * extra null, unlike the other constructor.
     */
    public TrackInfo(Bundle data) {
        type = data.getInt("mType");
        id = data.getString("mId");
        language = BundleUtils.getStringOrDefault(data, "mLanguage", null);
        mimeType = BundleUtils.getStringOrDefault(data, "mMimeType", null);
        url = BundleUtils.getStringOrDefault(data, "mUrl", null);
        bitrate = data.getInt("mBitrate");
        description = data.getCharSequence("mDescription");
        audioChannelCount = data.getInt("mAudioChannelCount");
        audioSampleRate = data.getInt("mAudioSampleRate");
        videoWidth = data.getInt("mVideoWidth");
        videoHeight = data.getInt("mVideoHeight");
        videoFrameRate = data.getFloat("mVideoFrameRate");
        videoPixelAspectRatio = data.getFloat("mVideoPixelAspectRatio");
        extra = data.getBundle("mExtra");
        ArrayList<TrackInfo> storedSubTracks = data.getParcelableArrayList("mSubTracks");
        subTracks = storedSubTracks == null ? emptySubTracks : storedSubTracks;
    }

    public static final class Builder {
        private final int type;
        private final String id;
        private String language;
        private String mimeType;
        private String url;
        private int bitrate;
        private CharSequence description;
        private int audioChannelCount;
        private int audioSampleRate;
        private int videoWidth;
        private int videoHeight;
        private float videoFrameRate;
        /**
         * Defaults to 1.0 (square pixels) unless it is set.
         */
        private float videoPixelAspectRatio = 1.0f;

        private Bundle extra;
        private ArrayList<TrackInfo> subTracks;

        public Builder(int type, @NonNull String id) {
            // TYPE_UNKNOWN is rejected, so a built track always has one of the four known types.
            if (type != TYPE_AUDIO && type != TYPE_VIDEO && type != TYPE_SUBTITLE && type != TYPE_METADATA) {
                throw new IllegalArgumentException("Unknown type: " + type);
            }
            this.type = type;
            this.id = id;
        }

        /**
         * Method copies all data from given TrackInfo except ID
         */
        public final Builder from(@NonNull TrackInfo other) {
            // The types must match, since the type-specific getters and setters throw on a
            // mismatch.
            if (this.type != other.getType()) {
                throw new IllegalArgumentException();
            }
            setLanguage(other.getLanguage())
                    .setMimeType(other.getMimeType())
                    .setUrl(other.getUrl())
                    .setBitrate(other.getBitrate())
                    .setDescription(other.getDescription());

            switch (this.type) {
                case TYPE_VIDEO:
                    setVideoSize(other.getVideoWidth(), other.getVideoHeight())
                            .setVideoFrameRate(other.getVideoFrameRate())
                            .setVideoPixelAspectRatio(other.getVideoPixelAspectRatio());
                    break;
                case TYPE_AUDIO:
                    setAudioChannelCount(other.getAudioChannelCount())
                            .setAudioSampleRate(other.getAudioSampleRate());
                    break;
            }

            // The extras are merged into any existing ones, and the sub-tracks are appended rather
            // than replaced.
            return setExtra(other.getExtra())
                    .addSubTracks(other.getSubTracks());
        }

        public final Builder addSubTrack(@NonNull TrackInfo subTrackInfo) {
            if (subTracks == null) {
                subTracks = new ArrayList<>();
            }
            subTracks.add(subTrackInfo);
            return this;
        }

        public final Builder addSubTracks(@NonNull List<TrackInfo> subTrackInfoList) {
            for (TrackInfo subTrackInfo : subTrackInfoList) {
                addSubTrack(subTrackInfo);
            }
            return this;
        }

        /**
         * A container track copies any field that is still unset from its first sub-track. A
         * bitrate left at 0 becomes -2, which toString prints as ABR.
         */
        public TrackInfo build() {
            if (subTracks != null && !subTracks.isEmpty()) {
                TrackInfo singleTrack = subTracks.get(0);
                if (language == null) {
                    language = singleTrack.getLanguage();
                }
                if (mimeType == null) {
                    mimeType = singleTrack.getMimeType();
                }
                if (url == null) {
                    url = singleTrack.getUrl();
                }
                if (bitrate == 0) {
                    // adaptive (ABR) bitrate
                    bitrate = -2;
                }
                if (description == null) {
                    description = singleTrack.getDescription();
                }
            }
            return new TrackInfo(
                    type, id,
                    language, mimeType, url,
                    bitrate, description,
                    audioChannelCount, audioSampleRate,
                    videoWidth, videoHeight,
                    videoFrameRate, videoPixelAspectRatio, extra, subTracks);
        }

        public final Builder clearSubTracks() {
            if (subTracks != null) {
                subTracks.clear();
            }
            return this;
        }

        public final Builder setAudioChannelCount(int audioChannelCount) {
            if (type != TYPE_AUDIO) {
                throw new IllegalStateException("Not an audio track");
            }
            this.audioChannelCount = audioChannelCount;
            return this;
        }

        public final Builder setAudioSampleRate(int audioSampleRate) {
            if (type != TYPE_AUDIO) {
                throw new IllegalStateException("Not an audio track");
            }
            this.audioSampleRate = audioSampleRate;
            return this;
        }

        public final Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public final Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        /**
         * The first call copies the Bundle, and later calls merge into that copy, overwriting keys
         * that are the same.
         */
        public final Builder setExtra(@NonNull Bundle extra) {
            if (this.extra == null) {
                this.extra = new Bundle(extra);
            } else {
                this.extra.putAll(extra);
            }
            return this;
        }

        public final Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public final Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public final Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public final Builder setVideoFrameRate(float videoFrameRate) {
            if (type != TYPE_VIDEO) {
                throw new IllegalStateException("Not a video track");
            }
            this.videoFrameRate = videoFrameRate;
            return this;
        }

        public final Builder setVideoHeight(int videoHeight) {
            if (type != TYPE_VIDEO) {
                throw new IllegalStateException("Not a video track");
            }
            this.videoHeight = videoHeight;
            return this;
        }

        public final Builder setVideoPixelAspectRatio(float videoPixelAspectRatio) {
            if (type != TYPE_VIDEO) {
                throw new IllegalStateException("Not a video track");
            }
            this.videoPixelAspectRatio = videoPixelAspectRatio;
            return this;
        }

        public final Builder setVideoSize(int videoWidth, int videoHeight) {
            return setVideoWidth(videoWidth).setVideoHeight(videoHeight);
        }

        public final Builder setVideoWidth(int videoWidth) {
            if (type != TYPE_VIDEO) {
                throw new IllegalStateException("Not a video track");
            }
            this.videoWidth = videoWidth;
            return this;
        }
    }

    public static class TypedFilter implements Filter<TrackInfo> {
        private final int type;

        public TypedFilter(int type) {
            this.type = type;
        }

        @Override
        public boolean accept(@NonNull TrackInfo trackInfo) {
            return type == trackInfo.getType();
        }
    }
}
