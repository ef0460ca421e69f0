package com.naver.gfpsdk;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public interface BaseRemindBannerAdView extends GfpNonLinearAdView {
    /**
     * Both the ad info and the event reporter must be non-null.
     */
    void init(@NonNull NonLinearAdInfo adInfo, @NonNull EventReporter eventReporter);
    void setNonLinearAdListener(final NonLinearAdListener listener);
    void setAdContainer(FrameLayout container);
}
