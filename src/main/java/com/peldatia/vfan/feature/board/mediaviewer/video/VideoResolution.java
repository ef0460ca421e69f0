package com.peldatia.vfan.feature.board.mediaviewer.video;

/**
 * code is independent of ordinal; AUTO uses 0 and the rest run from 1 for 1080p to 7 for 144p.
 */
public enum VideoResolution {
    AUTO("Auto", 0),
    R1080P("1080p", 1 ),
    R720P("720p", 2),
    R480P("480p", 3),
    R360P_PLUS("360p+", 4),
    R360P("360p", 5),
    R270P("270p", 6),
    R144P("144p", 7);

    private final String label;
    private final int code;

    VideoResolution(String label, int code) {
        this.label = label;
        this.code = code;
    }

    public String getName() {
        return label;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns null when no constant has this code, e.g. 8.
     */
    public static VideoResolution fromCode(int code) {
        for(VideoResolution lv : VideoResolution.values()) {
            if(lv.getCode() == code)
                return lv;
        }
        return null;
    }

    /**
     * Case-insensitive, so "1080P" finds R1080P. No match gives null, and a null label throws.
     */
    public static VideoResolution fromLabel(String label) {
        for(VideoResolution lv : VideoResolution.values()) {
            if(lv.getName().toLowerCase().equals(label.toLowerCase()))
                return lv;
        }
        return null;
    }
}
