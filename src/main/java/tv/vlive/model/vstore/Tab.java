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
    }
}
