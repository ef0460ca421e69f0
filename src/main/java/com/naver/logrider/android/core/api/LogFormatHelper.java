package com.naver.logrider.android.core.api;

import androidx.annotation.NonNull;

import com.naver.logrider.android.property.LogFormatProperty;

/**
 * Builds the JSON envelope for the payload: header, then comma-joined events, then footer.
 */
public class LogFormatHelper {
    @NonNull
    public static String buildHeader() {
        // Produces {"<commonKey>":<commonJson>,"<eventsKey>":[ and leaves the array open for the
        // events.
        return "{\""+ LogFormatProperty.commonType+"\":"+ LogFormatProperty.formatJson.toString() + ",\""+ LogFormatProperty.eventsType+"\":[";
    }

    @NonNull
    public static String buildFooter() {
        return "]}";
    }
}
