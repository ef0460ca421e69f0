package com.naver.vapp.model.v.like;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.JsonModelList;

import java.io.IOException;

/**
 * Result for a like-count list request, holding one content entry per requested item.
 */
public class LikeItCountListResultModel extends LikeItResultModel
{
	private static final String JSON_RESULT_MESSAGE = "resultMessage";
	private static final String JSON_CONTENTS = "contents";

	public String resultMessage;
	public JsonModelList<LikeItContentModel> contents;

	public LikeItCountListResultModel()
	{
	}

	public LikeItCountListResultModel(JsonParser jp) throws IOException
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
			
			if ("resultStatusCode".equals(fieldname))
			{
				if (token == JsonToken.VALUE_NUMBER_INT)
				{
					resultStatusCode = LikeItResultStatusCode.fromInteger(jp.getIntValue());
					
					continue;
				}
			}
			else if (JSON_RESULT_MESSAGE.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{

					resultMessage = jp.getText();
					
					continue;
				}
			}
			else if (JSON_CONTENTS.equals(fieldname))
			{
				if (token == JsonToken.START_ARRAY)
				{
					// Reads the whole array; the parser is left on its END_ARRAY.
					contents = new JsonModelList<LikeItContentModel>(jp, LikeItContentModel.class);
					
					continue;
				}
			}

			ignoreUnknownField(jp, token);
		}
		
		// a successful result always carries at least one (empty) content entry
		if (resultStatusCode == LikeItResultStatusCode.SUCCESS && (this.contents == null || this.contents.size() == 0))
		{
			if (contents == null)
			{
				contents = new JsonModelList<LikeItContentModel>();
			}
			LikeItContentModel emptyObj = new LikeItContentModel();
			contents.add(emptyObj);
		}
	}

	@Override
	public String toString()
	{
		// Throws if resultStatusCode was never parsed, since it is dereferenced here.
		return "{ resultStatusCode: " + resultStatusCode.code + 
				", resultMessage: " + resultMessage +
				", contents: " + contents + " }";
	}
}
