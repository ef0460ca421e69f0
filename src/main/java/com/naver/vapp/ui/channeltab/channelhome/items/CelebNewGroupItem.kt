package com.naver.vapp.ui.channeltab.channelhome.items

import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.model.feed.RehearsalModel
import com.naver.vapp.model.vfan.post.ContentType
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.ui.channeltab.channelhome.ChannelHomeViewModel
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class CelebNewGroupItem(
        private val celebItems: List<Post>? = null,
        private val rehearsals: List<RehearsalModel>? = null,
        private val viewModel: ChannelHomeViewModel,
        backgroundColor: Int,
        showBackground: Boolean,
        _tag: String,
        titleText: String,
        private val sendBA: (post: Post) -> Unit,
        seeAllText: String,
        onClickSeeAll: () -> Unit
) : ChannelHomeHorizontalGroupItem(titleText, backgroundColor, showBackground, seeAllText, onClickSeeAll, _tag){

    /**
     * Null or empty input yields an empty list. By default the posts given at construction are
     * used.
     */
    private fun createPostItems(postList: List<Post>? = celebItems) : List<SimpleBindableItem<*>> {
        val postItems = ArrayList<SimpleBindableItem<*>>()

        postList?.run {
            if (!isEmpty()) {
                for (post in this) {
                    val postItem = when(post.contentType) {
                        // A VIDEO post needs an officialVideo for the video layout. Without one it
                        // falls back to the generic post layout.
                        ContentType.VIDEO -> {
                            val officialVideo = post.officialVideo
                            if (officialVideo != null) {
                                CelebNewVideoItem(post, viewModel.goToPost, viewModel.showMore, sendBA)
                            }
                            else {
                                CelebNewPostItem(post, viewModel.goToProfile, viewModel.goToPost, viewModel.showMore, sendBA)
                            }
                        }

                        else ->
                            CelebNewPostItem(post, viewModel.goToProfile, viewModel.goToPost, viewModel.showMore, sendBA)
                    }
                    postItems.add(postItem)
                }
            }
        }
        return postItems
    }

    private fun createRehearsalItems() : List<CelebNewRehearsalItem> {
        val rehearsalItems = ArrayList<CelebNewRehearsalItem>()
        rehearsals?.run {
            if (!isEmpty()) {
                for (rehearsal in this) {
                    val rehearsalItem = CelebNewRehearsalItem(rehearsal, viewModel.goToPlayback)

                    rehearsalItems.add(rehearsalItem)
                }
            }
        }
        return rehearsalItems
    }

    /**
     * Rehearsals are added before posts so they appear first in the row.
     */
    override fun populate(adapter: GroupAdapter<GroupieViewHolder>) {
        adapter.addAll(createRehearsalItems())
        adapter.addAll(createPostItems())
    }

    /**
     * Loading stays on until updatePosts delivers the result.
     */
    override fun refresh() {
        setLoading(true)
        viewModel.loadCelebNewPosts()
    }

    fun updatePosts(postList: List<Post>?) {
        setLoading(false)

        // addAll appends to what the adapter already holds.
        getItemAdapter().addAll(createPostItems(postList))
    }
}
