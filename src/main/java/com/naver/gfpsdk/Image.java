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

    int getHeight();

    int getRequiredHeight();

    int getRequiredWidth();

    double getScale();

    @Nullable
    Uri getUri();

    int getWidth();

}
