package tv.vlive.feature.playback;

import tv.vlive.debug.DebugPreferences;

/**
 * Interface constants are implicitly public static final, so each flag is a compile-time constant
 * and branches guarded by it can be dropped from the build.
 */
public interface PlaybackDebug {
    boolean enableDebugLogging = false;
    boolean enableDebugOverlay = false;
    boolean enableDebugMetrics = false;
    boolean enableDebugTracing = false;
    boolean enableDebugPlaybackInfo = false;
    boolean enableDebugBuffering = false;
    boolean enableDebugSeek = false;
    boolean enableDebugQuality = false;
    boolean enableDebugNetwork = false;
    boolean enableDebugDrm = false;
    boolean enableDebugSubtitles = false;
    boolean enableDebugAudio = false;
    boolean enableDebugEvents = false;
    boolean enableDebugStats = false;
    boolean enableDebugCoach = false;

    /**
     * Chat-specific flags, kept in a nested interface so they are reached as PlaybackDebug.Chat.
     */
    interface Chat {
        boolean enableChatDebugLog = false;
        boolean enableChatDebugOverlay = false;
        boolean enableChatDebugTrace = false;
    }

    /**
     * Unlike the constants above, these are runtime debug preferences, and each key string is the
     * identity under which its value is stored.
     */
    DebugPreferences.DebugBooleanPreference likeCountDebug = new DebugPreferences.DebugBooleanPreference("tv.vlive.feature.playback.LIKE_COUNT", false);
    DebugPreferences.DebugBooleanPreference trackDebug = new DebugPreferences.DebugBooleanPreference("tv.vlive.feature.playback.TRACK_DEBUG", false);
    DebugPreferences.DebugBooleanPreference hideLikeButton = new DebugPreferences.DebugBooleanPreference("tv.vlive.feature.playback.HIDE_LIKE_BUTTON", false);
    DebugPreferences.DebugBooleanPreference logoutPlayback = new DebugPreferences.DebugBooleanPreference("tv.vlive.feature.playback.LOGOUT_PLAYBACK", false);
    DebugPreferences.DebugBooleanPreference showCoachMark = new DebugPreferences.DebugBooleanPreference("tv.vlive.feature.playback.SHOW_COACH_MARK", false);
}
