package com.naver.vapp.ui.channeltab.writing.shareoption;

/**
 * Base for rows in the share-option list; each subclass reports its Type so the list can tell row
 * kinds apart.
 */
public abstract class BaseShareOptionItem {
    public String title;
    public enum Type {
        TITLE,
        CHECK_CHANNEL,
        RADIO_COUNTRY,
        SAVE
    }

    private BaseShareOptionItem() {
    }

    public String getTitle() {
        return this.title;
    }

    public BaseShareOptionItem(String title) {
        this.title = title;
    }

    public abstract Type getType();
}
