package com.naver.zentemex.player.trackselection

import android.net.Uri
import com.naver.zentemex.utils.appendQueries

/**
 * Renders as a track URI whose path names the renderer type and whose query holds every field, so
 * parse can read back what toString writes.
 */
data class UniqueId(val rendererIndex: Int = -1,
                    val groupIndex: Int = -1,
                    val trackIndex: Int = -2,
                    val extraId: String? = "none") {
    override fun toString(): String {
        return buildUri(rendererIndex, groupIndex, trackIndex, extraId)
    }

    companion object {

        private const val SCHEME = "track"
        private const val VIDEO_TYPE = "video"
        private const val AUDIO_TYPE = "audio"
        private const val TEXT_TYPE = "text"

        private const val RENDERER_INDEX_KEY = "renderIndex"
        private const val GROUP_INDEX_KEY = "groupIndex"
        private const val TRACK_INDEX_KEY = "trackIndex"
        private const val EXTRA_ID_KEY = "extraId"

        fun parse(uniqueIdStr: String): UniqueId {
            val uri = Uri.parse(uniqueIdStr)
            return UniqueId(
                    uri.getQueryParameter(RENDERER_INDEX_KEY)!!.toInt(),
                    uri.getQueryParameter(GROUP_INDEX_KEY)!!.toInt(),
                    uri.getQueryParameter(TRACK_INDEX_KEY)!!.toInt(),
                    uri.getQueryParameter(EXTRA_ID_KEY)
            )
        }

    }

    /**
     * The path comes from rendererIndex alone; any index other than 0, 1 or 2 gives an empty path,
     * but the query still holds the value.
     */
    private fun buildUri(rendererIndex: Int, groupIndex: Int, trackIndex: Int, id: String? = ""): String {
        return Uri.Builder()
                .scheme(SCHEME)
                .path(rendererIndex.getRendererType())
                .appendQueries(
                        RENDERER_INDEX_KEY to rendererIndex,
                        GROUP_INDEX_KEY to groupIndex,
                        TRACK_INDEX_KEY to trackIndex,
                        EXTRA_ID_KEY to id
                ).toString()
    }

    private fun Int.getRendererType() =
            when (this) {
                0 -> VIDEO_TYPE
                1 -> AUDIO_TYPE
                2 -> TEXT_TYPE
                else -> ""
            }

}
