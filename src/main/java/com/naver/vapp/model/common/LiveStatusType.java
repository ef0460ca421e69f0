package com.naver.vapp.model.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.naver.vapp.model.moshi.Fallback;

/**
 * Unknown or mismatched names fall back to ENDED, both here and in safeParseString.
 */
@Fallback(ignoreCase = true, value = "ENDED")
public enum LiveStatusType {
    /**
     * The numeric values give an order that the predicates below compare against, so keep them
     * ascending.
     */
    RESERVED(0), // 방송예약
    ON_AIR(2), // 방송중
    CANCELED(3), // 방송취소
    ENDED(4); // 방송완료

    public int value = -1;
    LiveStatusType(int value) {
        this.value = value;
    }

    @JsonCreator
    public static LiveStatusType safeParseString(String str) {
        try {
            return LiveStatusType.valueOf(str);
        } catch (RuntimeException ignored) { };
        return LiveStatusType.ENDED;
    }

    /**
     * No constant is below RESERVED's 0, so this is false for every value.
     */
    public boolean isLivable() {
        return value < RESERVED.value;
    }

    public boolean isWaiting() {
        return value < ON_AIR.value;
    }

    /**
     * Covers ON_AIR and CANCELED, values 2 and 3.
     */
    public boolean isOnAir() {
        return ON_AIR.value <= value && value <= CANCELED.value;
    }

    public boolean isEnded() {
        return value > CANCELED.value;
    }

    /**
     * True for CANCELED and ENDED, values 3 and 4.
     */
    public boolean isEnding() {
        return value >= CANCELED.value;
    }

}
