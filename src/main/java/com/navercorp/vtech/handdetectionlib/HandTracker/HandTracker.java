package com.navercorp.vtech.handdetectionlib.HandTracker;

import android.content.Context;

import com.navercorp.vtech.handdetectionlib.HandInfo;

/**
 * Abstract class for hand tracker
 *
 */
public abstract class HandTracker {
    public static final int HAND_ROCK_PAPER_SCISSORS = 0;
    public static final int HAND_MINI_HEART = 1;
    public static final int HAND_AR_PALM = 2;
    /**
     * Its initial value 2 does not create hands; setMaxHands always builds the array the first
     * time.
     */
    public int maxHands = 2;
    public HandInfo[] hands = null;
    public int imageWidth = 0;
    public int imageHeight = 0;
    public int handDetectionType = HandTracker.HAND_ROCK_PAPER_SCISSORS;


    public abstract int destroy();

    public HandInfo[] getHands() {
        return hands;
    }

    public abstract boolean initialize(Context context, int previewWidth, int previewHeight);

    public void setHandDetectionType(int _handDetectionType) {
        handDetectionType = _handDetectionType;
    }

    public void setImageSize(int _imageWidth, int _imageHeight) {
        imageWidth = _imageWidth;
        imageHeight = _imageHeight;
    }

    public void setMaxHands(int _maxHands) {
        // Reallocating throws away existing HandInfo state, including cached matrices; a new image
        // size alone does not reallocate.
        if (hands == null || maxHands != _maxHands) {
            hands = new HandInfo[_maxHands];

            for (int i = 0; i < _maxHands; ++i) {
                hands[i] = new HandInfo(imageWidth, imageHeight);
            }
        }
        maxHands = _maxHands;
    }

    /**
     * Drops all hands and then calls destroy; afterwards setMaxHands must run again before
     * getHands returns anything.
     */
    public boolean deinitialize() {
        if (hands != null) {
            for (int i = 0; i < maxHands; ++i) {
                hands[i] = null;
            }
            hands = null;
        }

        destroy();

        return true;
    }

    public abstract int update(byte[] buffer, int width, int height, boolean flipHorizontal);
}
