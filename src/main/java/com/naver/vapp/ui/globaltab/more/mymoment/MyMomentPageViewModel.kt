package com.naver.vapp.ui.globaltab.more.mymoment

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.PagedList
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.base.paging.DataSourceResult
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.base.playback.PlayerManager
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.model.MomentModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.ui.globaltab.more.mymoment.item.MyMomentGridItem
import com.naver.vapp.ui.globaltab.more.mymoment.repository.MyMomentRepository
import com.naver.vapp.ui.moment.MomentCacheItem
import com.naver.vapp.ui.moment.MomentEvent
import com.xwray.groupie.Group
import io.reactivex.disposables.CompositeDisposable

class MyMomentPageViewModel @ViewModelInject constructor(private val repository: MyMomentRepository, private val navigator: Navigator, private val playerManager: PlayerManager) : DisposableViewModel() {

    private lateinit var pageType: MyMomentPageType
    var initialized: Boolean = false
        private set

    private val _requestTrigger = SingleLiveEvent<Unit>()
    /**
     * Each emission of the trigger asks the repository for a new paged result, so everything
     * derived below switches to the latest request.
     */
    private val _dataSourceResult = Transformations.map(_requestTrigger) {
        requestMoments()
    }

    val liveNetworkState = Transformations.switchMap(_dataSourceResult) { it.networkState }
    val liveMoments = Transformations.switchMap(_dataSourceResult) {
        it.data
    }
    val liveLoadError = Transformations.map(liveNetworkState) { networkState ->
        networkState.error
    }
    val loading = Transformations.map(liveNetworkState) {
        isResetLoadingState(it)
    }

    private val disposables by lazy { CompositeDisposable() }

    private val itemClicked: (MyMomentGridItem) -> Unit = ::handleItemClicked

    fun requestMoments(): DataSourceResult<Group> {
        return repository.requestMoments(pageType, itemClicked)
    }

    /**
     * Must run before anything fires the trigger, because requestMoments reads pageType and an
     * unset lateinit throws.
     */
    fun setPageType(momentPageType: MyMomentPageType) {
        pageType = momentPageType
        _requestTrigger.clear()
        initialized = true
    }

    /**
     * The position comes from the currently loaded grid items; a model no longer in that list is
     * ignored, so nothing opens.
     */
    private fun handleItemClicked(item: MyMomentGridItem) {
        val momentModels = getMomentModels(liveMoments)
        val index = momentModels.indexOf(item.model)
        if (index != -1) {
            // Playback is stopped before navigating so the opened moment view does not play
            // alongside it.
            playerManager.stopPlayback()
            navigator.openMomentCache(
                item.mode, MomentCacheItem(momentModels, index, repository.getRecentBefore())
            )
        }
    }

    private fun isResetLoadingState(state: NetworkState): Boolean {
        return state == NetworkState.LOADING
    }

    /**
     * Throws if no page has been loaded yet; non-grid groups are skipped, so indices count moment
     * items only.
     */
    fun getMomentModels(items: LiveData<PagedList<Group>>): List<MomentModel> {
        return items.value!!
            .filterIsInstance<MyMomentGridItem>()
            .map { it.model }
    }

    // Applies the new like count to the loaded moment with the same sequence number
    fun updateLikeCount(event: MomentEvent.LikeClickedEvent?) {
        liveMoments.value?.forEach { group ->
            if (group is MyMomentGridItem && group.model.momentSeq == event!!.momentSeq) {
                group.model.likeCount = event.likeCount
            }
        }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun isEmptyState(): Boolean {
        // Throws when no list has been emitted yet.
        return repository.isLastPage() && this.liveMoments.value?.isEmpty()!!
    }

    fun refresh() {
        repository.resetPaging()
    }

}
