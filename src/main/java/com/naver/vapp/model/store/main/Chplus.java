package com.naver.vapp.model.store.main;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Main-store channel-plus section: a template tag plus the items it renders.
 */
public class Chplus {

    public List<Item> itemGroups;

    public Template template;

    public enum Template {

        /**
         * Jackson maps the JSON string VSTORE_CHANNEL_PLUS to this constant.
         */
        @JsonProperty("VSTORE_CHANNEL_PLUS") VStoreChannelPlus
    }

    public static class Item {

        public String channelProfileImg;

        public int channelSeq;

        public String desc1;

        public String desc2;

        public String image;

        public boolean newYn;

        public String title;
    }
}
