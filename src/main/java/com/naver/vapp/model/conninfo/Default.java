package com.naver.vapp.model.conninfo;

/**
 * Values the connection info settings fall back to when the server's Gpop config does not carry
 * them.
 */
public final class Default {

    private Default() {
    }

    /** Process names (matched case-insensitively as substrings) of screen recorders to block. */
    public static final String[] RECORDER_LIST = {
            "screenrecorder",
            "screen.recorder",
            "screencast",
            "recordmaster"
    };

    /** Files whose presence marks a rooted device. */
    public static final String[] ROOT_FILE_PATHS = {
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su"
    };

    /** Packages of root managers whose presence marks a rooted device. */
    public static final String[] ROOT_PACKAGE_NAMES = {
            "com.noshufou.android.su",
            "com.thirdparty.superuser",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.topjohnwu.magisk"
    };

    /** Build fingerprint parts that mark an emulator. */
    public static final String[] EMULATOR_FINGERPRINTS = {
            "generic",
            "unknown",
            "emulator",
            "vbox"
    };

    /** Milliseconds a live publish measures bandwidth before choosing a bitrate (as Bandwidth's default). */
    public static final int CHECKING_DURATION = 30000;
}
