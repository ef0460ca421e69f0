package com.naver.vapp.model.v.follow;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Kept so the field names survive shrinking and still match the response keys used when
 * deserializing.
 */
@Keep
public class TopFollowerList {

	public int totalCount;
	public String recentlyCalcTime;
	public List<UserInfo> userWithChemiList;
}
