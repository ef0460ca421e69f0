package tv.vlive.model

/**
 * Only the title is required. The image and the item list may both be null.
 */
data class Clip(
    val title: String,
    val titleImgUrl: String?,
    val clipItem: List<ClipItem>?
)
