package com.naver.vapp.shared.util;

/**
 * 플래그 관련 유틸리티 메소드를 제공하는 클래스
 *
 */
public final class Flags {
    /** NOP */
    private Flags() {
    }

    /**
     * flags 에서 bit flagsBit 를 제거한 값을 반환.
     *
     * @param flags
     *            검사할 값
     * @param flagsBit
     *            삭제 할 bit
     * @return flagsBit 가 제거된 flags 값
     */
    public static int clearFlag(int flags, int flagsBit) {
        // Every bit set in flagsBit is cleared, so a mask of several bits clears all of them.
        return flags & ~flagsBit;
    }

    /**
     * flags 에 bit flagsBit 가 설정되어 있는지 검사.
     *
     * @param flags
     *            검사할 값
     * @param flagsBit
     *            검사 할 bit
     * @return bit 설정되어 있으면 true, 그렇지 않으면 false
     */
    public static boolean hasFlag(int flags, int flagsBit) {
        // True only when all bits of flagsBit are set; for example hasFlag(0b0110, 0b0011) is
        // false, and a flagsBit of 0 is always true.
        return (flags & flagsBit) == flagsBit;
    }

    /**
     * flags 에 bit flagsBit 를 설정
     *
     * @param flags
     *            설정할 값
     * @param flagsBit
     *            설정할 bit
     * @return flagsBit 가 설정된 flags 값
     */
    public static int addFlag(int flags, int flagsBit) {
        // Bits already set stay set, so adding a flag twice gives the same value.
        return flags | flagsBit;
    }
}
