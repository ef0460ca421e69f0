/*
 * A Jackson-bound size. Width and height are set by the setters or by the two-argument
 * constructor, and they are converted to pixels on demand with the device density.
 */
package com.naver.gfpsdk.model;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.naver.gfpsdk.util.DimensionUtils;

import java.io.Serializable;

/**
 * Ad size from the waterfall response, in dp; -1 in either side means "match the parent".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SizeModel implements Serializable {

    private int width;
    private int height;

    /**
     * Jackson needs this no-argument constructor to create the object before it calls the setters.
     */
    public SizeModel() {
    }

    public SizeModel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Rounds dp times density. For example, 320 dp at density 2.0 gives 640 px. A -1 is scaled as
     * well, to -3 at density 3.0, so after conversion it is no longer -1.
     */
    public int getWidthInPixels(Context context) {
        return DimensionUtils.dipsToIntPixels(context, width);
    }

    public int getHeightInPixels(Context context) {
        return DimensionUtils.dipsToIntPixels(context, height);
    }
}
