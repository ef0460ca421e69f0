package com.naver.vapp.model.follow;

import androidx.annotation.Keep;

import com.naver.vapp.model.common.UserType;

/**
 * Kept from shrinking; fields are filled by name from JSON, so renaming any of them breaks
 * parsing.
 */
@Keep
public class UserInfo {
    public String nickname;
    public int userSeq;
    public UserType userType;
    public String profileImg;
    public int ranking;
    /**
     * A string, not a number, so whatever form the server sends is kept as is.
     */
    public String rankingDiff;
    public float detailLevel;
}
