package com.naver.vapp.model.v.like;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.JsonModelList;
import com.naver.vapp.model.v.common.FriendModel;

import java.io.IOException;

/**
 * Result for a friends-who-liked request; the friend list starts empty so it is non-null until a
 * response replaces it.
 */
public class LikeItFriendListResultModel extends LikeItResultModel
{
	private static final String JSON_LIKE_IT_USER_STATUS = "likeItUserStatus";
	private static final String JSON_LIKE_IT_CONTENTS_Y_N = "likeItContentsYn";
	private static final String JSON_LIKE_IT_COUNT = "likeItCount";
	private static final String JSON_TOTAL_COUNT = "totalCount";
	private static final String JSON_LIKE_IT_CONTENT_FRIEND_LIST = "likeItContentFriendList";

	/**
	 * User's like it status.
	 */
    public enum LikeItUserStatus
    {
        NONE,
        LIKEITALONE,
        LIKEITWITHFRIENDS,
        LIKEITFRIENDS
    }

	public LikeItUserStatus likeItUserStatus;

	public String likeItContentsYn;
	public int likeItCount;
	public int totalCount;
	public JsonModelList<FriendModel> likeItContentFriendList;
	
	public LikeItFriendListResultModel()
	{
		likeItContentFriendList = new JsonModelList<FriendModel>();
	}
	
	/**
	 * @return true if likeItContentsYn is "Y"
	 */
	public boolean isFan()
	{
		// Null or empty means not a fan; "y" also counts as a fan.
		if (TextUtils.isEmpty(likeItContentsYn))
		{
			return false;
		}

		return likeItContentsYn.equalsIgnoreCase("Y");
	}
	
	/**
	 * @return total count of fanned-friends
	 */
	public int getFannedFriendCount()
	{
		// Counts only the friends returned in this response, not totalCount.
		return (likeItContentFriendList != null ? likeItContentFriendList.size() : 0);
	}

	/**
	 * @return list of fanned-friends
	 */
	public JsonModelList<FriendModel> getFannedFriendList()
	{
		return likeItContentFriendList;
	}

	public LikeItFriendListResultModel(JsonParser jp) throws IOException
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
			else if (JSON_LIKE_IT_USER_STATUS.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{
					try
					{
						// Unknown status strings fall back to NONE instead of aborting the parse;
						// values are matched case-sensitively.
						likeItUserStatus = LikeItUserStatus.valueOf(jp.getText());
					
						continue;
					}
					catch(RuntimeException rx)
					{
						likeItUserStatus = LikeItUserStatus.NONE;

						continue;
					}
				}
			}
			else if (JSON_LIKE_IT_CONTENTS_Y_N.equals(fieldname))
			{
				if (token == JsonToken.VALUE_STRING)
				{

					likeItContentsYn = jp.getText();
					
					continue;
				}
			}
			else if (JSON_LIKE_IT_COUNT.equals(fieldname))
			{
				if (token == JsonToken.VALUE_NUMBER_INT)
				{

					likeItCount = jp.getIntValue();
					
					continue;
				}
			}
			else if (JSON_TOTAL_COUNT.equals(fieldname))
			{
				if (token == JsonToken.VALUE_NUMBER_INT)
				{

					totalCount = jp.getIntValue();
					
					continue;
				}
			}
			else if (JSON_LIKE_IT_CONTENT_FRIEND_LIST.equals(fieldname))
			{
				if (token == JsonToken.START_ARRAY)
				{
					likeItContentFriendList = new JsonModelList<FriendModel>(jp, FriendModel.class);
					
					continue;
				}
			}

			ignoreUnknownField(jp, token);
		}
	}

	@Override
	public String toString()
	{
		// Throws if resultStatusCode was never parsed, since it is dereferenced here.
		return "{ resultStatusCode: " + resultStatusCode.code +
				", likeItUserStatus: " + likeItUserStatus + 
				", likeItContentsYn: " + likeItContentsYn +
				", likeItCount: " + likeItCount + 
				", totalCount: " + totalCount +
				", likeItContentFriendList: " + likeItContentFriendList + 
				" }";
	}
}
