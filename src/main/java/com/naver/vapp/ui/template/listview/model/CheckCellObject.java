package com.naver.vapp.ui.template.listview.model;

import androidx.annotation.NonNull;

import com.naver.vapp.ui.live.EncoderQuality;

/**
 * Row model for an encoder-quality choice. Only selected is mutable, so the selection can be
 * toggled without rebuilding the row.
 */
public class CheckCellObject {

    public final EncoderQuality quality;
    public final boolean recommended;
    public boolean selected;

    public CheckCellObject(@NonNull EncoderQuality quality, boolean recommended, boolean selected) {
        this.quality = quality;
        this.recommended = recommended;
        this.selected = selected;
    }

}
