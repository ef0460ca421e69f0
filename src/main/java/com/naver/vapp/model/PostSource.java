package com.naver.vapp.model;

/**
 * Screen or entry point a post was opened from.
 */
public enum PostSource {
    SCHEME,
    CHANNEL_HOME,
    CHANNEL_POST,
    CHANNEL_FAN,
    FEED,
    MY_POST,
    FAN_POST
}
