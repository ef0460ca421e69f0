package com.naver.vapp.player;

/**
 * Player engines of the old screens: ExoPlayer or the device's own media player. This version
 * plays through nplayer's ExoPlayer 2 players.
 */
public enum PlayerType {
    EXO,
    OEM
}
