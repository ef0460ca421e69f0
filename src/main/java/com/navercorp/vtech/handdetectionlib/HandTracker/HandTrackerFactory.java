package com.navercorp.vtech.handdetectionlib.HandTracker;

/**
 * Factory class for hand tracker
 *
 */
public enum HandTrackerFactory {
    INSTANCE;

    public static final int HAND_TRACKER_TYPE_ALCHERA = 0;

    /**
     * Holds only the most recent tracker; each create call replaces it.
     */
    private static HandTracker currentTracker = null;

    /**
     * Every type, known or not, yields a HandTrackerSDK.
     */
    public static HandTracker createFaceTracker(int trackerType) {
        switch (trackerType) {
            case HAND_TRACKER_TYPE_ALCHERA:
            default:
                currentTracker = new HandTrackerSDK();
                break;

        }
        return currentTracker;
    }

    public static void destroyFaceTracker() {
        if (currentTracker != null) {
            currentTracker = null;
        }
    }
}
