package com.naver.vapp.ui.mediaviewer.countrysearch;

/**
 * Same data as a searched row but reports CACHED, so it can be shown apart.
 */
public class CachedCountrySearchItem extends SearchedCountrySearchItem {
    public CachedCountrySearchItem(String title, CountryInfo countryInfo) {
        super(title, countryInfo);
    }

    @Override
    public Type getType() {
        return Type.CACHED;
    }

}
