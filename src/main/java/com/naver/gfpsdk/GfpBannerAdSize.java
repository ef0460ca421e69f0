package com.naver.gfpsdk;

import java.io.Serializable;

/**
 * Mutable size. toString gives "WIDTHxHEIGHT", for example 320x50 becomes "320x50", and that text
 * is what gets sent as the size query value.
 */
public class GfpBannerAdSize implements Serializable {

    private int height;
    private int width;
    private boolean isFluidWidth;

    /**
     * The fluid width flag defaults to false.
     */
    public GfpBannerAdSize(int width, int height) {
        this(width, height, false);
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isFluidWidth() {
        return isFluidWidth;
    }

    public void setFluidWidth(boolean fluidWidth) {
        isFluidWidth = fluidWidth;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String toString() {
        return width + "x" + height;
    }

    public GfpBannerAdSize(int width, int height, boolean fluidWidth) {
        this.width = width;
        this.height = height;
        isFluidWidth = fluidWidth;
    }
}
