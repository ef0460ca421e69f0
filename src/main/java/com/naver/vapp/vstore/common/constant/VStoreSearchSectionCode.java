package com.naver.vapp.vstore.common.constant;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.naver.vapp.R;

public enum VStoreSearchSectionCode {
    /**
     * Every section currently shows 2 items; the string passed in repeats the JsonProperty name.
     */
    @JsonProperty(VStore.SEARCH_SECTION_SPECIAL) SPECIAL("SPECIAL", 2),
    @JsonProperty(VStore.SEARCH_SECTION_PACKAGE) PACKAGE("PACKAGE", 2),
    @JsonProperty(VStore.SEARCH_SECTION_EPISODE) EPISODE("EPISODE", 2),
    @JsonProperty(VStore.SEARCH_SECTION_STICKER) STICKER("STICKER", 2);

    String string;
    int displayCount;
    VStoreSearchSectionCode(String string, int displayCount) {
        this.string = string;
        this.displayCount = displayCount;
    }

    @Override
    public String toString() {
        return string;
    }

    /**
     * Returns the localized section title, or an empty string if no case matches.
     */
    public String getName(Context context) {
        String name = "";

        switch (this) {
            case SPECIAL:
                name = context.getResources().getText(R.string.vliveplus_special).toString();
                break;
            case PACKAGE:
                name = context.getResources().getText(R.string.vliveplus_packages).toString();
                break;
            case EPISODE:
                name = context.getResources().getText(R.string.vliveplus_episode).toString();
                break;
            case STICKER:
                name = context.getResources().getText(R.string.stickers).toString();
                break;
        }

        return name;
    }

    public int getDisplayCount() {
        return displayCount;
    }
}
