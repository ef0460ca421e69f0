package tv.vlive.model

import tv.vlive.ui.widget.TagLayout

/**
 * Equality compares id, style and every tag, so a list with the same id can still differ.
 */
data class TagList(val id: Int,
                   val style: TagLayout.Style,
                   val tagList: List<Tag>)
