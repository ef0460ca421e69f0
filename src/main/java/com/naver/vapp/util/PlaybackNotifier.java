package com.naver.vapp.util;

/**
 * Tells a playing screen when it gains or loses audio focus.
 */
public class PlaybackNotifier {

    public interface PlaybackCallback {
        void onFocusGained();

        void onFocusLost();
    }
}
