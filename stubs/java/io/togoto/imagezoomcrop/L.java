// Stand-in for the image zoom-and-crop library (io.togoto.imagezoomcrop), written from this
// app's callers: the library's log, where callers report a failed image load.
package io.togoto.imagezoomcrop;

import android.util.Log;

public final class L {

    private static final String TAG = "ImageZoomCrop";

    private L() {
    }

    public static void e(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
