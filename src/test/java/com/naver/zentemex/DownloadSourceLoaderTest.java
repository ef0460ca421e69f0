package com.naver.zentemex;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline media built from a download alone. */
@RunWith(RobolectricTestRunner.class)
public class DownloadSourceLoaderTest {
    /**
     * Builds an ExoPlayer MediaItem with an id, a URI and a title, wraps it in a DownloadSource,
     * and checks that DownloadSourceLoader gives a Media whose id and title come from that item.
     */
    @Test
    public void theOfflineMediaIsTitledWithTheDownloadsTitle() {
        MediaItem item = new MediaItem.Builder()
                .setMediaId("v-1")
                .setUri("https://vod.test/v-1.mp4")
                .setMediaMetadata(new MediaMetadata.Builder().setTitle("Offline title").build())
                .build();
        DownloadSourceLoader loader = new DownloadSourceLoader();

        // blockingGet waits for the loader's single result, so the assertions see the finished
        // Media.
        Media media = loader.load(new DownloadSource(item, null, null, loader), Loader.Parameter.DEFAULT).blockingGet();

        assertEquals("v-1", media.getMeta().getId());
        // The title can only come from the item's MediaMetadata, since no other title is given.
        assertEquals("Offline title", media.getMeta().getTitle());
    }
}
