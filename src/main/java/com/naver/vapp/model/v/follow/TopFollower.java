package com.naver.vapp.model.v.follow;

import android.support.annotation.Keep;

import com.naver.vapp.model.common.UserType;

/**
 * Kept whole under code shrinking so its public fields keep their names.
 */
@Keep
public class TopFollower {
    public String profileImg;
    public String nickname;
    public String rankingDiff;
    public int ranking;
    public UserType userType;
    public float detailLevel;
    public int userSeq;
}
