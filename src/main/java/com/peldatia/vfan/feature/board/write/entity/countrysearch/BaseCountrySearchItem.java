package com.peldatia.vfan.feature.board.write.entity.countrysearch;

/**
 * Row in the country search list; the Type tells the adapter which kind of row to show.
 */
public abstract class BaseCountrySearchItem {
    public enum Type {
        HEADER,
        CACHED,
        SEARCHED,
    }

    protected String name;

    public BaseCountrySearchItem(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public abstract Type getType();
}
