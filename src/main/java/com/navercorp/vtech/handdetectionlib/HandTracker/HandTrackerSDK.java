package com.navercorp.vtech.handdetectionlib.HandTracker;

import android.content.Context;

import com.navercorp.vtech.handdetectionlib.HandInfo;

/**
 * SDK version of hand tracker
 *
 */
public class HandTrackerSDK extends HandTracker {
    public static final int ALCHERA_HAND_RECT_OFFSET = 6;

    private int[] handData = null;  // hand rect list, ALCHERA_HAND_RECT_OFFSET values per hand

    /**
     * Throws NullPointerException if setMaxHands has not yet created the hands.
     */
    private void clearDetections() {
        int maxHandCount = hands.length;
        for (int handIdx = 0; handIdx < maxHandCount; ++handIdx) {
        	hands[handIdx].setIsDetected(false);
        }
    }

    /**
     * detectedCount must not exceed hands.length. roll and flip go into setShape's
     * handIdx-adjacent slots: flip is taken as rotation and isCameraID0 as flipHorizontal.
     */
    private void fillHands(int detectedCount, int roll, int flip, boolean isCameraID0) {
        clearDetections();
        for (int handIdx = 0; handIdx < detectedCount; ++handIdx) {
            hands[handIdx].setIsDetected(true);
            hands[handIdx].setShape(handData, handIdx, roll, flip, isCameraID0);
        }
    }

    public int destroy() {
    	return -1;
    }

    public boolean initialize(Context context, int previewWidth, int previewHeight) {
    	return false;
    }

    /**
     * Only clears detections and reports zero hands; handData is never filled here.
     */
    public int update(byte[] data, int roll, int flip, boolean isCameraID0) {
    	clearDetections();
    	return 0;
    }

}
