package com.naver.vapp.model;

/**
 * 채널 화살표의 새 항목 여부를 담는 모델.
 */
public class ChannelArrow {
    public final boolean isNew;

    /**
     * The no-argument form means no new item.
     */
    public ChannelArrow() {
        this.isNew = false;
    }

    public ChannelArrow(boolean isNew) {
        this.isNew = isNew;
    }
}
