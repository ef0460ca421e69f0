package com.navercorp.vtech.broadcast.record.gles.multi;

import android.graphics.Bitmap;

/**
 * Keeps the rects laid over the broadcast picture.
 */
public interface IMediaOverlayMgr {
    /** Removes every rect that is not pinned. */
    void clear();

    IMediaFrameRect create(Bitmap bitmap);

    /** Removes every rect. */
    void release();

    boolean remove(IMediaFrameRect rect);
}
