package com.navercorp.vtech.broadcast.util;

/**
 * A plain holder for one entry of a test set. Its fields are filled by TestSetLoader from the JSON
 * file.
 */
public class VideoTestInfo {
    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getGyroDirection() {
        return gyroDirection;
    }

    public int getRepeat() {
        return repeat;
    }

    public boolean isFront() {
        return front;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setGyroDirection(int gyroDirection) {
        this.gyroDirection = gyroDirection;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setFront(boolean front) {
        this.front = front;
    }

    /**
     * Defaults are null and 0 and false, and they stay that way when a key is missing or the JSON
     * fails to parse.
     */
    private String path;
    private int width;
    private int height;
    private int orientation;
    private int gyroDirection;
    private int repeat;
    private boolean front;
}
