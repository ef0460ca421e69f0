package com.peldatia.vfan.helper.ga;

/**
 * Channel actions; the label is sent as the analytics event action.
 */
public enum ChannelEvent {

    /** 채팅 **/
    CHAT("chat"),

    /** 채널 공유 **/
    SHARE("share"),

    /** 팔로우 **/
    FOLLOW("follow"),

    /** 언팔로우 **/
    UNFOLLOW("unfollow"),

    /** 멤버쉽 가입 **/
    JOIN("join");


    private String label;
    private ChannelEvent(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

}
