package com.naver.zentemex.ui

import android.graphics.drawable.Drawable
import android.net.Uri
import com.naver.zentemex.MediaSprite
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.live.LiveStatusModel

/**
 * Shared empty values to use in place of null; each getter always returns the same instance.
 */
object Null {
    val drawable: Drawable?
        get() = placeholderDrawable

    val liveStatus: LiveStatusModel
        get() = EMPTY_LIVE_STATUS
    val sprite: MediaSprite
        get() = EMPTY_SPRITE

    val nextVideoMeta: NextVideoMeta
        get() = EMPTY_NEXT_VIDEO_META

    val relatedList: RelatedList
        get() = EMPTY_RELATED_LIST

    /**
     * RelatedList has mutable properties, so changing this shared instance affects every caller.
     */
    private val EMPTY_RELATED_LIST = RelatedList()

    private val EMPTY_NEXT_VIDEO_META = NextVideoMeta()

    /**
     * Empty sprite with no image Uris and all numeric fields zero.
     */
    private val EMPTY_SPRITE = MediaSprite(Array(0) { Uri.EMPTY }, 0, 0, 0, 0, 0, 0)

    private val EMPTY_LIVE_STATUS = LiveStatusModel("", LiveStatus.STARTED, null, 0L)

    private val placeholderDrawable: Drawable? = null
}
