package com.naver.vapp.model.vfan.comment

import android.os.Parcelable
import androidx.annotation.Keep
import com.naver.vapp.model.vfan.post.uploader.ImageResult
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@JsonClass(generateAdapter = true)
@Parcelize
data class ChatPhoto(
    var width: Int = 0,
    var height: Int = 0,
    var url: String = ""
) : Parcelable {
    companion object {
        /**
         * The ImageResult width and height are narrowed with toInt, and a null url becomes an
         * empty string.
         */
        fun fromPhotoResult(result: ImageResult): ChatPhoto = ChatPhoto(result.width.toInt(), result.height.toInt(), result.url.orEmpty())
    }
}

/**
 * Maps the source pixel size to a display size (width to height) in fixed chat bounds. Square
 * images, including 0x0, always give 190x190.
 */
fun ChatPhoto.transformedChatSize(): Pair<Int, Int> {
    val width = width
    val height = height
    val maxWidth = 190
    val minWidth = 80
    val maxHeight = 190
    val minHeight = 190
    val tallWidth = 160
    val maxTallHeight = 500

    if (width == height) {
        return maxWidth to maxHeight
    } else if (width > height) {
        //가로가 길때
        var minH = minHeight
        var maxW = maxWidth
        // Scales the height to a 190 width. For example, 400x100 gives 47, which becomes 80, and
        // 400x300 gives 142.
        var maxH = maxHeight * height / width
        minH = if (maxH >= minHeight) minH else if (maxH > minWidth) maxH else minWidth

        return maxW to minH
    } else {
        //세로가 길때
        if (width * 19 / height >= 16) {
            //제한 사이즈 내에서
            var maxW = maxWidth * width / height
            var maxH = maxHeight
            // Clamps the width to 160..190. For example, 180x200 scales to 171 and stays at 171.
            maxW = if (maxW >= maxWidth) maxWidth else if (maxW > tallWidth) maxW else tallWidth

            return maxW to maxH
        } else {
            //제한 사이즈를 벗어나는 경우
            var maxH = if (width > 0) tallWidth * height / width else Int.MAX_VALUE
            // Anything taller than 500 is capped. For example, 100x400 gives 640, so the result is
            // 80x500.
            if (maxH > maxTallHeight) {
                // very tall images use the narrow width
                return minWidth to maxTallHeight
            }
            maxH = if (maxH <= minHeight) minHeight else maxH

            return tallWidth to maxH
        }
    }
}
