package com.naver.vapp.ui.uke.model;

import com.naver.vapp.model.store.fanshipplus.FanshipPlusBundle;

import java.util.List;

/**
 * Holds a bundle list for one bundle sequence; pageIndex starts at 0, the first page.
 */
public class FanshipPager {
    public List<FanshipPlusBundle> bundles;
    public long bundleSeq;
    public int pageIndex = 0;

    public FanshipPager(long bundleSeq, List<FanshipPlusBundle> bundles) {
        this.bundleSeq = bundleSeq;
        this.bundles = bundles;
    }
}
