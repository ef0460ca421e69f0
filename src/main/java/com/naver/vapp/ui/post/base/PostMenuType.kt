package com.naver.vapp.ui.post.base

import android.content.Context
import android.content.DialogInterface

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.naver.vapp.R
import com.naver.vapp.base.util.isFalse
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.base.widget.bottomsheet.Body
import com.naver.vapp.base.widget.bottomsheet.OnItemClickListener
import com.naver.vapp.base.widget.bottomsheet.SampleBodyItem
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.model.vfan.post.PostAvailableActions
import com.naver.vapp.model.vfan.post.PostVersion
import com.naver.vapp.shared.V

import java.util.ArrayList

/**
 * One entry per menu row; declaration order is the order rows appear, since menu items are built
 * by filtering values().
 */
enum class PostMenuType(
    @DrawableRes val iconRes: Int,
    @StringRes val menuNameRes: Int
) {

    EDIT(
        R.drawable.tj,
        R.string.dW
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            return post.availableActions?.contains(PostAvailableActions.MODIFY_POST) ?: false
        }
    },

    DO_NOTICE(
        R.drawable.Wo,
        R.string.y00
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            // Offered only when no notice is active: no notice at all, or one whose expireAt is
            // already past; a notice with a null expireAt counts as expired here (treated as 0).
            return post.availableActions?.contains(PostAvailableActions.PIN_NOTICE_POST) == true
                    && (post.notice == null ||post.notice?.expireAt ?: 0L < System.currentTimeMillis())
        }
    },

    CANCEL_NOTICE(
        R.drawable.Yo,
        R.string.MD
    ) {
        // Mirror of DO_NOTICE for a present notice with a future or equal expireAt; the two differ
        // on a null expireAt, where both are offered.
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            // A notice without an expiry time counts as still pinned.
            return post.availableActions?.contains(PostAvailableActions.PIN_NOTICE_POST) == true
                    && (post.notice != null && (post.notice?.expireAt?.let { it >= System.currentTimeMillis() } ?: true))
        }
    },

    CHANGE(
        R.drawable.xi,
        R.string.ID
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            return post.availableActions?.contains(PostAvailableActions.MOVE_POST_TO_ANOTHER_BOARD) ?: false
        }
    },

    LINK(
        R.drawable.el,
        R.string.JD
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            return true
        }
    },

    SHARE(
        R.drawable.Pp,
        R.string.EM
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            return true
        }
    },

    DO_BOOKMARK(
        R.drawable.Lf,
        R.string.HD
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            // In a list the bookmark row shows whether or not the viewer already bookmarked, so
            // CANCEL_BOOKMARK never appears there.
            return if (postInList) {
                post.availableActions?.contains(PostAvailableActions.BOOKMARK) ?: false
            } else {
                (post.availableActions?.contains(PostAvailableActions.BOOKMARK) ?: false)
                        && !post.isViewerBookmarked
            }
        }
    },

    CANCEL_BOOKMARK(
        R.drawable.Of,
        R.string.LD
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            // Outside a list exactly one of DO_BOOKMARK and CANCEL_BOOKMARK is offered, chosen by
            // isViewerBookmarked.
            return if (postInList) {
                false
            } else {
                (post.availableActions?.contains(PostAvailableActions.BOOKMARK) ?: false)
                    && post.isViewerBookmarked
            }
        }
    },

    REPORT(
        R.drawable.zp,
        R.string.eW
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            return post.availableActions?.contains(PostAvailableActions.REPORT_POST) ?: false
        }
    },

    DELETE(
        R.drawable.ij,
        R.string.cW
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            return post.availableActions?.contains(PostAvailableActions.DELETE_POST) ?: false
        }
    },

    VIDEO_MOMENT(
        R.drawable.Ql,
        R.string.KD
    ) {
        override fun isAvailable(post: Post, postInList: Boolean): Boolean {
            // Needs the server action, the feature flag, and a video known not to be live; a
            // missing officialVideo or null isLive goes to isFalse().
            return post.availableActions?.contains(PostAvailableActions.SHOW_VIDEO_MOMENT) == true
                    && V.Config.supportsFeatureV && post.officialVideo?.isLive.isFalse()
        }
    };

    /**
     * postInList is true when the menu is opened from a list rather than a single post view.
     */
    abstract fun isAvailable(post: Post, postInList: Boolean): Boolean

    /**
     * Each row captures this post and callback, so a row acts on the post it was built for.
     */
    private fun createSampleBodyItem(context: Context, post: Post, callback: PostMenuCallback): SampleBodyItem {
        return SampleBodyItem(Body(iconRes, null, menuNameRes, false)).apply {
            addClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    when (this@PostMenuType) {
                        EDIT -> {
                            // SE-version posts get an explanatory dialog instead of reaching
                            // onEdit, so the callback never sees them.
                            if (post.postVersion == PostVersion.SE) {
                                VDialogBuilder(context)
                                    .setMessageWrapperRes(R.string.Og)
                                    .setPositiveButton(R.string.GA, DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                                    .show()
                            } else {
                                callback.onEdit(post)
                            }
                        }
                        DO_NOTICE -> callback.onDoNotice(post)
                        CANCEL_NOTICE -> callback.onCancelNotice(post)
                        CHANGE -> callback.onChangeBoard(post)
                        LINK -> callback.onLink(post)
                        SHARE -> callback.onShare(post)
                        DO_BOOKMARK -> callback.onBookmark(post)
                        CANCEL_BOOKMARK -> callback.onCancelBookmark(post)
                        REPORT -> callback.onReport(post)
                        DELETE -> callback.onDelete(post)
                        VIDEO_MOMENT -> callback.onVideoMoment(post)
                    }
                }
            })
        }
    }

    companion object {
        /**
         * Returns an empty list when no type is available; LINK and SHARE always pass, so in
         * practice at least two rows exist.
         */
        fun createMenuItems(context: Context, post: Post, postInList: Boolean = false, callback: PostMenuCallback): List<SampleBodyItem> {
            return values().filter {
                it.isAvailable(post, postInList)
            }.toTypedArray().let {
                ArrayList<SampleBodyItem>().apply {
                    it.forEach {
                        add(it.createSampleBodyItem(context, post, callback))
                    }
                }
            }
        }
    }
}
