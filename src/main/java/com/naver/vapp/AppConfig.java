package com.naver.vapp;

import com.naver.vapp.player.PlayerType;

/**
 * Build settings of the old player screens: security and paid checks always run, players are
 * ExoPlayer based, and the old talk entry is off (this version has none).
 */
public class AppConfig {
    public static final boolean skipSecurity = false;
    public static final boolean SKIP_SECURITY_CHECK = false;
    public static final boolean bypassPaidSecurity = false;
    public static final boolean isDebugBuild = BuildConfig.DEBUG;
    public static final boolean talkEnabled = false;
    /** Service id of the play logs, as this version's own play log sends it. */
    public static final String SERVICE_ID = "VLIVE";
    public static final PlayerType defaultPlayerType = PlayerType.EXO;
}
