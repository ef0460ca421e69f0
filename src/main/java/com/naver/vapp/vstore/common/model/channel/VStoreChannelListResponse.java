package com.naver.vapp.vstore.common.model.channel;

/**
 * Wrapper carrying the server code and message around the list result.
 */
public class VStoreChannelListResponse {
    public String code;
    public String message;
    public VStoreChannelListModel result;
}
