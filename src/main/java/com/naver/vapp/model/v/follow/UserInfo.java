package com.naver.vapp.model.v.follow;

import androidx.annotation.Keep;

import com.naver.vapp.model.common.UserType;

/**
 * Kept so the field names still match the response keys; the ints and the float default to 0 when
 * absent.
 */
@Keep
public class UserInfo
{
	public String nickname;
	public UserType userType;
	public String profileImg;
	public int userSeq;
	public float detailLevel;
	public String rankingDiff;
	public int ranking;
}
