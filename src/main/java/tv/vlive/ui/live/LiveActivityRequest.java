package tv.vlive.ui.live;

/**
 * Request codes 1000 to 1002, the same values as ImageChoiceContext.Request.
 */
public enum LiveActivityRequest {

    CAMERA(1000),
    ALBUM(1001),
    CROP(1002),
    ;

    public final int code;

    LiveActivityRequest(int code) {
        this.code = code;
    }
}
