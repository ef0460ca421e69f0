package com.naver.vapp.base.widget.share;

import com.naver.vapp.ui.common.ActivityType;

/**
 * Data logged when a share action is recorded.
 */
public interface ShareLogActionInterface {
    ActivityType getActivityType();

    String getScreenName();

    long getChannelSeq();

    long getVideoSeq();
}
