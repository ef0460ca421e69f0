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
    // Category of the row; every voice filter, the "none" one included, is of this one kind, so a
    // selection change repaints all audio rows.
    public final int type = TYPE_VOICE;
    public static final int TYPE_VOICE = 0;
    // Pitch that leaves the voice unchanged (Helium raises it to 170, Robot lowers it to 70).
    private static final int NORMAL_PITCH = 100;

    /**
     * The "none" filter of the cancel row: id -1, no name or icon, normal pitch.
     */
    public AudioFilter() {
        this(-1, null, 0, NORMAL_PITCH);
    }

    public AudioFilter(int id, String name, @DrawableRes int iconRes, int pitch) {
        this.id = id;
        this.name = name;
        this.iconRes = iconRes;
        this.pitch = pitch;
    }
}
