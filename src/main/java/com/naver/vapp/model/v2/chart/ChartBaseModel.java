package com.naver.vapp.model.v2.chart;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.naver.vapp.ui.main.model.ChannelRankingModel;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

import tv.vlive.util.gson.GsonUtil;

/**
 * Chart response holding the ranking list and the rising channels wrapped in a
 * RisingChannelContainer.
 */
public class ChartBaseModel<T> {

    public List<RankingModel<T>> rankingList;
    /**
     * Gson fills this through the deserializer below, while Jackson goes through setRisingList;
     * both build the same wrapper type.
     */
    @JsonAdapter(RisingChannelContainerDeserializer.class)
    @SerializedName("risingList")
    private RisingChannelContainer risingChannelContainer;

    @JsonGetter("risingList")
    public RisingChannelContainer getRisingChannelContainer() {
        return risingChannelContainer;
    }

    /**
     * A null list leaves the container unchanged instead of clearing it.
     */
    @JsonSetter("risingList")
    public void setRisingList(List<ChannelRankingModel> risingList) {
        if (risingList == null)
            return;
        risingChannelContainer = new RisingChannelContainer(risingList);
    }

    /**
     * Hash and equality use the same two fields, so equal models hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(rankingList, risingChannelContainer);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof ChartBaseModel))
            return false;

        ChartBaseModel other = (ChartBaseModel) obj;

        if (!Objects.equals(rankingList, other.rankingList) ||
                !Objects.equals(risingChannelContainer, other.risingChannelContainer))
            return false;

        return true;
    }

    /**
     * Reads risingList as a list of ChannelRankingModel and wraps it; yields null when the list
     * parses to null.
     */
    public static class RisingChannelContainerDeserializer implements JsonDeserializer<RisingChannelContainer> {
        @Override
        public RisingChannelContainer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            final List<ChannelRankingModel> models = (List<ChannelRankingModel>) GsonUtil.fromJson(json.getAsJsonArray(),
                    new TypeToken<List<ChannelRankingModel>>(){}.getType());
            if (models != null) {
                return new RisingChannelContainer(models);
            }
            return null;
        }
    }

}
