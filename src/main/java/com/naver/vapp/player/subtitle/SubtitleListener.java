package com.naver.vapp.player.subtitle;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Receives the subtitle cues the player renders from the stream itself.
 */
public interface SubtitleListener {
    void onCues(List<Cue> cues);
}
