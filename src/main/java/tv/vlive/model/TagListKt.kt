@file:JvmName("TagListKt")

package tv.vlive.model

/**
 * Tags with a null title are left out, and an empty tag list gives an empty result.
 */
val TagList.tagTitleList: List<String>
  get() = tagList.mapNotNull { it.title }
