package com.navercorp.livestreamerv2and.consts;

/**
 * All values are longs in milliseconds; ONE_HOUR_MILLIS is 3,600,000.
 */
public class LV2Consts {

    /**
     * 1시간(밀리세컨드 단위)
     */
    public static final long ONE_HOUR_MILLIS = 3600*1000;

    /**
     * 5초(밀리세컨드 단위)
     */
    public static final long FIVE_SECONDS_MILLIS = 5000;

    /**
     * 3초(밀리세컨드 단위)
     */
    public static final long THREE_SECONDS_MILLIS = 3000;
}
