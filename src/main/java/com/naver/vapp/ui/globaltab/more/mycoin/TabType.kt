package com.naver.vapp.ui.globaltab.more.mycoin

/**
 * Distinguishes the earned and spent coin tabs; the order of the constants fixes their ordinals.
 */
enum class TabType {
    EARNED,
    SPENT
}
