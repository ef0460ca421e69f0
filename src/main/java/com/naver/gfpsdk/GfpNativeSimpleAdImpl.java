package com.naver.gfpsdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.provider.GfpNativeSimpleAdMapper;

/**
 * The abstract class of the Native Simple Ad product.
 *
 */
public abstract class GfpNativeSimpleAdImpl extends GfpNativeSimpleAd {

    @VisibleForTesting
    public GfpNativeSimpleAdMapper adMapper;
    private final AdParam adParam;

    public GfpNativeSimpleAdImpl(AdParam adParam) {
        this.adParam = adParam;
    }

    /**
     * Null until setAdMapper is called.
     */
    @Nullable
    @Override
    public GfpNativeSimpleAdMapper getAdMapper() {
        return adMapper;
    }

    public void setAdMapper(@NonNull GfpNativeSimpleAdMapper adWrapper) {
        this.adMapper = adWrapper;
    }

    @Override
    public AdParam getAdParam() {
        return adParam;
    }

    @Override
    public Image getImage() {
        // Both delegates assume a mapper has been set; before setAdMapper they throw
        // NullPointerException.
        return adMapper.getImage();
    }

    @Override
    public boolean isAdInvalidated() {
        return adMapper.isAdInvalidated();
    }
}
