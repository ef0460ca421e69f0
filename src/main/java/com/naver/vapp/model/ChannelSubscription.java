package com.naver.vapp.model;

/**
 * The expiry timestamp is held as the raw string, unparsed.
 */
public class ChannelSubscription {
    public String useExpireYmdt;
}
