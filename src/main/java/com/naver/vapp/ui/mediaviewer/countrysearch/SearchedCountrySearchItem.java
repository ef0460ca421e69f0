package com.naver.vapp.ui.mediaviewer.countrysearch;

/**
 * Search result row carrying the matched country.
 */
public class SearchedCountrySearchItem extends BaseCountrySearchItem {
    public SearchedCountrySearchItem(String title, CountryInfo countryInfo) {
        super(title);
        this.countryInfo = countryInfo;
    }

    @Override
    public Type getType() {
        return Type.SEARCHED;
    }

    public CountryInfo getCountryInfo() {
        return countryInfo;
    }

    // Attributes

    private CountryInfo countryInfo;
}
