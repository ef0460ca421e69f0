package com.navercorp.vtech.broadcast.record.filter.vgx;

/**
 * Each constant has a numeric code and a name string; lookup by name ignores case.
 */
public enum FilterType {
    COLOR_EFFECT_YB(0, "COLOR_EFFECT_YB"),
    COLOR_EFFECT_RB(1, "COLOR_EFFECT_RB"),
    COLOR_EFFECT_CR(2, "COLOR_EFFECT_CR"),

    SCALE_EFFECT(3, "SCALE_EFFECT"),

    MIRROR_EFFECT_VERTICAL(4, "MIRROR_EFFECT_VERTICAL"),
    MIRROR_EFFECT_HORIZON(5, "MIRROR_EFFECT_HORIZON"),

    TONE_EFFECT_RED(6, "TONE_EFFECT_RED"),
    TONE_EFFECT_GREEN(7, "TONE_EFFECT_GREEN"),
    TONE_EFFECT_BLUE(8, "TONE_EFFECT_BLUE"),
    TONE_EFFECT_BLACK(9, "TONE_EFFECT_BLACK"),

    BLINDS(10, "BLINDS"),
    PRISM(11, "PRISM"),
    MULTI_LUT(12, "MULTI_LUT"),

    ZOOM_RGB(13, "ZOOM_RGB"),

    BOUNCE_RGB(14, "BOUNCE_RGB"),
    SHAKE_RGB(15, "SHAKE_RGB"),
    VHS(16, "VHS"),

    VGX_OFF(17, "VGX_OFF");

    /**
     * The code is set but never read inside this enum.
     */
    private int code;
    private String effectName;

    FilterType(int code, String filterName) {
        this.code = code;
        this.effectName = filterName;
    }

    public String getEffectName() {return this.effectName;}

    /**
     * Returns null when no name matches, including when effectName is null, because
     * equalsIgnoreCase(null) returns false.
     */
    public static FilterType fromName(String effectName) {
        for(FilterType item : values()) {
            if(item.getEffectName().equalsIgnoreCase(effectName)) {
                return item;
            }
        }

        return null;
    }
}
