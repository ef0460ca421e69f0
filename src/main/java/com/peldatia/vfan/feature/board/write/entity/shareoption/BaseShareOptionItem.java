package com.peldatia.vfan.feature.board.write.entity.shareoption;

/**
 * Row in the share-options list; subclasses choose the row kind through getType.
 */
public abstract class BaseShareOptionItem {
    public enum Type {
        TITLE, CHECK_CHANNEL, RADIO_COUNTRY, SAVE
    }

    protected String title;

    /**
     * Private, so every subclass must pass a title.
     */
    private BaseShareOptionItem() {
    }

    public String getTitle() {
        return title;
    }

    public BaseShareOptionItem(String title) {
        this.title = title;
    }

    public abstract Type getType();
}
