package com.naver.vapp.ui.mediaviewer.countrysearch;

/**
 * Row model for the country search list; the type tells rows apart.
 */
public abstract class BaseCountrySearchItem {
    public BaseCountrySearchItem(String title) {
        this.title = title;
    }

    public String title;

    public abstract Type getType();

    public String getTitle() {
        return title;
    }

    public enum Type {
        HEADER,
        CACHED,
        SEARCHED
    }
}
