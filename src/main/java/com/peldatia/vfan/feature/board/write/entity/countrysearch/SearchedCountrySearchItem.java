package com.peldatia.vfan.feature.board.write.entity.countrysearch;

import com.naver.vapp.ui.mediaviewer.countrysearch.CountryInfo;

/**
 * Country search row that carries the CountryInfo chosen when the row is picked.
 */
public class SearchedCountrySearchItem extends BaseCountrySearchItem {
    private CountryInfo countryInfo;

    public SearchedCountrySearchItem(String name, CountryInfo countryInfo) {
        super(name);
        this.countryInfo = countryInfo;
    }

    @Override
    public Type getType() {
        return Type.SEARCHED;
    }

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }
}
