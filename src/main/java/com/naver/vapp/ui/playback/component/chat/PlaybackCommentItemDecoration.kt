package com.naver.vapp.ui.playback.component.chat

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.naver.vapp.shared.extension.dpToPxInt

class PlaybackCommentItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildLayoutPosition(view)
        // With no adapter this is -1, which no laid-out position matches.
        val size = (parent.adapter?.itemCount ?: 0) - 1
        // Only the last item gets the extra bottom space, keeping it clear of the list edge.
        if (pos == size) {
            outRect.bottom = dpToPxInt(20)
        }
    }
}
