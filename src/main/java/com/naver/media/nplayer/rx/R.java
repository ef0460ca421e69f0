package com.naver.media.nplayer.rx;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int labelResourceId = 2131886250;
    }
}
