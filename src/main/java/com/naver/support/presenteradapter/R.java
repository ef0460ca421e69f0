package com.naver.support.presenteradapter;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131886250;

        private string() {
        }
    }

    public static final class id {
        public static final int dataBinding = 2131297124;

        public static final int onAttachStateChangeListener = 2131298443;

        public static final int onDateChanged = 2131298444;

        public static final int textWatcher = 2131299330;

        private id() {
        }
    }
}
