package com.naver.media.nplayer.core;

public final class R {

    private R() {}

    public static final class attr {

        public static final int attrExtra = 2130969020;
        public static final int attrPrimary = 2130969679;
        public static final int attrTertiary = 2130969971;
        public static final int attrQuaternary = 2130969978;
        public static final int attrSecondary = 2130969681;

        private attr() {}
    }

    public static final class drawable {

        public static final int defaultDrawable = 2131232471;

        private drawable() {}
    }

    public static final class id {

        public static final int playerViewId = 2131296828;
        public static final int controlsViewId = 2131297157;
        public static final int progressViewId = 2131297266;
        public static final int subtitleViewId = 2131297451;
        public static final int surfaceViewId = 2131297468;
        public static final int bufferingViewId = 2131297474;
        public static final int titleViewId = 2131297475;
        public static final int thumbnailViewId = 2131298408;
        public static final int timeViewId = 2131298460;
        public static final int volumeViewId = 2131298751;
        public static final int errorViewId = 2131299056;

        private id() {}
    }

    public static final class string {

        public static final int playerErrorString = 2131886250;

        private string() {}
    }

    public static final class styleable {

        public static final int[] styleableAttributes = { attr.attrPrimary, attr.attrSecondary, attr.attrTertiary, attr.attrQuaternary };
        public static final int primaryIndex = 0;
        public static final int secondaryIndex = 1;
        public static final int tertiaryIndex = 2;
        public static final int quaternaryIndex = 3;

        private styleable() {}
    }

}
