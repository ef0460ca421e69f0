package com.naver.media.nplayer.httpproxy;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int messageId = 2131886250;

        private string() {
        }
    }
}
