package com.naver.vtech.broadcast;

/**
 * Description: 브로드캐스트에서 사용될 상수 값을 모아놓음
 */
public final class BroadcastConfig {

    /**
     * Autoboxing true yields the shared Boolean.TRUE instance.
     */
    public static final Boolean TRUE_VALUE = true;
}
