package tv.vlive.model

/**
 * The keyword may be null, but the thumbnail is always present.
 */
data class ClipItem(
    val keyword: String?,
    val thumbnail: String
)
