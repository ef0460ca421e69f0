package com.naver.zentemex.ui.component.multiview

import android.view.ViewGroup
import com.naver.zentemex.ui.ZenteMexView

/**
 * Predicate object, so callers can pass it wherever a ViewGroup filter is expected.
 */
internal object IsZenteMexView : (ViewGroup) -> Boolean {
    override fun invoke(target: ViewGroup): Boolean = target is ZenteMexView
}
