package com.naver.media.exoplayer.trackselector.trackselection;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.naver.media.exoplayer.trackselector.TrackSelectionParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Collections;

/** A video's track choice: by bandwidth at first, then, after 15 s of playback, by how much is buffered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BufferTrackSelectionTest {
    /** A meter that has measured nothing yet. */
    private static final BandwidthMeter NO_BANDWIDTH = new BandwidthMeter() {
        @Override
        public long getBitrateEstimate() {
            return 0;
        }

        @Override
        public TransferListener getTransferListener() {
            return null;
        }

        @Override
        public void addEventListener(Handler eventHandler, EventListener eventListener) {
        }

        @Override
        public void removeEventListener(EventListener eventListener) {
        }
    };

    @Test
    public void bufferModeChoosesAmongTracksOfEqualBitrate() {
        TrackGroup group = new TrackGroup(
                new Format.Builder().setId("720").setHeight(720).setPeakBitrate(1_000_000).build(),
                new Format.Builder().setId("480").setHeight(480).setPeakBitrate(1_000_000).build());
        BufferTrackSelection selection = new BufferTrackSelection.Factory(new TrackSelectionParams())
                .createTrackSelection(group, NO_BANDWIDTH, 0, 1);
        MediaChunkIterator[] noChunks = new MediaChunkIterator[0];

        // no bandwidth: the last track; after 15 s the selection goes to buffer mode
        selection.updateSelectedTrack(0, 0, C.TIME_UNSET, Collections.emptyList(), noChunks);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(16));
        selection.updateSelectedTrack(0, 0, C.TIME_UNSET, Collections.emptyList(), noChunks);
        assertEquals(1, selection.getSelectedIndex());

        // 10 s buffered is past every track's threshold, so the first track is taken
        selection.updateSelectedTrack(0, 10_000_000, C.TIME_UNSET, Collections.emptyList(), noChunks);
        assertEquals(0, selection.getSelectedIndex());
    }
}
