package com.naver.vapp.ui.live;

/**
 * Request codes for activity results; each CODE must stay unique so that results can be told
 * apart.
 */
public enum LiveActivityRequest {
    CAMERA(1000),
    ALBUM(1001),
    CROP(1002);

    public final int CODE;

    LiveActivityRequest(int request_code) {
        this.CODE = request_code;
    }
}
