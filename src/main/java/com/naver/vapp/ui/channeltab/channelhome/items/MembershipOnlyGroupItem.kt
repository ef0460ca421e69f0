package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Horizontal row of membership-only content: rehearsals first, then posts, with more posts
 * appended on refresh.
 */
class MembershipOnlyGroupItem(
    private val postList: List<Post>? = null,
    private val rehearsalList: List<RehearsalModel>? = null,
    private val viewModel: ChannelHomeViewModel,
    backgroundColor: Int,
    _tag: String,
    titleText: String,
    private val sendBA: (Post) -> Unit,
    seeAllText: String,
    onClickSeeAll: () -> Unit,
    showBackground: Boolean
) : ChannelHomeHorizontalGroupItem(
    titleText,
    backgroundColor,
    showBackground,
    seeAllText,
    onClickSeeAll,
    _tag
) {
    /**
     * A video post needs an official video to get the video card; otherwise a missing thumbnail
     * picks the default card and any other post the photo card.
     */
    private fun buildPostItems(postList: List<Post>? = this.postList, isOnlyItem: Boolean = false): List<SimpleBindableItem<*>> {
        return mutableListOf<SimpleBindableItem<*>>().apply {
            postList?.forEach { post ->
                val item = when {
                    post.contentType == ContentType.VIDEO && post.officialVideo != null -> {
                        MembershipOnlyVideoItem(post, viewModel.goToProfile, viewModel.showMore, viewModel.goToPost, isOnlyItem, sendBA)
                    }
                    post.thumbnail == null -> {
                        MembershipOnlyDefaultItem(post, viewModel.goToProfile, viewModel.showMore, viewModel.goToPost, isOnlyItem, sendBA)
                    }
                    else -> {
                        MembershipOnlyPhotoItem(post, viewModel.goToProfile, viewModel.showMore, viewModel.goToPost, isOnlyItem, sendBA)
                    }
                }
                add(item)
            }
        }
    }

    private fun buildRehearsalItems(isOnlyItem: Boolean): MutableList<MembershipOnlyRehearsalItem> {
        val rehearsalItems = mutableListOf<MembershipOnlyRehearsalItem>()

        // Add Rehearsal items
        if (!rehearsalList.isNullOrEmpty()) {
            rehearsalList.forEach { rehearsalModel ->
                MembershipOnlyRehearsalItem(isOnlyItem, rehearsalModel, viewModel.goToRehearsal).also { rehearsalItems.add(it) }
            }
        }
        return rehearsalItems
    }

    override fun addToAdapter(adapter: GroupAdapter<GroupieViewHolder>) {
        // Example: one post and no rehearsals gives 1, so that single card fills the width; a null
        // list counts as 0.
        val isOnlyItem = (postList?.size ?: 0) + (rehearsalList?.size ?: 0) == 1

        // Rehearsals are added before posts, so they always lead the row.
        adapter.addAll(buildRehearsalItems(isOnlyItem))
        adapter.addAll(buildPostItems(isOnlyItem = isOnlyItem))
    }

    override fun onRefresh() {
        // The loading state is cleared in appendPosts once the reload delivers posts.
        showLoading(true)
        viewModel.loadMembershipOnlyPosts()
    }

    fun appendPosts(postList: List<Post>?) {
        showLoading(false)
        // Appended posts always use isOnlyItem = false, so they keep the normal card width.
        itemAdapter.addAll(buildPostItems(postList))
    }
}
