package com.naver.vapp.ui.main;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;

import java.lang.reflect.Type;

/**
 * Gson resolves this enum through the nested deserializer below, so the case-insensitive matching
 * it does applies wherever a ChannelRankingType field is parsed.
 */
@JsonAdapter(ChannelRankingType.ChannelRankingTypeSerializer.class)
public enum ChannelRankingType {

    WEEKLY_POPULAR,
    RISING,
    TOP_FOLLOWERS,
    DAILY;


    public static class ChannelRankingTypeSerializer implements JsonDeserializer<Enum<ChannelRankingType>> {

        @Override
        public Enum<ChannelRankingType> deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            // Matching ignores case, so "daily" and "DAILY" both map to DAILY; a string that
            // matches no constant yields null rather than an exception.
            for (final ChannelRankingType type : values()) {
                if (type.name().equalsIgnoreCase(json.getAsString())) {
                    return type;
                }
            }
            return null;
        }
    }
	
	/**
	 * Same case-insensitive lookup for plain strings; returns null for null or unknown names, so
	 * callers must handle a missing type.
	 */
	public static ChannelRankingType fromName(String channelType) {
		for (ChannelRankingType type : ChannelRankingType.values()) {
			if (type.name().equalsIgnoreCase(channelType)) {
				return type;
			}
		}
		return null;
	}

    public int getDefaultValue() {
        return -1;
    }

	/**
	 * TOP_FOLLOWERS is the fallback branch, so a constant added later without its own branch will
	 * show the followers description.
	 */
	public int getDescriptionRes() {
		if (this == WEEKLY_POPULAR) {
			return R.string.ranking_weekly_description;
		} else if (this == RISING) {
			return R.string.ranking_rising_description;
        } else if (this == DAILY) {
            return R.string.daily_popular_channels_description;
		} else {
			return R.string.ranking_followers_description;
		}
	}

	/**
	 * Mirrors getDescriptionRes, including the TOP_FOLLOWERS fallback for any constant without its
	 * own branch.
	 */
	public int getTitleRes() {
		if (this == WEEKLY_POPULAR) {
			return R.string.ranking_weekly;
		} else if (this == RISING) {
			return R.string.ranking_rising;
        } else if (this == DAILY) {
            return R.string.daily_popular_channels;
		} else {
			return R.string.ranking_followers;
		}
	}

	/**
	 * Resolves the same strings as getTitleRes through the application context, so it returns text
	 * without a caller-supplied Context.
	 */
	public String getTitle() {
		if (this == WEEKLY_POPULAR) {
			return VApplication.getContext().getString(R.string.ranking_weekly);
		} else if (this == RISING) {
			return VApplication.getContext().getString(R.string.ranking_rising);
        } else if (this == DAILY) {
            return VApplication.getContext().getString(R.string.daily_popular_channels);
		} else {
			return VApplication.getContext().getString(R.string.ranking_followers);
		}
	}

	public int getIconRes() {
		return R.drawable.main_info_gray;
	}

	/**
	 * Only RISING is left unhighlighted.
	 */
	public boolean isHighlighted() {
		return this == TOP_FOLLOWERS || this == WEEKLY_POPULAR || this == DAILY;
	}

	public int getColor() {
		return 0xFF222222;
	}
}
