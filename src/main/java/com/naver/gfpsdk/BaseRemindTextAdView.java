package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public interface BaseRemindTextAdView extends GfpNonLinearAdView {
    void init(@NonNull NonLinearAdInfo adInfo, @NonNull EventReporter eventReporter);
    void setNonLinearAdListener(final NonLinearAdListener listener);
    void setAdContainer(FrameLayout container);

    /**
     * Same contract as the remind banner view, plus an outer text container and its display
     * attributes.
     */
    void setOuterRemindTextAdViewContainer(FrameLayout textAdContainer);
    void setRemindTextAdViewAttributes(RemindTextAdViewAttributes remindTextAdViewAttributes);
}
