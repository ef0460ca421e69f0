package tv.vlive.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.naver.support.util.EnumUtils;

public class PopupNotice {
    public static enum ClosePeriod {
        NONE,

        TODAY,

        WEEK,

        MONTH,

        NEVER,
        ;

        /**
         * Jackson builds the enum from the key through EnumUtils.findInByName, not by the default name
         * match.
         */
        @JsonCreator
        public static ClosePeriod parse(String key) {
            return EnumUtils.findInByName(values(), key);
        }
    }

    public String key;

    public String viewType;

    public String url;

    public ClosePeriod closePeriod;
}
