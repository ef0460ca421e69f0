package com.naver.vapp.player;

/**
 * Player choice of the old player views; this version plays through nplayer only.
 */
public class PlayerConfig {
    public static boolean useNPlayer() {
        return true;
    }
}
