package com.naver.vapp.ui.post.comment

import com.xwray.groupie.Group
import io.reactivex.functions.Consumer

class FirstPageResultConsumer(private val parent: FirstCommentsRequest) : Consumer<List<PageCommentData>> {
    override fun accept(it: List<PageCommentData>?) {
        // Done before building items, so the finish callback runs even if item building throws
        // later.
        parent.model.pendingLoadCallback = parent.onFinished
        val celebCommentGroups = mutableListOf<Group>()
        val commentGroups = mutableListOf<Group>()
        val newItems = mutableListOf<Group>()

        // Sums items over all pages, e.g. 3 celeb and 10 normal give 13. reduce on an empty list
        // would throw; zip always passes at least one page.
        val totalSize: Int = it?.map { data -> data.items?.size ?: 0 }?.reduce { acc, i -> acc + i } ?: 0
        // The count comes only from the first page, which is the celeb page when it was requested.
        parent.model.totalCommentCount.value = if (it?.isNotEmpty() == true && it[0].totalCount > 0) {
            it[0].totalCount
        } else {
            0L
        }

        if (totalSize == 0) {
            // With no items at all, only the empty-state row is shown below the title.
            newItems.addAll(listOf(CommentEmptyBodyItem(parent.model.themeDark)))
        } else {
            it?.forEach {
                when (it.commentDataType) {
                    CommentDataType.NORMAL -> {
                        if (it.hasPrevious) {
                            newItems.add(CommentPreviousItem(parent.model, parent.model.themeDark))
                        }
                        parent.model.hasNextPage = it.hasNext
                        newItems.addAll(parent.model.buildCommentItems(it.items, parent.model.themeDark))
                    }

                    CommentDataType.CELEB -> {
                        val celebCommentList = it.items

                        if (celebCommentList?.isEmpty() == false) {
                            celebCommentGroups.add(CelebCommentTitleItem(parent.model.themeDark))
                            celebCommentGroups.addAll(parent.model.buildCelebCommentItems(celebCommentList, parent.model.themeDark))
                            if (it.hasNext) {
                                celebCommentGroups.add(CelebCommentMoreItem(parent.model, parent.model.themeDark))
                            }
                        }
                    }
                    else -> {

                    }
                }
            }

            // With no new celeb comments, keeps any celeb rows already on screen.
            if (celebCommentGroups.isEmpty()) {
                parent.model.items.value?.toList()?.forEach { group ->
                    if (group is CelebCommentGroupItem) {
                        celebCommentGroups.add(group)
                    }
                }
            }
        }

        // The title is always put first among the normal rows. The !! holds because the count was
        // set just above.
        newItems.add(0, CommentTitleWithFilterItem(parent.filter, parent.model, parent.model.themeDark, parent.model.shouldShowCelebComments(celebCommentGroups.isNotEmpty()), parent.model.totalCommentCount.value!!, parent.model.openStandalone, parent.model.openStandalone))

        if (celebCommentGroups.isNotEmpty()) {
            celebCommentGroups.add(VerticalSpaceItem(20))
        }

        // In standalone mode celeb rows are left out of the list entirely.
        if (parent.model.openStandalone.not()) commentGroups.addAll(celebCommentGroups)

        commentGroups.addAll(newItems)

        // One assignment replaces the whole list, so observers see a single update.
        parent.model._items.value = commentGroups
    }
}
