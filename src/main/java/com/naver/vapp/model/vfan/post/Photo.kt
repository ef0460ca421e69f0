package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * JSON keys "url", "width" and "height" map onto the underscored fields, while the overrides
 * expose them as url, width and height.
 */
@JsonClass(generateAdapter = true)
@Keep
@Parcelize
class Photo(
    var photoId: String?,

    @Json(name = "url")
    var _url: String?,

    @Json(name = "width")
    var _width: Int,

    @Json(name = "height")
    var _height: Int,

    var isNew: Boolean = true,
    var photoKey: String = "",
    var photoNo: Long = -1L
) : FeedPreview(), Parcelable {

    /**
     * The no-argument constructor gives a photo with no id or url, zero size, isNew true, empty
     * key and photoNo -1.
     */
    constructor() : this(null, null, 0, 0, isNew = true, "", -1L)

    /**
     * Gives a tag such as <v:attachment type="POST_PHOTO" id="abc" />, with id taken from photoKey
     * through key.
     */
    override fun convertToBandTag(): String = String.format("<v:attachment type=\"%1\$s\" id=\"%2\$s\" />", editViewType.name, key)

    /**
     * key is another name for photoKey, so setting either changes both.
     */
    override var key: String
        get() = photoKey
        set(value) {
            photoKey = value
        }

    override val editViewType: DragDropItemViewType
        get() = DragDropItemViewType.POST_PHOTO

    override val isVideo: Boolean
        get() = false

    override val postDetailViewType: PostViewType
        get() = PostViewType.PHOTO

    override val isLongClickableInPostView: Boolean
        get() = true

    override val url: String?
        get() = _url

    override var height: Int
        get() = _height
        set(value) {
            _height = value
        }

    override var width: Int
        get() = _width
        set(value) {
            _width = value
        }

}
