package com.naver.vapp.base.push;

import com.naver.vapp.base.push.action.PushAction;
import com.naver.vapp.base.push.action.PushActionBridge;
import com.naver.vapp.base.push.action.PushActionChPlusDetail;
import com.naver.vapp.base.push.action.PushActionChannel;
import com.naver.vapp.base.push.action.PushActionLevelChanged;
import com.naver.vapp.base.push.action.PushActionMyEventDetail;
import com.naver.vapp.base.push.action.PushActionMyMembership;
import com.naver.vapp.base.push.action.PushActionNewComment;
import com.naver.vapp.base.push.action.PushActionNewPost;
import com.naver.vapp.base.push.action.PushActionRehearsal;
import com.naver.vapp.base.push.action.PushActionSchedule;
import com.naver.vapp.base.push.action.PushActionScheduleDetail;
import com.naver.vapp.base.push.action.PushActionSpecialMsg;
import com.naver.vapp.base.push.action.PushActionUnknown;
import com.naver.vapp.base.push.action.PushActionVTalk;
import com.naver.vapp.base.push.action.PushActionView;
import com.naver.vapp.base.push.action.PushActionWeb;
import com.naver.vapp.shared.push.PushMessage;
import com.naver.vapp.shared.push.PushType;

/**
 * Maps each incoming push message to the PushAction that handles it. Several push types share one
 * action class.
 */
public class PushActionFactory {

    public static PushAction create(PushMessage pushMessage) {

        // pushMessage must not be null. getPushType must not return null either, because a switch
        // on a null enum throws NullPointerException.
        PushType pushType = pushMessage.getPushType();
        // This returns the same result the default branch would. It keeps UNKNOWN handled even if
        // a case for it is added later.
        if (pushType == PushType.UNKNOWN) {
            return new PushActionUnknown(pushMessage);
        }

        switch (pushType) {

            case VIEW:
            case PAIDVIEW:
                return new PushActionView(pushMessage);

            case NEWPOST:
            case LIKEPOST:
                return new PushActionNewPost(pushMessage);

            case NEWCOMMENT:
            case LIKECOMMENT:
                // Both comment types share one action. The flag tells the action whether the push
                // was a like on a comment.
                return new PushActionNewComment(pushMessage, pushType == PushType.LIKECOMMENT);

            case SCHEDULE:
                return new PushActionSchedule(pushMessage);

            case SCHEDULEDETAIL:
                return new PushActionScheduleDetail(pushMessage);

            case VTALK:
            case JOINCELEB:
                return new PushActionVTalk(pushMessage);

            case LEVELCHANGED:
                return new PushActionLevelChanged(pushMessage);

            case MYEVENTDETAIL:
            case EVENTANNOUNCE:
            case EVENTDDAY:
                return new PushActionMyEventDetail(pushMessage);

            case MYMEMBERSHIP:
            case PRETICKETING:
            case FANSHIPKITSHIPPING:
                return new PushActionMyMembership(pushMessage);

            case CHANNEL:
            case BROADCAST:
                return new PushActionChannel(pushMessage);

            case CHPLUSDETAIL:
                return new PushActionChPlusDetail(pushMessage);

            case WEB:
                return new PushActionWeb(pushMessage);

            case BRIDGE:
                return new PushActionBridge(pushMessage);

            case SPECIALMSG:
                return new PushActionSpecialMsg(pushMessage);

            case REHEARSAL:
                return new PushActionRehearsal(pushMessage);

            // Any type without a case here, including enum constants added later, is handled as
            // unknown.
            default:
                return new PushActionUnknown(pushMessage);
        }
    }
}
