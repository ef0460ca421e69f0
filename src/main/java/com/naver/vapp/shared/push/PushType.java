package com.naver.vapp.shared.push;

import java.util.Locale;

/**
 * Push kinds that a payload may name; parsing ignores case.
 */
public enum PushType {
    UNKNOWN,
    VIEW,   // 동영상(공개 채널 구독)
    PAIDVIEW,   // 동영상(유료 채널 구독)
    NEWPOST, // late_postscript(새글)
    NEWCOMMENT, // comment
    LIKEPOST, // postlike
    LIKECOMMENT, // likeone
    SCHEDULE, //스케줄 전체보기
    SCHEDULEDETAIL, //스케줄 상세정보
    VTALK, //브이톡
    LEVELCHANGED, //레벨 변동
    MYMEMBERSHIP, // 멤버십 상세화면
    MYEVENTDETAIL, // 이벤트 상세화면
    WEB,    // 웹/하이브리드
    BRIDGE, // bridge action
    CHANNEL, //채널 홈
    CHPLUSDETAIL,
    SPECIALMSG, //스페셜 메세지
    REHEARSAL, //리허설

    @Deprecated JOINCELEB, //셀럽 가입 프로세스
    @Deprecated EVENTANNOUNCE, //이벤트 콘텐츠 시작 프리앤
    @Deprecated EVENTDDAY, //이벤트 콘텐츠 시작 d-day
    @Deprecated PRETICKETING, //프리티켓팅
    @Deprecated FANSHIPKITSHIPPING, //팬십 기프트 발송
    @Deprecated BROADCAST,  // N Broadcast

    ;

    /**
     * Null input or an unknown name returns UNKNOWN instead of throwing.
     */
    public static PushType safeParse(String pushType) {
        try {
            // Locale.US keeps upper-casing independent of the device locale.
            return PushType.valueOf(pushType.toUpperCase(Locale.US));
        } catch (Exception e) {
            return PushType.UNKNOWN;
        }
    }

}
