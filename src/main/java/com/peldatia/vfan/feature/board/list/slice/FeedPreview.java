package com.peldatia.vfan.feature.board.list.slice;

import android.os.Parcelable;

import com.peldatia.vfan.feature.board.PostItem;

/**
 * A preview image or video with its size and URL; isVideo tells the two apart.
 */
public abstract class FeedPreview extends PostItem implements Parcelable {
    public abstract int getWidth();
    public abstract int getHeight();
    public abstract String getUrl();
    public abstract boolean isVideo();
}
