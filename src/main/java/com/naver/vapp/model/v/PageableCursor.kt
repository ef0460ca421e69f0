package com.naver.vapp.model.v

import androidx.annotation.Keep

/**
 * Both cursors stay null when the server omits them, which callers read as no further page.
 */
@Keep
class PageableCursor {

    var next: String? = null
        private set
    var previous: String? = null
        private set
}
