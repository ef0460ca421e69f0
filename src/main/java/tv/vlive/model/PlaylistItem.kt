package tv.vlive.model

/**
 * Only the sequence number is required.
 */
data class PlaylistItem(
    val playlistSeq: Int,
    val title: String?
)
