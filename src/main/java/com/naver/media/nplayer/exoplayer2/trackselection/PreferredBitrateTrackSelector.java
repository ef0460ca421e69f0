package com.naver.media.nplayer.exoplayer2.trackselection;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.naver.media.nplayer.Debug;

@Deprecated
public class PreferredBitrateTrackSelector implements TrackSelectorDelegate {

    private static final String TAG = Debug.getTagName(PreferredBitrateTrackSelector.class);

    /**
     * -1 means no preference, and selectTrackIndex then returns NO_INDEX so normal adaptation
     * applies.
     */
    private int preferredBitrate = -1;

    @Override
    public int selectTrackIndex(TrackSelection selection) {
        if (preferredBitrate == -1) {
            return NO_INDEX;
        }

        int current_bitrate_index = 0;
        int min_difference = Integer.MAX_VALUE;

        for (int i = 0; i < selection.length(); i++) {
            final Format format = selection.getFormat(i);
            final int difference = Math.abs(format.bitrate - preferredBitrate);
            // Ties keep the earliest index, and an empty selection returns 0.
            if (difference < min_difference) {
                min_difference = difference;
                current_bitrate_index = i;
            }
        }

        return current_bitrate_index;
    }

    public int getPreferredBitrate() {
        return preferredBitrate;
    }

    public void setPreferredBitrate(int bitrate) {
        this.preferredBitrate = bitrate;

        Debug.verbose(TAG, "setBitrate: bitrate=" + bitrate);
    }
}
