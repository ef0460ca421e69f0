package com.naver.vapp.model.v.like;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

public class LikeItContentModel extends JsonModel
{
	private static final String JSON_CONTENTS_ID = "contentsId";
	private static final String JSON_LIKE_IT_COUNT = "likeItCount";
	/**
	 * Liked flag is sent as a "Y"/"N" string, not a JSON boolean.
	 */
	private static final String JSON_LIKE_IT_Y_N = "likeItYn";
	
	public String contentsId;
	public int likeItCount;
	public boolean likeItYn;

	public LikeItContentModel()
	{
	}

	public LikeItContentModel(JsonParser jp) throws IOException
	{
		loadJson(jp);
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException
	{
		if (jp == null)
		{
			return;
		}

		while (jp.nextToken() != JsonToken.END_OBJECT)
		{
			String fieldname = jp.getCurrentName();
			
			if (TextUtils.isEmpty(fieldname))
			{
				continue;
			}

			JsonToken token = jp.nextToken();
			
			if (JSON_CONTENTS_ID.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{

					contentsId = jp.getText();
					
					continue;
				}
			}
			else if (JSON_LIKE_IT_COUNT.equals(fieldname))
			{
				if (token == JsonToken.VALUE_NUMBER_INT)
				{

					// Only integer tokens are accepted; a count missing or of another type stays
					// 0.
					likeItCount = jp.getIntValue();
					
					continue;
				}
			}
			else if (JSON_LIKE_IT_Y_N.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{

					// Any value other than "Y", in any case, reads as not liked.
					likeItYn = "Y".equalsIgnoreCase(jp.getText());
					
					continue;
				}
			}
			
			ignoreUnknownField(jp, token);
		}
	}


	@Override
	public String toString()
	{
		return "{ contentsId: " + contentsId +
				", likeItCount: " + likeItCount +
				", likeItYn: " + likeItYn + " }";
	}
}
