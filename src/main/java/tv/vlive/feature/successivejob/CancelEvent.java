package tv.vlive.feature.successivejob;

/**
 * SuccessiveJob 도중 취소 이벤트
 */

public class CancelEvent {
    /**
     * Carries no data; receiving it is the signal itself.
     */
    public CancelEvent() {
    }
}
