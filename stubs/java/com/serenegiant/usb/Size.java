// Stand-in for the UVC camera library (com.serenegiant.usb): a frame size a camera offers.
package com.serenegiant.usb;

public class Size {

    public final int type;
    public final int width;
    public final int height;
    private final float currentFrameRate;

    public Size(int type, int width, int height, float currentFrameRate) {
        this.type = type;
        this.width = width;
        this.height = height;
        this.currentFrameRate = currentFrameRate;
    }

    /** The frame rate chosen for this size; throws when there is none. */
    public float getCurrentFrameRate() {
        if (currentFrameRate <= 0) {
            throw new IllegalStateException("No frame rate for " + width + "x" + height);
        }
        return currentFrameRate;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
