package com.naver.zentemex.keybox;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int resourceId = 2131886250;

        private string() {
        }
    }
}
