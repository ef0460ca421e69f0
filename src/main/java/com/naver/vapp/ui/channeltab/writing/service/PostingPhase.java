package com.naver.vapp.ui.channeltab.writing.service;

import com.naver.vapp.R;

/**
 * The phases run in order of their values: READY (-1), PHOTO_UPLOAD (0), VIDEO_UPLOAD (1),
 * API_CALL (2). DONE and CANCEL end the flow. A resource id of -1 marks a phase that has no text
 * of that kind.
 */
public enum PostingPhase {
    /**
     * 이미지, 동영상 업로드 대기
     */
    READY(-1, -1, -1, -1),

    /**
      이미지 업로드 단계
     */
    PHOTO_UPLOAD(0, R.string.wW, R.string.uW,
            R.string.vW),

    /**
     동영상 업로드 단계
     */
    VIDEO_UPLOAD(1, R.string.DW, -1,
            R.string.AW),
    /**
     글 등록 (API)
     */
    API_CALL(2, R.string.BW, R.string.zW,
            R.string.AW),

    DONE(3, R.string.BW, R.string.zW, R.string.AW),

    /**
     * 취소됨
     */
    CANCEL(4, -1, -1, -1);

    PostingPhase(int phase, int notiTitleResId, int notiDescResId, int notiErrorResId) {
        this.phase = phase;

        this.notiTitleResId = notiTitleResId;
        this.notiDescResId = notiDescResId;
        this.notiErrorResId = notiErrorResId;
    }

    private int phase;

    private int notiTitleResId;
    private int notiDescResId;
    private int notiErrorResId;

    /**
     * Steps to the next value only while it is below API_CALL, so READY goes to PHOTO_UPLOAD and
     * API_CALL gives null. DONE is never returned from here.
     */
    public PostingPhase getNextPhase() {
        if (phase < API_CALL.getValue()) {
            return PostingPhase.valueOf(phase + 1);
        } else {
            return null;
        }
    }

    public int getNotiDescResId() {
        return notiDescResId;
    }

    public int getNotiErrorResId() {
        return notiErrorResId;
    }

    public int getNotiTitleResId() {
        return notiTitleResId;
    }

    public int getValue() {
        return phase;
    }

    /**
     * Looks up a phase by its numeric value, not by its name. An unknown value throws
     * IllegalArgumentException.
     */
    public static PostingPhase valueOf(int phase) {
        for (PostingPhase v : PostingPhase.values()) {
            if (v.getValue() == phase) {
                return v;
            }
        }
        throw new IllegalArgumentException(PostingPhase.class.getSimpleName() + "[Invalid Code : " + phase + "]");
    }
}
