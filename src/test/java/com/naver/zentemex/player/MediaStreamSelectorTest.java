/*
 * Builds a Media synchronously with mediaOf, with no looper involved. It has an HLS set (auto,
 * 1080, 720, 480) and a progressive set (720, 360). The tests check the start stream and selection
 * from defaultMediaStreamSourceOf, the fallbacks of selectStream under each policy,
 * findVideoTrack, and the refusal of media without streams. Track ids have the form
 * video_<set>_<index>_<height>.
 */
package com.naver.zentemex.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.naver.zentemex.Media;
import com.naver.zentemex.MediaApi;
import com.naver.zentemex.MediaStream;
import com.naver.zentemex.api.playinfo.PlayInfo;
import com.naver.zentemex.api.playinfo.PlayInfoKtKt;
import com.naver.zentemex.player.quality.TrackGroup;
import com.naver.zentemex.player.quality.VideoTrack;
import com.naver.zentemex.utils.MediaUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** Which stream and quality the player starts on, and which track a chosen quality resolves to. */
@RunWith(RobolectricTestRunner.class)
public class MediaStreamSelectorTest {
    /**
     * All renditions share 1000 kbps, so only height tells them apart.
     */
    private static String video(int width, int height, String source) {
        return "{\"id\":\"v" + height + "\",\"duration\":60,\"sourceFrom\":\"cdn\",\"source\":\"" + source + "\","
                + "\"encodingOption\":{\"id\":\"" + height + "P\",\"name\":\"" + height + "P\",\"width\":" + width + ",\"height\":" + height + "},"
                + "\"bitrate\":{\"video\":1000,\"audio\":128}}";
    }

    /** HLS set 0: auto, 1080, 720, 480; progressive set 1: 720, 360. */
    private static Media media() {
        PlayInfo info = PlayInfo.from("{\"meta\":{\"serviceId\":\"2048\"},"
                + "\"streams\":[{\"type\":\"HLS\",\"source\":\"https://vod.test/master.m3u8\",\"videos\":["
                + video(1920, 1080, "https://vod.test/1080.m3u8") + "," + video(1280, 720, "https://vod.test/720.m3u8") + ","
                + video(854, 480, "https://vod.test/480.m3u8") + "]}],"
                + "\"videos\":{\"list\":[" + video(1280, 720, "https://vod.test/720.mp4") + ","
                + video(640, 360, "https://vod.test/360.mp4") + "]}}").get(0);
        return PlayInfoKtKt.mediaOf(info, null, MediaApi.Stage.RELEASE, "KR");
    }

    private static List<MediaStream> hls() {
        return media().getStreamSets().get(0).getMediaStreams();
    }

    @Test
    public void withoutAdaptivePlaybackTheStartIsTheDefaultResolution() {
        // With the last argument true, the start is the 720 rendition rather than the auto entry.
        // The first selected track id is video_0_1_720.
        DefaultMediaStreamSource source = MediaStreamSourceKtKt.defaultMediaStreamSourceOf(
                media(), Collections.emptyMap(), null, true);

        assertEquals("https://vod.test/720.m3u8", source.getStartStream().getUri().toString());
        assertEquals("video_0_1_720", source.getSelectedTrackGroup().get(0));
    }

    @Test
    public void aChosenTrackStartsInItsOwnSetAndIsKept() {
        // Mapping key 0 to video_1_1_360 moves the start into progressive set 1 and keeps that id
        // as the selection.
        DefaultMediaStreamSource source = MediaStreamSourceKtKt.defaultMediaStreamSourceOf(
                media(), Collections.singletonMap(0, "video_1_1_360"), null, false);

        assertEquals("https://vod.test/360.mp4", source.getStartStream().getUri().toString());
        assertEquals(1, source.getSelectedIndex());
        assertEquals("video_1_1_360", source.getSelectedTrackGroup().get(0));
    }

    @Test
    public void missingResolutionFallsBackByPolicy() {
        // 270p exists in no set, so each call falls back. AUTO_HIGH picks auto. DEFAULT_HIGH with
        // 600 picks 480, the highest at or below 600. With 360, nothing is at or below it, so the
        // lowest above it, 480, wins.
        MediaStreamSelector selector = MediaStreamSelector.INSTANCE;
        // auto first, then the default resolution
        assertEquals("video_0_auto", selector.selectStream(hls(), 270, MediaStreamSelector.SelectionPolicy.AUTO_HIGH, 720).getTrackId());
        // highest at or below the default, else the lowest above it
        assertEquals("video_0_2_480", selector.selectStream(hls(), 270, MediaStreamSelector.SelectionPolicy.DEFAULT_HIGH, 600).getTrackId());
        // the auto stream is no fallback for DEFAULT_HIGH
        assertEquals("video_0_2_480", selector.selectStream(hls(), 270, MediaStreamSelector.SelectionPolicy.DEFAULT_HIGH, 360).getTrackId());
        // 1080 exists exactly, so the default of 200 plays no part.
        assertEquals("video_0_0_1080", selector.selectStream(hls(), 1080, MediaStreamSelector.SelectionPolicy.DEFAULT_HIGH, 200).getTrackId());
    }

    @Test
    public void aChosenQualityResolvesToTheExactOrNearestTo720Track() {
        // getFirst takes the video track groups from the pair that groupTracks returns.
        List<TrackGroup<VideoTrack>> groups = MediaUtils.groupTracks(media().getStreamSets()).getFirst();

        assertEquals("video_0_0_1080", MediaStreamSelector.findVideoTrack(groups, 1080).getId());
        // No 900 track exists, so 900 resolves to the 720 track.
        assertEquals("video_0_1_720", MediaStreamSelector.findVideoTrack(groups, 900).getId());
    }

    @Test
    public void mediaWithoutPlayableStreamsIsRefused() {
        // A Media built with no content is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> MediaStreamSourceKtKt.defaultMediaStreamSourceOf(
                new Media.MediaBuilder().build(), Collections.emptyMap(), null, false));

        // mediaOf accepts play info that has only meta. Building a stream source from that Media
        // throws IllegalStateException instead.
        Media noVideos = PlayInfoKtKt.mediaOf(PlayInfo.from("{\"meta\":{\"serviceId\":\"2048\"}}").get(0),
                null, MediaApi.Stage.RELEASE, "KR");
        assertThrows(IllegalStateException.class, () -> MediaStreamSourceKtKt.defaultMediaStreamSourceOf(
                noVideos, Collections.emptyMap(), null, false));
    }
}
