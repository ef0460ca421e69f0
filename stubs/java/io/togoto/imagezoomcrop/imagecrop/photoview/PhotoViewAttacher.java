// Stand-in for the image zoom-and-crop library (io.togoto.imagezoomcrop), written from this
// app's callers: the types its zoomable image view shares.
package io.togoto.imagezoomcrop.imagecrop.photoview;

import android.graphics.Rect;

public final class PhotoViewAttacher {

    private PhotoViewAttacher() {
    }

    /** The area, in view pixels, that the image must keep covering while it is moved. */
    public interface IGetImageBounds {
        Rect getImageBounds();
    }
}
