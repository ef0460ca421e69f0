package com.naver.vapp.ui.playback.widget

import android.view.View
import com.naver.zentemex.video.MultiView

@Suppress("unused")
object VLiveMultiViewLayoutFindMultiView2 : (View) -> Boolean {

    /**
     * Matches only MultiView instances, subclasses included.
     */
    override fun invoke(acc: View): Boolean = acc is MultiView
}
