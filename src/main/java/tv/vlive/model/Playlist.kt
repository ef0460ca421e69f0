package tv.vlive.model

/**
 * Every field may be null, including the item list.
 */
data class Playlist(
    val title: String?,
    val type: String?,
    val list: List<PlaylistItem>?
)
