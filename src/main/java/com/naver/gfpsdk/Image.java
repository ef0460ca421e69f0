package com.naver.gfpsdk;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * Describes an ad image, given as a Drawable, a Uri or both, along with its dimensions.
 */
public interface Image extends Serializable {

    @Nullable
    Drawable getDrawable();

    /** Height of the drawable, or 0 when there is none; mappers that know the size override it. */
    default int getHeight() {
        Drawable drawable = getDrawable();
        return drawable != null ? drawable.getIntrinsicHeight() : 0;
    }

    /** The height the image is laid out at; by default its own height. */
    default int getRequiredHeight() {
        return getHeight();
    }

    /** The width the image is laid out at; by default its own width. */
    default int getRequiredWidth() {
        return getWidth();
    }

    double getScale();

    @Nullable
    Uri getUri();

    /** Width of the drawable, or 0 when there is none; mappers that know the size override it. */
    default int getWidth() {
        Drawable drawable = getDrawable();
        return drawable != null ? drawable.getIntrinsicWidth() : 0;
    }

}
