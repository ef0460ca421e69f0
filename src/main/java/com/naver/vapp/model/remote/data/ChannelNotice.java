package com.naver.vapp.model.remote.data;

/**
 * A channel notice shown above the upcoming list.
 */
public class ChannelNotice {
    public int id;
    public String title;
    public String url;
}
