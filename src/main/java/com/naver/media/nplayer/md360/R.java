package com.naver.media.nplayer.md360;

public final class R {
    private R() {

    }

    public static final class raw {
        public static final int rawIdOne = 2131820546;
        public static final int rawIdTwo = 2131820547;
        public static final int rawIdThree = 2131820548;
        public static final int rawIdFour = 2131820549;
        public static final int rawIdFive = 2131820550;

        private raw() {

        }
    }

    public static final class string {
        public static final int stringIdOne = 2131886250;

        private string() {

        }
    }
}
