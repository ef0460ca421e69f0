package com.peldatia.vfan.feature.board.write.entity.shareoption;

import com.peldatia.vfan.feature.board.write.service.PostingCountryType;
import com.naver.vapp.VApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Radio row for a posting-country choice; the title comes from the string resource of the country
 * type.
 */
public class RadioCountryShareOptionItem extends BaseShareOptionItem {
    private PostingCountryType countryType;
    private List<String> countries;

    public RadioCountryShareOptionItem(PostingCountryType type) {
        // Starts with an empty, mutable country list.
        this(type, new ArrayList<>());
    }

    @Override
    public Type getType() {
        return Type.RADIO_COUNTRY;
    }

    public PostingCountryType getCountryType() {
        return countryType;
    }

    public List<String> getCountries() {
        return countries;
    }

    public RadioCountryShareOptionItem(PostingCountryType countryType, List<String> countries) {
        // Needs the application context to be ready when this is constructed.
        super(VApplication.getContext().getResources().getString(countryType.getTitleRes()));
        this.countryType = countryType;
        this.countries = countries;
    }
}
