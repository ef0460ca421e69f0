package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.vfan.post.feature.FeedPreview
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class Video(
    @Json(name = "videoId")
    var videoId: String?,

    @Json(name = "uploadType")
    var uploadType: String?,

    @Json(name = "createdAt")
    var createdAt: Long?,

    @Json(name = "uploadInfo")
    var uploadInfo: UploadInfo?,

    var path: String? = null,
    var encodedPath: String? = null,
    @Json(ignore = true)
    var isNew: Boolean = true,
    var isExpired: Boolean = false,
    var videoKey: String? = null,
    var seekPos: Long = 0L,
) : FeedPreview(), Parcelable
{

    // Without uploadInfo, the size reads as 0 and is not kept on parcel or JSON.
    @IgnoredOnParcel
    @Json(ignore = true)
    override val width: Int
        get() = uploadInfo?.width ?: 0

    @IgnoredOnParcel
    @Json(ignore = true)
    override val height: Int
        get() = uploadInfo?.height ?: 0

    // An empty string stands in for a null videoKey, and assigning key writes back to videoKey.
    @IgnoredOnParcel
    @Json(ignore = true)
    override var key: String
        get() = videoKey.orEmpty()
        set(value)
        {
            videoKey = value
        }

    @IgnoredOnParcel
    @Json(ignore = true)
    override val url: String?
        get() = uploadInfo?.imageUrl

    @IgnoredOnParcel
    @Json(ignore = true)
    override val editViewType: DragDropItemViewType = DragDropItemViewType.POST_VIDEO

    @IgnoredOnParcel
    @Json(ignore = true)
    override val postDetailViewType = PostViewType.VIDEO

    override val isLongClickableInPostView: Boolean
        get()
    {
        return true
    }

    // This is for a local file that has no upload info yet, with createdAt set to 0 and path set
    // to videoPath.
    constructor(videoPath: String?, uploadType: String?) : this(null, uploadType, 0, null, videoPath)

    // This does nothing while uploadInfo is null, and the same holds for setHeight, setUrl and
    // setUploadId.
    fun setWidth(width: Int)
    {
        uploadInfo?.width = width
    }

    fun setHeight(height: Int)
    {
        uploadInfo?.height = height
    }

    fun setUrl(url: String)
    {
        uploadInfo?.imageUrl = url
    }

    override fun convertToBandTag(): String
    {
        // This produces a tag like <v:attachment type="POST_VIDEO" id="abc" /> from the view type
        // name and the key.
        return java.lang.String.format("<v:attachment type=\"%1\$s\" id=\"%2\$s\" />", editViewType.name, key)
    }

    override val isVideo: Boolean get() = true

    fun setUploadId(id: String) {
        uploadInfo?.videoId = id
    }
}
