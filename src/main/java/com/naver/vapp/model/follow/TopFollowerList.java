package com.naver.vapp.model.follow;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Kept from shrinking so a JSON mapper can still reach the fields by their names.
 */
@Keep
public class TopFollowerList {
    public int totalCount;
    public String recentlyCalcTime;
    /**
     * Entries of the top-follower list; totalCount is carried separately and may differ from this
     * list's size.
     */
    public List<UserInfo> userWithChemiList;
}
