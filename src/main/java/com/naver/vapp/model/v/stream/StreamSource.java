package com.naver.vapp.model.v.stream;

/**
 * A playable stream of a video at one resolution.
 */
public interface StreamSource {
    String getUrl();

    /** Height in pixels; 0 when not known. */
    int getResolution();

    String getResolutionName();
}
