package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Receives schedule load results, content pause and resume requests, completion and errors.
 */
public interface VideoAdScheduleListener {
    void onScheduleLoaded(VideoAdSchedule schedule);

    void onContentPauseRequest();

    void onContentResumeRequest();

    void onScheduleCompleted();

    void onError(GfpError error);
}
