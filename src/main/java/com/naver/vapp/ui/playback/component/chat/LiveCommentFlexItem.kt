package com.naver.vapp.ui.playback.component.chat

import android.content.Context
import android.view.View
import com.naver.vapp.R
import com.naver.vapp.model.comment.CommentModel
import com.naver.vapp.shared.extension.isCeleb
import com.naver.vapp.ui.commentv2.CommentMinimizedView
import com.naver.vapp.ui.commentv2.CommentViewV2
import com.xwray.groupie.Item

/**
 * Groupie item that shows one comment in the minimized comment view, rebuilt from the current
 * model on every bind.
 */
class LiveCommentFlexItem(
    private val context: Context,
    private var model: CommentModel,
    private val clickListener: CommentViewV2.OnClickListener? = null,
    private val channelSeq: Long = -1
) : Item<CommentMinimizedViewHolder>() {

    val commentNo: Long
        get() = model.commentNo

    override fun getLayout(): Int = R.layout.ki

    override fun bind(viewHolder: CommentMinimizedViewHolder, position: Int) {
        // The holder's root is always the CommentMinimizedView built in createViewHolder, so this
        // cast holds.
        val v = viewHolder.root as CommentMinimizedView
        v.setCelebMode(model.isCeleb)
        v.setModel(
            CommentViewV2.DefaultModel(
                model,
                context
            )
        )

        v.setOnClickListener(clickListener)
    }

    override fun createViewHolder(itemView: View): CommentMinimizedViewHolder {
        val v = CommentMinimizedView(itemView.context)
        return CommentMinimizedViewHolder(v)
    }

    /**
     * Resets the view before handing it back, so a recycled view carries no state from the
     * previous comment.
     */
    override fun unbind(viewHolder: CommentMinimizedViewHolder) {
        val v = viewHolder.root as CommentMinimizedView
        v.reset()
        super.unbind(viewHolder)
    }
}
