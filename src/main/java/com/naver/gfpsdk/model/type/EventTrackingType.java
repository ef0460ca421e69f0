package com.naver.gfpsdk.model.type;

public enum EventTrackingType {
	ACK_IMPRESSION(1),  // Fire an acked impression
	CLICKED(3),         // Capture a click of ad
	ATTACHED(10),       // Capture onAdAttached Event
	RENDERED_IMPRESSION(11),
	VIEWABLE_IMPRESSION(12),    // In-view ad view with Active View criteria based measurement
	LOAD_ERROR(91),     // Capture a error of ad loading
	START_ERROR(92);    // Capture a error of ad starting

    /**
     * Codes are not contiguous, for example 3 and then 10, and the error codes start at 91. Keep
     * existing values stable, since ordinal() does not match them.
     */
    private final int code;

    EventTrackingType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
