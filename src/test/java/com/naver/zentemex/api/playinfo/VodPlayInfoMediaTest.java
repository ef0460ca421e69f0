/*
 * Builds play-info JSON answers by hand, loads them the way the app does, and checks the resulting
 * Media. The checks cover the start stream, the order and labels of qualities in each stream set,
 * DRM sources, videos whose source is the string "null", and error codes. loading() drives the
 * asynchronous load by idling the main looper. load() requires that the load succeeded and returns
 * the first emitted Media. assertLoadFails requires that no value was emitted and checks the first
 * error, which must be a ZenteMexException.
 */
package com.naver.zentemex.api.playinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.naver.zentemex.Media;
import com.naver.zentemex.MediaApi;
import com.naver.zentemex.MediaStream;
import com.naver.zentemex.MediaStreamProtocol;
import com.naver.zentemex.MediaStreamSet;
import com.naver.zentemex.ProtectionSystem;
import com.naver.zentemex.R;
import com.naver.zentemex.SourceLoadersKt;
import com.naver.zentemex.player.MediaStreamSourceKtKt;
import com.naver.zentemex.player.ZenteMexException;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

/** A VOD play-info answer becomes the media the player opens: its stream sets, qualities, protections and errors. */
@RunWith(RobolectricTestRunner.class)
public class VodPlayInfoMediaTest {
    /**
     * Every rendition has a duration of 95.5 s and an audio bitrate of 128. The encoding id and
     * name come from the height, so 720 gives "720P". kbps is a double, so 900 is written into the
     * JSON as 900.0.
     */
    private static String video(String id, int width, int height, double kbps, String source) {
        return "{\"id\":\"" + id + "\",\"duration\":95.5,\"sourceFrom\":\"cdn\",\"source\":\"" + source + "\","
                + "\"encodingOption\":{\"id\":\"" + height + "P\",\"name\":\"" + height + "P\",\"width\":" + width + ",\"height\":" + height + "},"
                + "\"bitrate\":{\"video\":" + kbps + ",\"audio\":128}}";
    }

    /** An HLS stream with three renditions (listed low to high) and two progressive files. */
    private static final String VOD = "{\"meta\":{\"masterVideoId\":\"MV1\",\"serviceId\":\"2048\"},"
            + "\"streams\":[{\"type\":\"HLS\",\"source\":\"https://vod.test/master.m3u8\","
            + "\"keys\":[{\"type\":\"param\",\"name\":\"__gda__\",\"value\":\"tok\"}],"
            + "\"videos\":[" + video("v480", 854, 480, 900, "https://vod.test/480.m3u8") + ","
            + video("v1080", 1920, 1080, 5000, "https://vod.test/1080.m3u8") + ","
            + video("v720", 1280, 720, 2500, "https://vod.test/720.m3u8") + "]}],"
            + "\"videos\":{\"list\":[" + video("p360", 640, 360, 500, "https://vod.test/360.mp4") + ","
            + video("p720", 1280, 720, 2000, "https://vod.test/720.mp4") + "]}}";

    /** Loads as the app does; the result is delivered on the main looper, which is idled until it arrives. */
    private static TestObserver<Media> loading(String json) throws InterruptedException {
        // Only the first entry of the parsed play-info list is loaded, with start position 0, the
        // RELEASE stage and region "KR".
        PlayInfo info = PlayInfo.from(json).get(0);
        TestObserver<Media> observer = SourceLoadersKt.loadMedia(info, 0L, MediaApi.Stage.RELEASE, "KR").test();
        // Polls at most 500 times, 10 ms apart, so for about 5 s, until a value or an error
        // arrives. Each idle runs the tasks posted to the main looper, which is where the result
        // is delivered. If nothing arrives, the observer comes back empty and the caller's
        // assertions fail.
        for (int i = 0; i < 500 && observer.valueCount() + observer.errorCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return observer;
    }

    private static Media load(String json) throws InterruptedException {
        // assertNoErrors fails the test on a load error, and get(0) throws if no Media was
        // emitted.
        return loading(json).assertNoErrors().values().get(0);
    }

    @Test
    public void vodStartsOnTheAdaptiveHlsStreamWithItsKeys() throws InterruptedException {
        Media media = load(VOD);

        // The last argument is false here, where MediaStreamSelectorTest passes true to get a
        // fixed resolution. With false, the start stream is the adaptive master playlist.
        MediaStream start = MediaStreamSourceKtKt.defaultMediaStreamSourceOf(
                media, Collections.emptyMap(), null, false).getStartStream();
        assertEquals("https://vod.test/master.m3u8", start.getUri().toString());
        assertEquals(MediaStreamProtocol.HLS, start.getProtocol());
        assertTrue(start.getTrack().isAdaptive());
        // The "param" key from the stream's keys list reaches the start stream as a header named
        // __gda__ with value tok.
        assertEquals("tok", start.getHeaders().get("__gda__"));
        // 95.5 s from the rendition duration times 1000 gives 95500 ms.
        assertEquals(95500L, media.getDurationInMsec());
        // One set comes from the HLS streams entry and one from the progressive videos list.
        assertEquals(2, media.getStreamSets().size());
    }

    @Test
    public void qualitiesAreListedHighestFirstInEachSet() throws InterruptedException {
        Media media = load(VOD);

        List<MediaStream> hls = media.getStreamSets().get(0).getMediaStreams();
        // The HLS set opens with a synthetic auto entry. The renditions then follow highest first,
        // although the JSON lists them as 480, 1080, 720.
        assertEquals("video_0_auto", hls.get(0).getTrackId());
        assertEquals("https://vod.test/1080.m3u8", hls.get(1).getUri().toString());
        // The encoding name "1080P" is shown as "1080p".
        assertEquals("1080p", hls.get(1).getTrack().getDisplayName());
        assertEquals("https://vod.test/720.m3u8", hls.get(2).getUri().toString());
        assertEquals("https://vod.test/480.m3u8", hls.get(3).getUri().toString());
        assertEquals(4, hls.size());

        MediaStreamSet progressive = media.getStreamSets().get(1);
        // Progressive ids have the form video_<set>_<index>_<height>. Index 0 is the 720 file even
        // though 360 comes first in the JSON, so the index follows the sorted order.
        assertEquals("video_1_0_720", progressive.getMediaStreams().get(0).getTrackId());
        assertEquals("video_1_1_360", progressive.getMediaStreams().get(1).getTrackId());
        assertEquals(MediaStreamProtocol.PD, progressive.getMediaStreams().get(0).getProtocol());
    }

    @Test
    public void sameResolutionRenditionsGetDistinctLabelsHigherBitrateFirst() throws InterruptedException {
        // Two renditions share 1280x720 and differ only in bitrate, 1200 against 3000.
        Media media = load("{\"meta\":{\"serviceId\":\"2048\"},\"videos\":{\"list\":["
                + video("low", 1280, 720, 1200, "https://vod.test/a.mp4") + ","
                + video("high", 1280, 720, 3000, "https://vod.test/b.mp4") + "]}}");

        List<MediaStream> streams = media.getStreamSets().get(0).getMediaStreams();
        assertEquals("https://vod.test/b.mp4", streams.get(0).getUri().toString());
        // The 3000 kbps rendition comes first and is labelled "720p+". The 1200 kbps one keeps the
        // plain "720p".
        assertEquals("720p+", streams.get(0).getTrack().getDisplayName());
        assertEquals("720p", streams.get(1).getTrack().getDisplayName());
    }

    @Test
    public void drmVideoPlaysFromItsDrmSourceAndVideoWithoutSourceIsDropped() throws InterruptedException {
        // The first video's own source is the string "null", but its drm block carries a source.
        // The second video has "null" as its source and no drm block.
        Media media = load("{\"meta\":{\"serviceId\":\"2048\"},\"videos\":{\"list\":["
                + "{\"id\":\"d\",\"duration\":10,\"sourceFrom\":\"cdn\",\"source\":\"null\","
                + "\"encodingOption\":{\"id\":\"720P\",\"name\":\"720P\",\"width\":1280,\"height\":720},"
                + "\"bitrate\":{\"video\":2000,\"audio\":128},"
                + "\"drm\":{\"type\":\"Widevine\",\"licenseUrl\":\"https://lic.test/wv\",\"source\":\"https://vod.test/drm.mpd\",\"sourceFrom\":\"drmcdn\"}},"
                + video("gone", 854, 480, 900, "null") + "]}}");

        List<MediaStream> streams = media.getStreamSets().get(0).getMediaStreams();
        // Only the DRM video remains; the video without any source is left out of the set.
        assertEquals(1, streams.size());
        MediaStream drm = streams.get(0);
        assertEquals("https://vod.test/drm.mpd", drm.getUri().toString());
        // The .mpd source plays as DASH.
        assertEquals(MediaStreamProtocol.DASH, drm.getProtocol());
        assertEquals(ProtectionSystem.WIDEVINE, drm.getProtections().get(0).getProtectionSystem());
        assertEquals("https://lic.test/wv", drm.getProtections().get(0).getLicenseUrl());
        // sourceFrom comes from the drm block ("drmcdn"), not from the video's "cdn".
        assertEquals("drmcdn", drm.getSourceFrom());
    }

    @Test
    public void playInfoErrorCodesFailTheLoadWithTheirCodeAndMessage() throws InterruptedException {
        // A known code maps to its own number and string: DELETED_VIDEO gives 2131. An
        // unrecognised code falls back to 2122 with the default message.
        assertLoadFails("{\"errorCode\":\"DELETED_VIDEO\"}", 2131, R.string.error_deleted_video);
        assertLoadFails("{\"errorCode\":\"SOMETHING_NEW\"}", 2122, R.string.error_default);
    }

    private static void assertLoadFails(String json, int code, int message) throws InterruptedException {
        // The cast throws ClassCastException if the load failed with some other exception type.
        ZenteMexException e = (ZenteMexException) loading(json).assertNoValues().errors().get(0);
        assertEquals(code, e.getCode());
        assertEquals(message, e.getErrorStringRes());
    }
}
