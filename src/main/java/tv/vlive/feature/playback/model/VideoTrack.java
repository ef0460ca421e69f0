package tv.vlive.feature.playback.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.naver.zentemex.MediaStream;
import com.naver.support.util.ListUtils;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v.play.PlayInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.vlive.feature.playback.CaptionTextFormatter;
import tv.vlive.ui.playback.TrackInfo;
import tv.vlive.util.Logger;

public class VideoTrack {
    private static final String KEY_NAME = "v.video.name";

    private static final Logger LOG = Logger.create(VideoTrack.class);

    public static String formatQualityLabel(int qualityHeight, int bitrate) {
        // Heights above 150 are rounded down to a multiple of ten, e.g. 1088 becomes "1080p",
        // while 144 stays "144p".
        if (qualityHeight > 150) {
            qualityHeight -= qualityHeight % 10;
        }
        String label = String.valueOf(qualityHeight) + "p";
        // Only 360p above 1,024,000 bitrate gets a "+", setting it apart from a plain 360p stream.
        if (qualityHeight == 360 && bitrate > 1024000) {
            label += "+";
        }
        return label;
    }

    public static void sortStreams(List<MediaStream> streams) {
        Collections.sort(streams, VideoTrackStreamComparator.INSTANCE);
    }

    public static List<TrackInfo> toTrackInfos(List<? extends PlayInfoModel> playInfos) {
        List<TrackInfo> trackInfos = new ArrayList<>();
        if (playInfos != null) {
            for (PlayInfoModel item : playInfos) {
                String url = item.getPlayUrl();
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                TrackInfo trackInfo = new TrackInfo.Builder(1, url)
                        .setVideoHeight(item.getQualityHeight())
                        .setVideoWidth(item.getQualityHeight() * 16 / 9)
                        .setBitrate(item.getBitrate() * 1000)
                        .setUrl(url)
                        .build();
                trackInfos.add(trackInfo);
            }
        }
        return trackInfos;
    }

    public static TrackInfo getFirstTrack(List<TrackInfo> trackInfos) {
        List<TrackInfo> filtered = TrackInfo.Companion.filterTracks(trackInfos, TrackInfo.Companion.getVideoFilter());
        return filtered.isEmpty() ? null : filtered.get(0);
    }

    public static TrackInfo selectTrack(List<TrackInfo> trackInfos, int width, int height) {
        // Both dimensions must be missing to give up; a missing height falls back to 1 and a
        // missing width skips group filtering.
        if (width <= 0 && height <= 0) {
            return null;
        }
        List<TrackInfo> groups = width <= 0 ? trackInfos : TrackInfo.Companion.filterTracks(TrackInfo.Companion.flattenTracks(trackInfos), track -> track.getVideoWidth() == width);
        if (height <= 0) {
            height = 1;
        }
        List<TrackInfo> byType = TrackInfo.Companion.selectByHeight(groups, height);
        return byType.isEmpty() ? null : byType.get(0);
    }

    /**
     * The video track whose height is nearest to the given resolution; with a positive
     * bitrateLimit, only tracks at or under that bitrate count. Null when none is left.
     */
    public static TrackInfo findTrack(List<TrackInfo> trackInfos, int resolution, int bitrateLimit) {
        if (ListUtils.isEmpty(trackInfos)) {
            return null;
        }
        List<TrackInfo> candidates = trackInfos;
        if (bitrateLimit > 0) {
            candidates = TrackInfo.Companion.filterTracks(TrackInfo.Companion.flattenTracks(trackInfos),
                    track -> track.getBitrate() > 0 && track.getBitrate() <= bitrateLimit);
        }
        List<TrackInfo> nearest = TrackInfo.Companion.selectByHeight(candidates, resolution);
        return nearest.isEmpty() ? null : nearest.get(0);
    }

    public static TrackInfo selectDefaultTrack(Context context, List<TrackInfo> trackInfos, VideoModel videoModel) {
        if (ListUtils.isEmpty(trackInfos)) {
            return null;
        }
        Pair<Integer, Integer> videoSize = CaptionTextFormatter.getVideoSize(context, videoModel);
        // A 0x0 size means the size is unknown, so the first track having sub-tracks is picked
        // instead of matching by size.
        if (videoSize.first == 0 && videoSize.second == 0) {
            for (TrackInfo trackInfo : TrackInfo.Companion.flattenTracks(trackInfos)) {
                if (trackInfo.hasSubTracks()) {
                    return trackInfo;
                }
            }
            return null;
        }
        return selectTrack(trackInfos, videoSize.first, videoSize.second);
    }

    public static String describeTrack(TrackInfo trackInfo) {
        if (trackInfo == null) {
            return "";
        }
        if (trackInfo.getTrackType() != 1) {
            return trackInfo.toString();
        }
        return trackInfo.getVideoWidth() + "x" + trackInfo.getVideoHeight() +
                ", bitrate=" + trackInfo.getBitrate() / 1000.0;
    }

    public static class VideoTrackStreamComparator implements Comparator<MediaStream> {
        public static final Comparator<MediaStream> INSTANCE = new VideoTrackStreamComparator();

        // Auto streams rank above every fixed quality
        private int rankOf(MediaStream stream) {
            // Half of MAX_VALUE keeps the difference of two ranks in compare from overflowing.
            return stream.getVideoQuality().isAuto() ? Integer.MAX_VALUE / 2 : stream.getVideoQuality().getHeight();
        }

        @Override
        public int compare(MediaStream o1, MediaStream o2) {
            if (o1 == o2) {
                return 0;
            }
            if (o1 == null) {
                return -1;
            }
            if (o2 == null) {
                return 1;
            }
            // Arguments are reversed so higher ranks and then higher bitrates come first.
            int ordering = rankOf(o2) - rankOf(o1);
            return ordering == 0 ? o2.getVideoQuality().getBitrate() - o1.getVideoQuality().getBitrate() : ordering;
        }
    }
}
