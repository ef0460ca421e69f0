package tv.vlive.api.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * VApi response code
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ResponseCode {

    // 성공
    int SUCCESS = 1000;

    // 플레이어
    // 제한된 개수 이상의 플레이어 접속
    int EXCEED_LIMITED_DEVICES = 9118;
    // 등록되지 않은 재생단말
    int NOT_REGISTERED_DEVICE = 9119;
    // 해당 비디오에 접근할 수 없음
    int NO_RIGHT = 9117;
    // 서비스 되지 않는 국가에서의 재생 요청임
    int RESTRICTED_COUNTRY = 9113;
    /**
     * Playback refused for this video.
     */
    int RESTRICTED_VIDEO = 9114;
    // 관리자 인증 필요
    int VLIVE_BIZ_CENTER_ADMIN = 3200;
    /**
     * Second code that also requires admin authentication.
     */
    int VLIVE_BIZ_CENTER_ADMIN2 = 3201;
    // 즐겨찾기 최대 개수 초과
    int BOOKMARK_MAX = 5001;

    // 공통
    // 요청한 리소스에 접근할 수 있는 권한이 없음
    int NO_PERMISSION = 3000;
    /**
     * The user lacks the fanship required for this resource.
     */
    int NO_FANSHIP_PERMISSION = 3002;
    // 로그인을 해야한다.
    int LOGIN_REQUIRED = 3001;
    /**
     * Too many devices are playing a live stream.
     */
    int EXCEED_LIVE_LIMITED_DEVICES = 9121;
    // 업커밍 비디오
    int UPCOMING_VIDEO = 9116;
    // 잘못된 video seq
    int INVALID_VIDEO_SEQ = 9115;

    /**
     * Codes used by live broadcast setup and by join or login flows.
     */
    int START_RECORDING_FAIL = 9103;
    int JOIN_ERROR_USERINFO_BY_ID_NO = 3100;
    int JOIN_ERROR_FORCED_LOGOUT = 3101;
    int JOIN_ERROR_RETRY_LOGIN_AFTER_JOIN_BY_SNS = 3102;
    int JOIN_ERROR_NOT_JOINED_USER = 3103;
    int REGISTER_LIVE_SCHEDULE_FAIL = 9102;
    int PUBLISH_POINT_ASSIGN_FAIL = 9100;
    int INVALID_CHANNEL_SEQ = 9101;
    int NO_DATA_FOUND = 9201;
    int NO_FOLLOWSHIP = 9202;
    int BLACKLISTED_USER = 9305; //블랙리스트 유저인 경우
    // 정의되지 않은 code (int max value)
    int UNDEFINED_CODE = Integer.MAX_VALUE;


    /**
     * Generic server-side codes: unsupported API, internal error and parameter validation.
     */
    int UNSUPPORTED_API = 9000;
    int INTERNAL_ERROR = 9999;
    int DUPLICATED_UNIQUE_FIELD = 2021;
    int INVALID_PARAM = 2001;
    int INVALID_PARAM_MISSING = 2002;
}
