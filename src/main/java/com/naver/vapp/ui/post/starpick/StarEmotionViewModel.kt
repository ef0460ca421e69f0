package com.naver.vapp.ui.post.starpick

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.post.base.PostRepository
import com.xwray.groupie.Group

class StarEmotionViewModel @ViewModelInject constructor(
    private val postRepo: PostRepository
) : DisposableViewModel() {

    val boardName = MutableLiveData<String>()
    val postId = MutableLiveData<String>()
    val memberClickEvent = SingleLiveEvent<String>()
    val itemLoadEvent = SingleLiveEvent<Throwable>()

    /**
     * Only set by initialize; reading it first throws UninitializedPropertyAccessException.
     */
    lateinit var items: LiveData<PagedList<Group>>

    /**
     * Calling again replaces items with a new LiveData, so existing observers keep the old one.
     */
    fun initialize(boardName: String, postId: String) {
        this.boardName.value = boardName
        this.postId.value = postId
        // Pages of 20 items; the same event objects are passed down so the fragment observes them
        // here.
        items = StarEmotionDataSourceFactory(postRepo, postId, memberClickEvent, itemLoadEvent)
            .toLiveData(Config(pageSize = 20))
    }

}
