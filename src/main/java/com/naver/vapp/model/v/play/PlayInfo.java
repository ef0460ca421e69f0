package com.naver.vapp.model.v.play;

/**
 * What the player is given to play.
 */
public interface PlayInfo {
    /** Whether there is something to play. */
    boolean isReady();
}
