package com.naver.vapp.base.extension

import com.naver.vapp.model.message.Message

/**
 * False when actor or officialType is null; the match is case-sensitive.
 */
fun Message.isStaff(): Boolean {
    return this.actor?.officialType?.equals("STAFF") ?: false
}

fun Message.isStar(): Boolean {
    return this.actor?.officialType?.equals("STAR") ?: false
}
