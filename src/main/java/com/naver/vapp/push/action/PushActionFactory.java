package com.naver.vapp.push.action;

import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.push.PushType;
import com.naver.vapp.push.message.PushMessage;

/**
 * Maps a push message to its action; this never returns null.
 */
public class PushActionFactory {

    /**
     * 푸시 메시지와 맞는 구현체를 생성합니다.
     * @param m 처리 대상 {@link PushMessage}
     * @return 생성된 {@link PushAction}
     */
    public static PushAction create(PushMessage m) {

        PushType pushType = m.getPushType();

        // Unknown types are handled before the version check, so they never become an update
        // prompt.
        if (pushType == PushType.UNKNOWN) {
            return new PushActionUnknown(m);
        }

        // A message version above 2 always leads to the update action, whatever its type.
        if (m.getVersion() > 2) {
            return new PushActionUpdate(m);
        }

        switch (pushType) {
            case LIVE:
                return new PushActionView(m, VideoModel.VideoType.LIVE);
            case VOD:
                return new PushActionView(m, VideoModel.VideoType.VOD);
            // PAIDVIEW uses the boolean constructor rather than a video type.
            case PAIDVIEW:
                return new PushActionView(m, true);
            case BROADCAST:
                return new PushActionBroadcast(m);
            case WEB:
                return new PushActionWeb(m);
            // Paid and free variants share a class and differ only by the isPaid flag, which
            // changes their scheme paths.
            case NEWCOMMENT:
                return new PushActionNewComment(m, false);
            case PAIDNEWCOMMENT:
                return new PushActionNewComment(m, true);
            case NEWPOST:
                return new PushActionNewPost(m, false);
            case PAIDNEWPOST:
                return new PushActionNewPost(m, true);
            case JOINCELEB:
                return new PushActionJoinCeleb(m, false);
            case PAIDJOINCELEB:
                return new PushActionJoinCeleb(m, true);
            case PAIDOPENVTALK:
                return new PushActionPaidOpenVTalk(m);
            case NEWMENTION:
                return new PushActionNewMention(m, false);
            case PAIDNEWMENTION:
                return new PushActionNewMention(m, true);
            case PAIDCHANNELVIDEO:
                return new PushActionPaidChannelVideo(m);
            case EXPIREDMEMBERSHIP:
                return new PushActionExpiredMembership(m);
            case PAIDCELEBMYCOMMENT:
                return new PushActionCelebMyComment(m, true);
            case CELEBMYCOMMENT:
                return new PushActionCelebMyComment(m, false);
            case BRIDGE:
                return new PushActionBridge(m);
            case EVENTANNOUNCE:
                return new PushActionEventAnnounce(m);
            case EVENTDDAY:
                return new PushActionEventDDay(m);
            case PRETICKETING:
                return new PushActionPreTicketing(m);
            case FANSHIPKITSHIPPING:
                return new PushActionFanshipKitShipping(m);
            case BIRTHDAY:
                return new PushActionBirthday(m);
            // Any type without a case here is treated as unknown rather than failing.
            default:
                return new PushActionUnknown(m);
        }
    }
}
