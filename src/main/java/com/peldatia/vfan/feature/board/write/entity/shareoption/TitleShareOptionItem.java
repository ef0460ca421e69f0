package com.peldatia.vfan.feature.board.write.entity.shareoption;

/**
 * Title row; highlighted is false unless given with the four-argument constructor.
 */
public class TitleShareOptionItem extends BaseShareOptionItem {
    protected String subtitle;
    private boolean highlighted;
    private boolean clickable;

    public TitleShareOptionItem(String title, String subtitle, boolean clickable) {
        super(title);
        this.subtitle = subtitle;
        this.clickable = clickable;
        this.highlighted = false;
    }

    @Override
    public Type getType() {
        return Type.TITLE;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public boolean isClickable() {
        return clickable;
    }

    public TitleShareOptionItem(String title, String subtitle, boolean clickable, boolean highlighted) {
        super(title);
        this.subtitle = subtitle;
        this.clickable = clickable;
        this.highlighted = highlighted;
    }
}
