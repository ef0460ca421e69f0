/*
 * Runs ClippingProgressiveDownloader against a 100-byte in-memory upstream behind a SimpleCache,
 * whose upstream must yield to a PriorityTaskManager. The executor counts every task it receives
 * and holds playback priority only around the first one. The test expects that first attempt to
 * give way and a single retry to fill the cache.
 */
package com.naver.exoplayer.preloader.downloader;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.util.concurrent.Executor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How the clipped preload download behaves when playback takes the network from it. */
@RunWith(RobolectricTestRunner.class)
public class ClippingProgressiveDownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void downloadPreemptedOnceByPlaybackIsRetriedAndCompletes() throws Exception {
        String uri = "https://example.com/video.mp4";
        SimpleCache cache = new SimpleCache(folder.newFolder(), new NoOpCacheEvictor());
        try {
            PriorityTaskManager manager = new PriorityTaskManager();
            CacheDataSource.Factory factory = new CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(() -> new ByteArrayDataSource(new byte[100]))
                    .setUpstreamPriorityTaskManager(manager);
            // An array, so the executor lambda can change the count.
            int[] runs = {0};
            // Playback registers once while the first attempt runs, so that attempt fails as too low.
            Executor executor = task -> {
                // A third run fails at once, which stops an endless retry loop instead of letting
                // it hang.
                if (++runs[0] > 2) throw new AssertionError("download ran " + runs[0] + " times");
                // Adding playback priority before the first task runs makes the cache's upstream
                // refuse that attempt.
                if (runs[0] == 1) manager.add(C.PRIORITY_PLAYBACK);
                task.run();
                // Removing it afterwards lets the second run proceed at the downloader's lower
                // priority.
                if (runs[0] == 1) manager.remove(C.PRIORITY_PLAYBACK);
            };
            MediaItem item = new MediaItem.Builder()
                    .setUri(uri)
                    .setClipStartPositionMs(0)
                    .setClipEndPositionMs(100)
                    .build();

            // No progress listener is passed.
            new ClippingProgressiveDownloader(item, factory, executor).download(null);

            // Exactly one retry after the preempted attempt.
            assertEquals(2, runs[0]);
            // All 100 bytes of the upstream are in the cache under the item's URI.
            assertEquals(100, cache.getCachedBytes(uri, 0, 100));
        } finally {
            cache.release();
        }
    }
}
