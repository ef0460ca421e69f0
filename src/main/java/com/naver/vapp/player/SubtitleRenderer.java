package com.naver.vapp.player;

import com.naver.vapp.player.subtitle.SubtitleListener;

/**
 * Subtitles the player renders from the stream.
 */
public class SubtitleRenderer {

    /** Receives the cues of the stream's text track as the player reaches them. */
    public interface Subtitle2Listener extends SubtitleListener {
    }
}
