package com.naver.vapp.base.widget.share;

import tv.vlive.ui.share.ShareInterface;

/**
 * Combined base types so one anonymous class can supply the share text, analytics event and
 * optional logging.
 */
public class ShareMergeInterface {
    public static abstract class ShareAndGaInterface implements
            ShareInterface,
            ShareGaInterface {
        /** The text that is shared: the link. */
        public abstract String getText();

        @Override
        public String getUrl() {
            return getText();
        }
    }

    public static abstract class ShareAndGaAndLogActionInterface implements
            ShareInterface,
            ShareVideoInterface,
            ShareGaInterface,
            ShareLogActionInterface {
        /** The text that is shared: the link. */
        public abstract String getText();

        @Override
        public String getUrl() {
            return getText();
        }
    }
}
