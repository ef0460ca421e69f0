package com.naver.vapp.push;

import com.naver.vapp.push.action.PushAction;
import com.naver.vapp.push.action.PushActionFactory;
import com.naver.vapp.push.action.PushActionNewPost;
import com.naver.vapp.push.action.PushActionPaidChannelVideo;
import com.naver.vapp.push.action.PushActionView;
import com.naver.vapp.push.message.PushMessage;

import tv.vlive.log.analytics.AnalyticsLogger;

public class PushGAEvent {

    /**
     * The casts depend on PushActionFactory returning the matching action class for each listed
     * type. A mismatch throws ClassCastException. UNKNOWN sends nothing. Every other type sends
     * "noti_" + the enum name, for example "noti_BIRTHDAY".
     */
    public static void trackPushEvent(PushMessage pushMessage) {
        PushAction pushAction = PushActionFactory.create(pushMessage);
        PushType pushType = pushMessage.getPushType();
        switch (pushType) {
            case LIVE:
            case VOD:
            case PAIDVIEW: {
                PushActionView pushActionView = (PushActionView) pushAction;
                AnalyticsLogger.getInstance().sendPushViewEvent(pushActionView.reportError(), pushActionView.isLiveActivityShowing());
            }
            break;
            case PAIDCHANNELVIDEO:{
                PushActionPaidChannelVideo pushActionPaidChannelVideo = (PushActionPaidChannelVideo) pushAction;
                AnalyticsLogger.getInstance().sendPushViewEvent(pushActionPaidChannelVideo.getVideoSeqValue(), pushActionPaidChannelVideo.getVideoTypeValue());
            }
            break;
            case NEWPOST:
            case PAIDNEWPOST: {
                PushActionNewPost pushActionNewPost = (PushActionNewPost) pushAction;
                AnalyticsLogger.getInstance().sendPushPostEvent(pushActionNewPost.getChannelName(), pushActionNewPost.getPostId());
            }
            break;
            case UNKNOWN:
                break;
            default:
                AnalyticsLogger.getInstance().sendPushEvent("noti_" + pushType.name());
                break;
        }
    }
}
