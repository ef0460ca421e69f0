package com.naver.vapp.model.v2.store;

public class Devices {
    /**
     * 유저 고유번호
     */
    public String userId;
    /**
     * 단말기 플랫폼
     */
    public String platformType;
    /**
     * 단말기 기기 키
     */
    public String deviceKey;
    /**
     * 단말기 이름
     */
    public String deviceName;

    /**
     * Prints every field, deviceKey included, so the result carries whatever key value is set.
     */
    @Override
    public String toString() {
        return "{ userId: " + this.userId + ", platformType: " +
                this.platformType + ", deviceKey: " + this.deviceKey + ", deviceName: " + this.deviceName + " }";
    }
}
