package com.naver.vapp.util;

/**
 * Type of the watch screen's playback monitor field; the screen calls none of its members.
 */
public class PlaybackMonitor {
}
