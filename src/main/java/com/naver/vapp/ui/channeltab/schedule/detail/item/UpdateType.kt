package com.naver.vapp.ui.channeltab.schedule.detail.item

/**
 * Keys for partial footer updates, each sent as Pair(type, value) in a payload.
 */
enum class UpdateType {
    LIKE,
    COMMENT
}
