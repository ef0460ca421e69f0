package com.naver.zentemex.ui.thumbnail

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.zentemex.LiveThumbnail
import com.naver.zentemex.Media
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class LiveThumbnailProvider : ThumbnailProvider() {

    private var currentThumbnail: LiveThumbnail? = null

    override var position = 0L
    private var currentIndex = -1
    override var duration: Long = Long.MAX_VALUE
    override var interval = 1000L

    val target: Target = object : Target {

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            isLoaded = false
            eventListener?.onError(e)
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            eventListener?.onBitmapLoaded(bitmap, false)
            isLoaded = true
        }
    }

    override fun load(media: Media?) {
        media ?: return
        this.media = media
        if (media.isLive) {
            // Initialize thumbnail
            isLoaded = false
            // Keeps the thumbnail whose sizeHint2 is largest; on a tie the earlier one stays. An
            // empty list leaves currentThumbnail null.
            currentThumbnail = media.resource.liveThumbnails.fold<LiveThumbnail, LiveThumbnail?>(null) { t, u ->
                if (t == null) return@fold u
                if (t.sizeHint2 < u.sizeHint2) u else t
            }
            // Starts from now minus timeHint2, or from now itself when there is no thumbnail.
            updateThumbnail(System.currentTimeMillis() - (currentThumbnail?.timeHint2
                    ?: 0))
            super.load(media)
        }
    }

    override fun reset() {
        super.reset()
        // -1 matches no index, so the next updateThumbnail always requests an image.
        currentIndex = -1
    }

    override fun updateThumbnail(value: Long) {
        // A request goes out only when the value lands in a different thumbnail index, so repeated
        // updates within one index cost nothing.
        if (currentIndex != toThumbnailIndex(value)) {
            currentIndex = toThumbnailIndex(value)
            // The target is added to targets before Picasso uses it.
            targets.add(target)
            picasso.load(Uri.parse(currentThumbnail?.formatTemplate(toThumbnailIndex(value))
                    ?: ""))
                    .into(target)
        }
        this.position = value
    }
}
