package com.naver.vapp.base.extension

import com.naver.vapp.R
import com.naver.vapp.VApplication
import com.naver.vapp.model.Author

/**
 * Null or empty nickname falls back to the localized no_id string, so callers never get an empty
 * name.
 */
fun Author.getNickname(): String {
    return if (rawNickname == null || rawNickname!!.isEmpty()) {
        VApplication.getContext().getString(R.string.no_id)
    } else {
        rawNickname!!
    }
}
