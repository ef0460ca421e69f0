package com.naver.vapp.base.widget

/**
 * Display states of a notice; the code shown defines no transitions between them.
 */
enum class NoticeStatus {
    HIDE, FOLD, EXPAND, COLLAPSE
}
