/*
 * MASTER lists four video variants out of order, two of them at 720p with different bandwidths,
 * and an audio-only variant that has no RESOLUTION. The tests check three things: moving one
 * preferred variant to the top, keeping only the variants inside a height range, and leaving media
 * playlists and single-variant playlists unchanged.
 */
package com.naver.exoplayer.upstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the player rewrites an HLS master playlist so playback starts on, or is held to, the wanted qualities. */
@RunWith(RobolectricTestRunner.class)
public class HlsMasterPlaylistInterceptorTest {
    private static final String MASTER = "#EXTM3U\n"
            + "#EXT-X-VERSION:3\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=900000,RESOLUTION=854x480\n"
            + "480.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=5000000,RESOLUTION=1920x1080\n"
            + "1080.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720\n"
            + "720a.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=3000000,RESOLUTION=1280x720\n"
            + "720b.m3u8\n"
            + "#EXT-X-STREAM-INF:BANDWIDTH=128000,CODECS=\"mp4a.40.2\"\n"
            + "audio.m3u8\n";

    private static String[] lines(String playlist) {
        return playlist.split("\n");
    }

    @Test
    public void preferredQualityIsMovedToTheTopAndTiesGoToTheNearestBandwidth() {
        // The 720p candidates are 2,000,000 (800,000 away from the wanted bandwidth) and 3,000,000
        // (200,000 away), so 720b is chosen.
        String rewritten = HlsMasterPlaylistInterceptor.bringToTopByResolution(720, 2_800_000).process(MASTER);

        String[] lines = lines(rewritten);
        // The header lines stay first, and the chosen variant's tag and URI follow right after
        // them.
        assertEquals("#EXTM3U", lines[0]);
        assertEquals("#EXT-X-VERSION:3", lines[1]);
        assertEquals("#EXT-X-STREAM-INF:BANDWIDTH=3000000,RESOLUTION=1280x720", lines[2]);
        assertEquals("720b.m3u8", lines[3]);
        // The 480p variant, first in MASTER, is now second, so the other variants keep their
        // relative order behind the moved one.
        assertEquals("480.m3u8", lines[5]);
        // 2 header lines plus 5 variants of 2 lines each make 12, so nothing is dropped. split
        // discards the trailing empty string.
        assertEquals(12, lines.length);

        // With only one 1080p variant, the bandwidth given (1) has no candidate to choose between.
        String uniqueMatch = HlsMasterPlaylistInterceptor.bringToTopByResolution(1080, 1).process(MASTER);
        assertEquals("1080.m3u8", lines(uniqueMatch)[3]);
    }

    @Test
    public void resolutionRangeDropsVariantsOutsideItButKeepsAudio() {
        // Both bounds are heights; 480 and 720 fall inside the range and 1080 does not.
        String rewritten = HlsMasterPlaylistInterceptor.filterByResolutionRange(360, 720).process(MASTER);

        // A dropped variant loses both its tag line and its URI line.
        assertFalse(rewritten.contains("1080.m3u8"));
        assertFalse(rewritten.contains("RESOLUTION=1920x1080"));
        assertTrue(rewritten.contains("480.m3u8"));
        assertTrue(rewritten.contains("720a.m3u8"));
        assertTrue(rewritten.contains("720b.m3u8"));
        // The audio variant has no RESOLUTION, so the height filter keeps it.
        assertTrue(rewritten.contains("audio.m3u8"));
    }

    @Test
    public void mediaAndSingleVariantPlaylistsAreLeftAsServed() {
        HlsMasterPlaylistInterceptor interceptor = HlsMasterPlaylistInterceptor.bringToTopByResolution(720, 2_800_000);
        // With no EXT-X-STREAM-INF tag, this is a media playlist, not a master.
        String media = "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXTINF:4.0,\nseg0.ts\n";
        String single = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=900000,RESOLUTION=854x480\n480.m3u8\n";

        // Both are expected back character for character.
        assertEquals(media, interceptor.process(media));
        assertEquals(single, interceptor.process(single));
    }
}
