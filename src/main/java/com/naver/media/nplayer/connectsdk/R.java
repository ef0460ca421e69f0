package com.naver.media.nplayer.connectsdk;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int resId = 2131886250;
        private string() {}
    }

}
