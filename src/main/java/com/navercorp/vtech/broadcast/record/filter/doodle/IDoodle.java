package com.navercorp.vtech.broadcast.record.filter.doodle;

import android.graphics.Bitmap;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

/**
 * Drawing overlay exposed to callers; implementations may defer clear, undo and touch to the GL
 * thread, so getters can read state before a queued change lands.
 */
public interface IDoodle {

    /**
     * Brush kinds; PATTERN_STROKE, MARKER and STAMP need a bitmap when selected and throw without
     * one.
     */
    enum Style {
    
        SOLID_STROKE,
    
        PATTERN_STROKE,
    
        MARKER,
    
        STAMP,
    
        ERASER,
    
        NEON_STROKE,
    
        SHADOW_STROKE
    }

    // Draw Filter
    /**
     * Return the current color.
     * @return color status
     */
    @ColorInt
    int getColor();

    /**
     * Return the visible status(true or false)
     * @return visible status
     */
    boolean getIsShow();

    /**
     * Return the current style.
     */
    Style getStyle();

    /**
     * Return the current strokeWidth.
     * @return stroke width status
     */
    float getStrokeWidth();

    /**
     * This method is used to make the drawing filter invisible.
     */
    void hide();

    /**
     * This method is the function to delete all the currently drawn lines.
     */
    void clear();

    /**
     * Undo the last drawing.
     */
    void undo();

    /**
     * This method sets the color of the drawing filter.
     * @param color color value, including alpha
     */
    void setColor(@ColorInt int color);

    /**
     * Use this method to set the width of the drawing filter pen.
     */
    void setStrokeWidth(float width);

    /**
     * This method sets the display style of the brush.
     * @param style The style parameter type is the enumeration of IDoodle.Style, support SOLID_STROKE, ERASER, MARKER and etc
     * @param extraBitmap
     *  Required for PATTERN_STROKE, MARKER and STAMP; ignored by the other styles.
     */
    void setStyle(Style style, @Nullable Bitmap extraBitmap);

    /**
     * Use this method to make the drawing filter visible.
     */
    void show();
}
