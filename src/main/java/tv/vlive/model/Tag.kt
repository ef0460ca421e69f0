package tv.vlive.model

/**
 * One entry of a [TagList]: the id of what it opens (a playlist or a post category) and the
 * title shown on it.
 */
data class Tag(val id: Int, val title: String?)
