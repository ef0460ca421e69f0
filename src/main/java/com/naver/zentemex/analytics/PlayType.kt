/*
 * Two play types, NORMAL and POPUP, known only by name.
 */
package com.naver.zentemex.analytics

enum class PlayType {
    NORMAL,
    POPUP
}
