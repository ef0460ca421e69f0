// Stand-in for the GIF decoder that the broadcast library imports (com.facebook.animated),
// written from this app's callers: reads a GIF and hands out its frames in turn.
package com.facebook.animated;

import android.graphics.Bitmap;

import java.io.InputStream;

public interface IGifDecoder {

    int STATUS_OK = 0;
    int STATUS_FORMAT_ERROR = 1;
    int STATUS_OPEN_ERROR = 2;

    int read(InputStream input, int contentLength);

    int read(String path);

    int getWidth();

    int getHeight();

    int getFrameCount();

    /** How long frame n shows, in milliseconds. */
    int getDelay(int n);

    /** How long the current frame shows, in milliseconds. */
    int getNextDelay();

    /** The current frame, composed over the frames before it. */
    Bitmap getNextFrame();

    /** Moves to the next frame, after the last back to the first. */
    void advance();

    void resetFrameIndex();

    void close();
}
