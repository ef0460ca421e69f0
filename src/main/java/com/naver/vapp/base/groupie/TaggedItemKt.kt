@file:JvmName("TaggedItemKt")

package com.naver.vapp.base.groupie

import com.xwray.groupie.Item

fun Item<*>.getItemTag(): String {
    return if (this is TaggedItem) {
        this.tag
    } else {
        // Untagged items of the same class share one tag.
        this::class.java.simpleName
    }
}
