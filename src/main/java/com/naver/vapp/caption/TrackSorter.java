package com.naver.vapp.caption;

import com.naver.vapp.player.track.PlayerTrack;
import com.naver.vapp.shared.V;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tv.vlive.feature.playback.model.SubtitleTrack;

/**
 * Orders a stream's subtitle tracks as the app orders live subtitles: by the place of their language in the
 * locale list of the init response (unlisted languages last).
 */
public class TrackSorter {

    public static void sort(List<PlayerTrack> tracks) {
        final SubtitleTrack.LiveSubtitleComparator order = new SubtitleTrack.LiveSubtitleComparator(V.getContext());
        Collections.sort(tracks, new Comparator<PlayerTrack>() {
            @Override
            public int compare(PlayerTrack lhs, PlayerTrack rhs) {
                return order.indexOfLocale(lhs.languageCode) - order.indexOfLocale(rhs.languageCode);
            }
        });
    }
}
