@file:JvmName("TagListKt")

package tv.vlive.model

/**
 * Throws NullPointerException if any tag has a null title, and an empty tag list gives an empty
 * result.
 */
val TagList.tagTitleList: List<String>
  get() = tagList.map { it.title!! }
