package com.naver.vapp.model.vfan.post.feature

import com.naver.vapp.model.vfan.post.PostViewType

/**
 * Tells the post detail view how to render the item and whether to allow long click.
 */
interface PostViewUsable {
    val postDetailViewType: PostViewType
    val isLongClickableInPostView: Boolean
}
