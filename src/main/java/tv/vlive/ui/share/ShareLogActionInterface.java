package tv.vlive.ui.share;

import com.naver.vapp.model.v.common.ActivityType;

/**
 * Data used to log a share action: activity type, content and channel ids, and a tracking id.
 */
interface ShareLogActionInterface {
    ActivityType getActivityType();
    int getContentSeq();
    int getChannelSeq();
    String getTrackingId();
}
