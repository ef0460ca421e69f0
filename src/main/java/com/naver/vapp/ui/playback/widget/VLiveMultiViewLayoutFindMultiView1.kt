package com.naver.vapp.ui.playback.widget

import android.view.ViewGroup
import com.naver.zentemex.ui.ZenteMexView

@Suppress("unused")
object VLiveMultiViewLayoutFindMultiView1 : (ViewGroup) -> Boolean {

    /**
     * Matches only ZenteMexView instances, subclasses included.
     */
    override fun invoke(acc: ViewGroup): Boolean = acc is ZenteMexView
}
