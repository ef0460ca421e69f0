package com.naver.vapp.ui.live.filter;

import androidx.annotation.DrawableRes;
import androidx.annotation.Keep;

/**
 * One voice filter of the live broadcast: its id (-1 for none), name, icon and the pitch handed to
 * the capture manager.
 */
@Keep
public class AudioFilter {
    public final int id;
    public final String name;
    @DrawableRes
    public final int iconRes;
    public final int pitch;

    public AudioFilter(int id, String name, @DrawableRes int iconRes, int pitch) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.pitch = pitch;
    }
}
