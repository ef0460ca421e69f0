package tv.vlive.model.vstore;

/**
 * One tab of the store home, identified by its code.
 */
public class Tab {

    public Code code;

    public enum Code {
        ALL,
        VLIVE_PLUS,
        CHANNEL_PLUS,
        FANSHIP,
        STICKER,
        LIGHT_STICK,
        UNKNOWN;

        /**
         * Matches the name ignoring case; an unknown or missing code gives UNKNOWN.
         */
        public static Code parse(String codeName) {
            for (Code code : values()) {
                if (code.name().equalsIgnoreCase(codeName)) {
                    return code;
                }
            }
            return UNKNOWN;
        }

        /**
         * The name sent to analytics: "VLIVE+" and "LIGHTSTICK" differ from the enum name.
         */
        public String getNameForBA() {
            switch (this) {
                case VLIVE_PLUS:
                    return "VLIVE+";
                case LIGHT_STICK:
                    return "LIGHTSTICK";
                default:
                    return name();
            }
        }
    }
}
