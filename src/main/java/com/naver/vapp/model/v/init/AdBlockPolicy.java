package com.naver.vapp.model.v.init;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public enum AdBlockPolicy
{
	BLOCK_ALL,
	BLOCK_NATIVE,
	BLOCK_NONE;
	
	/**
	 * Matches the incoming string to a constant ignoring case, so "block_all" gives BLOCK_ALL.
	 */
	public static class Serializer implements JsonDeserializer<AdBlockPolicy>
	{ 
		@Override
		public AdBlockPolicy deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException 
		{ 
			AdBlockPolicy[] values = values();
			
			for (AdBlockPolicy value : values)
			{
				if (value.name().equalsIgnoreCase(json.getAsString()))
				{
					return value;
				}
			}

			// An unrecognized policy string yields null rather than an exception, so callers of
			// getAdBlockPolicy must handle null.
			return null;
		} 	
	} 

}
