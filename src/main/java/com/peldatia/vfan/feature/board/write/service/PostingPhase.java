package com.peldatia.vfan.feature.board.write.service;

import com.naver.vapp.R;

/**
 * Upload pipeline order by code: PHOTO_UPLOAD 0, then VIDEO_UPLOAD 1, then API_CALL 2. Each phase
 * holds its ongoing, success and error titles, with -1 meaning none.
 */
public enum  PostingPhase {
    READY(-1, -1, -1, -1),
    PHOTO_UPLOAD(0,R.string.vfan_posting_notification_photo_title, R.string.vfan_posting_notification_photo_description, R.string.vfan_posting_notification_photo_error),
    VIDEO_UPLOAD(1,R.string.vfan_posting_notification_video_title, -1, R.string.vfan_posting_notification_post_error),
    API_CALL(2,R.string.vfan_posting_notification_post_title, R.string.vfan_posting_notification_post_description, R.string.vfan_posting_notification_post_error),
    DONE(3,R.string.vfan_posting_notification_post_title, R.string.vfan_posting_notification_post_description, R.string.vfan_posting_notification_post_error),
    CANCEL(4,-1,-1, -1);

    private int code;
    private int ongoingTitleRes;
    private int successTitleRes;
    private int errorTitleRes;

    PostingPhase(int code, int ongoingResId, int successTitleRes, int errorTitleRes){
        this.code = code;
        this.ongoingTitleRes = ongoingResId;
        this.successTitleRes = successTitleRes;
        this.errorTitleRes = errorTitleRes;
    }

    /**
     * The lookup is linear over all phases. An unknown code throws instead of returning null.
     */
    public static PostingPhase fromCode(int code) {
        for (PostingPhase phase : PostingPhase.values()) {
            if(phase.getCode() == code) {
                return phase;
            }
        }
        throw new IllegalArgumentException(PostingPhase.class.getSimpleName() + "[Invalid Code : " + code + "]");
    }

    public int getSuccessTitleRes() {
        return successTitleRes;
    }
    public int getErrorTitleRes() { return errorTitleRes; }
    public int getOngoingTitleRes() {
        return ongoingTitleRes;
    }

    public int getCode() {
        return code;
    }

    public PostingPhase nextPhase(){
        // Advances by code. READY (-1) goes to PHOTO_UPLOAD (0), and VIDEO_UPLOAD (1) goes to
        // API_CALL (2). API_CALL, DONE and CANCEL return null.
        if (code < API_CALL.getCode()) {
            return fromCode(code+1);
        }

        return null;
    }
}
