package com.naver.vapp.base.widget.share;

/**
 * Share targets that can link to a playback position.
 */
public interface ShareVideoInterface {

    /**
     * Returns the share URL, starting playback at the given position in milliseconds.
     */
    String getUrlAtTime(long beginMs);
}
