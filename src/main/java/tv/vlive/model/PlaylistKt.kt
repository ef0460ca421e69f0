package tv.vlive.model

/**
 * Takes the item titles in order. A null list gives an empty list.
 */
val Playlist.tagList: List<String>
    get() = list?.mapNotNull { it.title } ?: arrayListOf()
