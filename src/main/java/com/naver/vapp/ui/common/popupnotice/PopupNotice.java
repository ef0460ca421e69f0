package com.naver.vapp.ui.common.popupnotice;

public class PopupNotice {

    public enum PopupType {
        FULL
    }

    public PopupType type;
    public CloseType closeType = CloseType.NONE;
    public String key;
    public String url;

    /**
     * How long a closed popup notice stays hidden; WEELKY keeps the spelling its callers use.
     */
    public enum CloseType {
        NONE,
        NEVER,
        TODAY,
        WEELKY;

        /**
         * Matches a name() string; null or an unknown name gives NONE.
         */
        public static CloseType fromString(String value) {
            for (CloseType type : values()) {
                if (type.name().equals(value)) {
                    return type;
                }
            }
            return NONE;
        }
    }
}
