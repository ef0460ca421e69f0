package com.naver.vapp.broadcast.config;

/**
 * Capture settings the record manager is prepared with: two audio channels, the default
 * microphone, and no external camera preview until one is attached.
 */
public class BroadcastConfig {
    public int audioChannels = 2;
    public int micMode = 0;
    public boolean useExternalCamera = false;

    public static BroadcastConfig create() {
        return new BroadcastConfig();
    }
}
