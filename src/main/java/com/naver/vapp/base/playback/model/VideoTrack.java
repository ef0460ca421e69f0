package com.naver.vapp.base.playback.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.naver.zentemex.MediaStream;
import com.naver.vapp.model.play.PlayInfoModel;
import com.naver.vapp.shared.playback.model.IVideoModel;
import com.naver.vapp.shared.util.ListUtils;
import com.naver.vapp.shared.util.Logger;
import com.naver.vapp.ui.v2playback.TrackInfo;

import app.player.video.quality.settings.VideoQualitySettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Helpers for choosing and describing video tracks. Type 1 is the track type that toTrackInfos
 * builds and describeTrack formats as width x height.
 */
public class VideoTrack {
    public static final Logger LOGGER = Logger.forClass(VideoTrack.class);

    public static final String VIDEO_NAME_KEY = "v.video.name";

    /**
     * Heights above 150 are floored to a multiple of 10, so 1088 gives "1080p" and 144 stays
     * "144p". Only 360 with a bitrate above 1,024,000 gets "+", so (364, 1,200,000) gives "360p+".
     */
    public static String getResolutionLabel(int height, int bitrate) {
        if (height > 150) {
            height -= height % 10;
        }

        String videoSize = height + "p";
        if (height == 360 && bitrate > 1024 * 1000) {
            videoSize += "+";
        }

        return videoSize;
    }

    /**
     * Returns null when there is no track of type 1.
     */
    public static TrackInfo findFirstTrack(List<TrackInfo> trackInfos) {
        List<TrackInfo> videoTrackInfos = TrackInfo.Companion.filterByType(trackInfos, 1);
        return videoTrackInfos.isEmpty() ? null : videoTrackInfos.get(0);
    }

    /**
     * Returns null for a null or empty list. It also returns null when both preferences are 0 and
     * no video track reports isDefault().
     */
    public static TrackInfo selectTrack(Context context, List<TrackInfo> trackInfos, IVideoModel videoModel) {
        if (ListUtils.isEmpty(trackInfos)) {
            return null;
        }

        final Pair<Integer, Integer> videoResolution = VideoQualitySettings.getPreferredResolution(context, videoModel);

        // 설정값이 모두 0이면 isDefault() 를 만족하는 첫 트랙 사용
        if (videoResolution.first == 0 && videoResolution.second == 0) {
            List<TrackInfo> videoTrackInfos = TrackInfo.Companion.videoTracks(trackInfos);
            TrackInfo selectedTrackInfo = null;
            for (TrackInfo trackInfo : videoTrackInfos) {
                if (trackInfo.isDefault()) {
                    selectedTrackInfo = trackInfo;
                    break;
                }
            }

            return selectedTrackInfo;
        } else {
            // The preference pair is passed as height first, then width.
            return findTrackByResolution(trackInfos, videoResolution.first, videoResolution.second);
        }
    }

    public static TrackInfo findTrackByResolution(List<TrackInfo> trackInfos, int height, int width) {
        // With neither dimension positive there is nothing to match, so the result is null.
        if (height <= 0 && width <= 0) return null;

        List<TrackInfo> trackList = trackInfos;
        if (height > 0) {
            trackList = TrackInfo.Companion.filterByHeight(trackList, height);
        }

        if (width <= 0) width = 1;
        List<TrackInfo> heightTrackList = TrackInfo.Companion.filterByType(trackList, 1);
        if (heightTrackList.isEmpty()) {
            return null;
        }

        return heightTrackList.get(0);
    }

    /**
     * Sorts the given list in place.
     */
    public static void sortStreams(List<MediaStream> streams) {
        Collections.sort(streams, VideoTrackStreamComparator.INSTANCE);
    }

    /**
     * Orders from highest to lowest: adaptive streams first, then by resolution, with ties broken
     * by higher bitrate. Null entries sort to the front.
     */
    public static class VideoTrackStreamComparator implements Comparator<MediaStream> {
        public static final Comparator<MediaStream> INSTANCE = new VideoTrackStreamComparator();

        private int getRank(MediaStream stream) {
            if (stream.getVideoQuality().isAdaptive()) {
                // Half of MAX_VALUE ranks adaptive streams ahead of ordinary resolution values.
                return Integer.MAX_VALUE / 2;
            }
            return stream.getVideoQuality().getResolution();
        }

        @Override
        public int compare(MediaStream stream1, MediaStream stream2) {
            if (stream1 == stream2) return 0;
            if (stream1 == null) return -1;
            if (stream2 == null) return 1;

            int rankDiff = getRank(stream2) - getRank(stream1);
            if (rankDiff == 0) {
                return stream2.getVideoQuality().getBitrate() - stream1.getVideoQuality().getBitrate();
            }
            return rankDiff;
        }
    }

    /**
     * A null track gives an empty string. A type 1 track shows its bitrate divided by 1000, so
     * 2,500,000 shows as 2500.0.
     */
    public static String describeTrack(TrackInfo trackInfo) {
        if (trackInfo == null) {
            return "";
        }

        if (trackInfo.getType() == 1) {
            return trackInfo.getWidth() + "x" + trackInfo.getHeight()
                   + ", bitrate=" + trackInfo.getBitrate() / 1000.0;
        } else {
            return trackInfo.toString();
        }
    }


    /**
     * A null list gives an empty list. Models with an empty play URL are skipped.
     */
    public static List<TrackInfo> toTrackInfos(List<? extends PlayInfoModel> playInfoModels) {
        List<TrackInfo> trackInfos = new ArrayList<>();

        if (playInfoModels == null) return trackInfos;

        for (PlayInfoModel playInfoModel : playInfoModels) {
            String playUrl = playInfoModel.getPlayUrl();
            if (TextUtils.isEmpty(playUrl)) {
                continue;
            }

            // Width assumes 16:9 and uses integer division, so 720 gives 1280 and 480 gives 853.
            // Total bitrate is multiplied by 1000.
            trackInfos.add(new TrackInfo.Builder(1, playUrl)
                                   .height(playInfoModel.getQualityHeight())
                                   .width(playInfoModel.getQualityHeight() * 16 / 9)
                                   .bitrate(playInfoModel.getTotalBitrate() * 1000)
                                   .url(playUrl)
                                   .build());
        }
        return trackInfos;
    }

}
