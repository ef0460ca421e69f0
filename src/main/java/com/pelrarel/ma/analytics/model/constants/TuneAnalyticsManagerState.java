package com.pelrarel.ma.analytics.model.constants;

public enum TuneAnalyticsManagerState {
	NOT_TRACKING, // analytics has not yet started tracking an activity
	FOREGROUND,   // is currently in foreground
	BACKGROUND    // no longer in foreground
}
