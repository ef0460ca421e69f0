package com.naver.vapp.model.v;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PrismFilterJson {
    public int version;
    public String categoryId;
    public List<PrismFilter> items;

}
