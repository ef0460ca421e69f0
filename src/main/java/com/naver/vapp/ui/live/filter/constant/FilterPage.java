package com.naver.vapp.ui.live.filter.constant;

/**
 * Page ordinals are used as page indexes, so the enum order must match the tab order.
 */
public class FilterPage {
    public enum Type {
        Background,
        Color,
        Audio
    }
    public final Type type;

    public FilterPage(Type type) {
        this.type = type;
    }
}
