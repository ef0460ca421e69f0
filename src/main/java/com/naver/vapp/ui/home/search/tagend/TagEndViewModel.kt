package com.naver.vapp.ui.home.search.tagend

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.globaltab.discover.DiscoverClickEvent
import com.xwray.groupie.Group

class TagEndViewModel @ViewModelInject constructor(
    private val repository: TagEndRepository
) : DisposableViewModel() {

    /**
     * Shows "#null" until a tag is set.
     */
    val tagTitle: String
        get() = "#${tag.value?.tagName}"

    private val tagInput: MutableLiveData<TagModel?> = MutableLiveData()

    val tag: LiveData<TagModel?> = tagInput

    val tagClick: SingleLiveEvent<TagModel> = SingleLiveEvent()

    val discoverClick: SingleLiveEvent<DiscoverClickEvent> = SingleLiveEvent()

    val requestLoad: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Each requestLoad event builds a new paged result, and videos and networkState switch over to
     * its data.
     */
    private val result: LiveData<DataSourceResult<Group>> =
        Transformations.map(requestLoad) { requestPage() }

    val videos: LiveData<PagedList<Group>> = Transformations.switchMap(result) { it.data }

    val networkState: LiveData<NetworkState> = Transformations.switchMap(result) { it.networkState }

    private fun requestPage(): DataSourceResult<Group> {
        // Paging state is cleared before each request, so every requestLoad event starts the list
        // again from the first page.
        repository.resetPaging()

        return repository.requestTagContentList(
            tagSeq = tag.value!!.tagSeq,
            tagType = tag.value?.tagType ?: TagModel.Type.UNDEFINED,
            converter = this::buildVideoItems
        )
    }

    private fun buildVideoItems(tag: TagModel): List<Group> {
        val tagId = tag.tagSeq
        return mutableListOf<Group>().apply {
            // Pages that belong to some other tag than the current one give no items.
            if (tagId == this@TagEndViewModel.tag.value?.tagSeq) {
                // Publish the loaded tag while no videos are shown yet
                if (result.value?.data?.value.isNullOrEmpty()) {
                    // postValue is used because item building may run off the main thread.
                    tagInput.postValue(tag)
                }
                tag.videoList?.forEach {
                    add(TagEndVideoItem(model = it, callback = discoverClick))
                }
            }
        }
    }

    fun logPageEnter() {
        BALog().setSceneId("tag_page")
            .setAction(BAAction.SCENE_ENTER)
            .setClassifier("tag_page")
            .saveAndSend()
    }

    fun setTagInput(tagModel: TagModel) {
        tagInput.value = tagModel
    }
}
