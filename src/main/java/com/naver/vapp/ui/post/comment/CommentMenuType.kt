package com.naver.vapp.ui.post.comment

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.naver.vapp.R
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.model.vfan.comment.Comment
import com.naver.vapp.model.vfan.comment.CommentAvailableActions

@Suppress("ClassName")
enum class CommentMenuType(
    @DrawableRes val iconRes: Int,
    @StringRes val menuNameRes: Int,
    @DrawableRes val darkIconRes: Int
) {
    /**
     * Declaration order sets menu order, since createSampleBodyItems walks values() in turn.
     */
    EDIT(R.drawable.sj, R.string.dW, R.drawable.wj) {
        override fun isAvailable(comment: Comment): Boolean {
            // A null action list counts as not allowed, so the item is hidden.
            return comment.viewerAvailableActions?.contains(CommentAvailableActions.MODIFY_COMMENT)
                    ?: false
        }
    },
    REPLY(R.drawable.fj, R.string.cU, R.drawable.gj) {
        // Reply is offered for every comment whatever its allowed actions.
        override fun isAvailable(comment: Comment): Boolean {
            return true
        }
    },
    DELETE(R.drawable.hj, R.string.cW, R.drawable.kj) {
        override fun isAvailable(comment: Comment): Boolean {
            return comment.viewerAvailableActions?.contains(CommentAvailableActions.DELETE_COMMENT)
                    ?: false
        }
    },
    REPORT(R.drawable.zp, R.string.eW, R.drawable.Ap) {
        override fun isAvailable(comment: Comment): Boolean {
            return comment.viewerAvailableActions?.contains(CommentAvailableActions.REPORT_COMMENT)
                    ?: false
        }
    };

    abstract fun isAvailable(comment: Comment): Boolean

    fun createSampleBodyItem(
        comment: Comment,
        callback: CommentMenuCallback,
        themeDark : Boolean = false
    ): SampleBodyItem {
        // The dark variant swaps only the icon; the label is the same in both themes.
        val initCommentList = if (themeDark) darkIconRes else iconRes

        return Body(initCommentList, null, menuNameRes, false)
            .let {
                SampleBodyItem(it,themeDark).apply {
                    addClickListener(object : OnItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The exhaustive when means a new constant will not compile until it
                            // is given a callback branch.
                            when (this@CommentMenuType) {
                                EDIT -> callback.onEdit(comment)
                                REPLY -> callback.onReply(comment)
                                DELETE -> callback.onDelete(comment)
                                REPORT -> callback.reportComment(comment)
                            }
                        }
                    })
                }
            }
    }

    companion object {
        /**
         * Builds one item per available menu type, in enum order; the list is empty when none
         * apply.
         */
        fun createSampleBodyItems(
            comment: Comment,
            callback: CommentMenuCallback,
            themeDark : Boolean = false
        ): List<SampleBodyItem> {
            val list = mutableListOf<SampleBodyItem>()

            values().forEach {
                if (it.isAvailable(comment)) {
                    list.add(it.createSampleBodyItem(comment, callback,themeDark))
                }
            }

            return list
        }
    }
}
