package com.naver.vapp.player;

/**
 * States VPlayer reports: UNKNOWN before any player exists, PREPARING from a load until the player
 * reports its own state, then the nplayer states.
 */
public enum PlayerState {
    UNKNOWN,
    IDLE,
    PREPARING,
    BUFFERING,
    READY,
    ENDED
}
