package com.naver.vapp.model.common;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Shape of a downloaded category file: its id, version and its filters.
 */
@Keep
public class PrismFilterJson {
    public String categoryId;
    public int version;
    public List<PrismFilter> items;
}
