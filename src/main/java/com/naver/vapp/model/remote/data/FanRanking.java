/*
 * Wraps a top follower list that may be null, so a missing list shows as an error flag and as null
 * fans and null time instead of throwing.
 */
package com.naver.vapp.model.remote.data;

import com.naver.vapp.model.v.follow.TopFollowerList;
import com.naver.vapp.model.v.follow.UserInfo;
import com.naver.vapp.utils.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * A channel's top fans, over this version's top follower list.
 */
public class FanRanking {
    private final TopFollowerList list;

    public FanRanking(TopFollowerList list) {
        this.list = list;
    }

    /**
     * True when no list was given, as on a failed request or a reply with no result.
     */
    public boolean isError() {
        return list == null;
    }

    public List<UserInfo> getFans() {
        return list == null ? null : list.userWithChemiList;
    }

    public Date getCalcTime() {
        return list == null ? null : TimeUtils.parseDateOrNull(list.recentlyCalcTime);
    }
}
