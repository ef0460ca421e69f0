/*
 * Holds playback debug flags of two kinds. The plain booleans are compile-time constants, all
 * false, so a check such as if (LOG_TRACE) is settled when the code is compiled and cannot be
 * turned on at run time. Each Switch is a boolean debug preference that defaults to false and is
 * read and written through a Context.
 */
package com.naver.vapp.shared.playback.zentemex;

import android.content.Context;

import com.naver.vapp.shared.debug.DebugPreferences;

/**
 * Playback debug switches. The compile-time ones are off; the developer screen's switches are
 * stored debug preferences, which release builds never read or write.
 */
public final class PlaybackDebug {

    public static final boolean ENABLED = false;
    /**
     * Assigned from ENABLED, so the two names always hold the same value.
     */
    public static final boolean enabled = ENABLED;
    public static final boolean LOG_TRACE = false;
    public static final boolean LOG_WARN = false;
    public static final boolean TRACE_LIFECYCLE = false;
    public static final boolean largeCounts = false;
    public static final boolean inflateCounts = false;
    public static final boolean simulateErrors = false;
    public static final boolean isButtonEnabled = false;

    public static final class Chat {
        public static final boolean SIMULATE_DELAY = false;
        public static final boolean fakeCommentNo = false;

        private Chat() {
        }
    }

    /** A developer-screen switch. */
    public static final class Switch extends DebugPreferences.DebugBooleanPreference {
        Switch(String name) {
            // The stored key is the package name plus the given name: "SHOW_TRACK_INFO" becomes
            // "com.naver.vapp.shared.playback.zentemex.SHOW_TRACK_INFO". Renaming a switch
            // therefore drops any value already saved under the old key.
            super("com.naver.vapp.shared.playback.zentemex." + name, false);
        }

        public boolean isEnabled(Context context) {
            return readValue(context);
        }

        public void setEnabled(Context context, boolean enabled) {
            writeValue(context, enabled);
        }
    }

    public static final Switch showTrackInfo = new Switch("SHOW_TRACK_INFO");
    public static final Switch likeEffectTest = new Switch("LIKE_EFFECT_TEST");
    public static final Switch alwaysShowCoachMark = new Switch("ALWAYS_SHOW_COACH_MARK");
    public static final Switch hideLikeButton = new Switch("HIDE_LIKE_BUTTON");
    public static final Switch playWithoutLogin = new Switch("PLAY_WITHOUT_LOGIN");

    private PlaybackDebug() {
    }

    /**
     * The context is not used; the result is the constant ENABLED, which is false.
     */
    public static boolean isEnabled(Context context) {
        return ENABLED;
    }
}
