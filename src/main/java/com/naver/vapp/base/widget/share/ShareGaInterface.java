package com.naver.vapp.base.widget.share;

import com.naver.vapp.shared.analytics.google.Event;

/**
 * A share that reports itself to Google Analytics: the event for the package the user shared to.
 */
public interface ShareGaInterface {
    Event createEvent(String sharePackage);
}
