package tv.vlive.ui.share;

import com.naver.vapp.network.analytics.google.Event;

/**
 * A share that reports itself to Google Analytics: builds the event for the given tracking id.
 */
public interface ShareGaInterface {
    Event createGaEvent(String eventTrackingId);
}
