package com.naver.support.util;

/**
 * int값의 flag에 대한 편의성 함수를 제공
 */
public final class Flags {

    private Flags() {
        // Preventing instantiation.
    }

    public static int setFlags(int currentFlags, int newFlags) {
        return currentFlags | newFlags;
    }

    public static int clearFlags(int currentFlags, int removeFlags) {
        return currentFlags & ~removeFlags;
    }

    public static boolean hasFlags(int currentFlags, int targetFlags) {
        // True only when every target bit is set; a target of 0 is always true.
        return (currentFlags & targetFlags) == targetFlags;
    }
}
