package com.naver.vapp.base.widget.share;

import tv.vlive.ui.share.ShareGaInterface;
import tv.vlive.ui.share.ShareInterface;

/**
 * Combined base types so one anonymous class can supply the share text, analytics event and
 * optional logging.
 */
public class ShareMergeInterface {
    public static abstract class ShareAndGaInterface implements
            ShareInterface,
            ShareGaInterface {
    }

    public static abstract class ShareAndGaAndLogActionInterface implements
            ShareInterface,
            ShareVideoInterface,
            ShareGaInterface,
            ShareLogActionInterface {
    }
}
