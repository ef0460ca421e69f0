package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

import com.naver.vapp.shared.util.DimenCalculator;

@Keep
public class StickLine {
    public final int margin;
    public StickLine() {
        // Default margin is 15dp converted to pixels through the cached converter.
        this(DimenCalculator.dpToPxCached(15.0F));
    }

    public StickLine(int margin) {
        this.margin = margin;
    }
}
