package tv.vlive.model.vstore;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Template is bound by Jackson only; an unknown template string fails or yields null depending on
 * the mapper settings.
 */
public class Chplus {

    public Template template;
    public List<Item> itemGroups;

    public enum Template {
        /**
         * Maps the wire value "VSTORE_CHANNEL_PLUS".
         */
        @JsonProperty("VSTORE_CHANNEL_PLUS") VStoreChannelPlus;
    }

    public static class Item {
        public String image;
        public String channelProfileImg;
        public String title;
        public String desc1;
        public String desc2;
        public int channelSeq;
        public boolean newYn;
    }

}
