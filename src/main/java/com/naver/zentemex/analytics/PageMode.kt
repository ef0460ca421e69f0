/*
 * Two page modes, FEED and END, known only by name.
 */
package com.naver.zentemex.analytics

enum class PageMode {
    FEED,
    END
}
