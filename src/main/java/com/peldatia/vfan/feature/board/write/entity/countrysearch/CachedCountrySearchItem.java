package com.peldatia.vfan.feature.board.write.entity.countrysearch;

import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo;

/**
 * Same data as a searched result, but reported as CACHED so it can be shown as a cached entry.
 */
public class CachedCountrySearchItem extends SearchedCountrySearchItem {
    public CachedCountrySearchItem(String name, CountryInfo countryInfo) {
        super(name, countryInfo);
    }

    @Override
    public Type getType() {
        return Type.CACHED;
    }
}
