package com.naver.vapp.ui.post.base

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.shared.DisposableViewModel
import com.xwray.groupie.Group

/**
 * 동일한 목록에서 본문과 댓글을 그룹핑을 구분해 보여줄 수 있도록 하는 뷰모델.
 */
class PostCommentViewModel @ViewModelInject constructor() : DisposableViewModel() {

    /**
     * Read at merge time, so it must be updated before postGroups is set for the new value to
     * apply.
     */
    private var commentWritable: Boolean = true

    private val postGroups = MutableLiveData<List<Group>?>()

    private val commentGroups = MutableLiveData<List<Group>?>()

    private val mergedItems: MediatorLiveData<List<Group>?> = MediatorLiveData()

    val items: LiveData<List<Group>?> = mergedItems

    init {
        var resultPosts: List<Group>? = null
        var resultComments: List<Group>? = null

        // Publishes only once both lists are non-null. Clearing either list sets it to null, so
        // items keeps its last merged value rather than emptying.
        fun merge() {
            val posts = resultPosts
            val comments = resultComments

            if (posts == null || comments == null) {
                return
            }

            // Example: 3 post groups and 5 comment groups give 8 items, or 3 when commentWritable
            // is false.
            val merged = mutableListOf<Group>().apply {
                addAll(posts)
                if (commentWritable) addAll(comments)
            }

            mergedItems.value = merged
        }

        mergedItems.addSource(postGroups) { newPostItems ->
            resultPosts = newPostItems

            merge()
        }

        mergedItems.addSource(commentGroups) { newCommentItems ->
            resultComments = newCommentItems

            merge()
        }
    }

    /**
     * Counts the raw post list, not the merged items, so hidden comments never affect it.
     */
    fun getPostCount(): Int {
        return postGroups.value?.size ?: 0
    }

    fun clearAll() {
        clearPostList()
        clearCommentList()
    }

    fun clearCommentList() {
        commentGroups.value = null
    }

    fun clearPostList() {
        postGroups.value = null
    }

    fun setCommentList(commentList: List<Group>) {
        commentGroups.value = commentList
    }

    /**
     * The flag is assigned first so the merge triggered by the post list already sees it.
     */
    fun setPostList(postList: List<Group>, commentWritablePost: Boolean = true) {
        this.commentWritable = commentWritablePost

        postGroups.value = postList
    }
}
