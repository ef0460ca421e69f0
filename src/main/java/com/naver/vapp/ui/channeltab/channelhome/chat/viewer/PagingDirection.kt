package com.naver.vapp.ui.channeltab.channelhome.chat.viewer

/**
 * Which side of a reference attachment a page is fetched from.
 */
enum class PagingDirection {
    BEFORE, AROUND, AFTER;
}
