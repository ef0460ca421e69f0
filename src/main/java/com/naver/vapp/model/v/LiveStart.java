package com.naver.vapp.model.v;

import androidx.annotation.Keep;

import java.util.List;

import tv.vlive.model.Stick;

/**
 * Publish target and light sticks for a live that has started.
 */
@Keep
public class LiveStart {
    public int rehearsalSeq;
    public int videoSeq;
    public String publishUrl;
    public List<Stick> lightSticks;

    /**
     * Defaults to empty strings so a missing field is never null.
     */
    public String loginId = "";
    public String loginPasswd = "";
}
