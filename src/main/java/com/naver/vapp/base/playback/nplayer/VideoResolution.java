package com.naver.vapp.base.playback.nplayer;

/**
 * The int value is only an identifier used for lookup, not a pixel height; for example, R360P_PLUS
 * is 4 while R360P is 5.
 */
public enum VideoResolution {
    AUTO("Auto", 0),
    R1080P("1080p", 1),
    R720P("720p", 2),
    R480P("480p", 3),
    R360P_PLUS("360p+", 4),
    R360P("360p", 5),
    R270P("270p", 6),
    R144P("144p", 7),

    ;

    private final String name;
    private final int value;

    VideoResolution(String name, int value) {
        this.name = name;
        this.value = value;
    }

    public static VideoResolution getByName(String name) {
        for (VideoResolution resolution : values()) {
            // Case-insensitive match on the display label, such as "720P" matching R720P. A null
            // name throws.
            if (resolution.getName().toLowerCase().equals(name.toLowerCase())) {
                return resolution;
            }
        }
        // Unknown labels and values give null, so callers must handle the absence.
        return null;
    }

    public static VideoResolution getByValue(int value) {
        for (VideoResolution resolution : values()) {
            if (resolution.getValue() == value) {
                return resolution;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

}
