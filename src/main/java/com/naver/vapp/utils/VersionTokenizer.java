package com.naver.vapp.utils;

/**
 * Splits a version string into parts at '.', each part being leading digits and the rest as a
 * suffix, e.g. "10rc2" gives 10 and "rc2".
 */
public class VersionTokenizer {
    private final String versionString;
    private final int versionLength;
    private int position;
    private int number;
    private String suffix;

    public VersionTokenizer(String versionString) {
        if (versionString == null) {
            throw new IllegalArgumentException("versionString parameter canot be null!");
        }

        this.versionString = versionString;
        versionLength = versionString.length();
    }

    /**
     * nextToken 메서드는 number = 0; suffix = ""; 으로 초기화 한다.
     * 1. 숫자를 먼저 검색한다. 그리고 number에 숫자값을 저장한다.
     * 2. position부터 '.' 문자가 나올때가지 suffix로 잘라낸다.
     *
     * @return 남은 토큰이 있으면 true
     */
    public boolean nextToken() {
        number = 0;
        suffix = "";

        // Returns false only at the end; an empty part, as in "1..2", still yields number 0 and
        // suffix "".
        if (position >= versionLength) {
            return false;
        }

        int c;
        while (position < versionLength && (c = versionString.charAt(position)) >= '0' &&
                c <= '9') {
            // Digits are accumulated with no bound, so very long digit runs overflow int.
            number *= 10;
            number += c - '0';
            ++position;
        }

        int suffixStart = position;
        while (position < versionLength && versionString.charAt(position) != '.') {
            ++position;
        }

        suffix = versionString.substring(suffixStart, position);
        // Skips the '.' so the next call starts after it; a trailing '.' therefore gives no extra
        // empty part.
        if (position < versionLength) {
            ++position;
        }

        return true;
    }

    public int getNumber() {
        return number;
    }

    public String getSuffix() {
        return suffix;
    }
}
