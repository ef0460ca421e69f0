package com.naver.zentemex.ui.component.multiview

import android.view.View
import com.naver.zentemex.video.MultiView

/**
 * Predicate object that matches any View that is a MultiView.
 */
internal object IsMultiView : (View) -> Boolean {
    override fun invoke(target: View): Boolean = target is MultiView
}
