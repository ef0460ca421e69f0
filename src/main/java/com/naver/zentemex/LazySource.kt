package com.naver.zentemex

import android.os.Looper
import java.util.UUID

/**
 * The source is built on demand by sourceProvider, optionally tied to a looper.
 */
class LazySource(
    id: String = UUID.randomUUID().toString(),
    title: String? = null,
    val looper: Looper? = null,
    getSource: LazySource.() -> Source
) : Source(id, title = title) {
    val sourceProvider: LazySource.() -> Source = getSource
}
