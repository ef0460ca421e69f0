package com.naver.vapp.ui.home.search.channel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.base.extension.observeNetworkState
import com.naver.vapp.model.search.SearchChannelModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.home.search.SearchRepository
import io.reactivex.disposables.Disposable

class SearchChannelViewModel @ViewModelInject constructor(
     private val repository: SearchRepository
): DisposableViewModel() {

    var disposable: Disposable? = null
    var query: String? = null

    /**
     * Starts as an empty list rather than null.
     */
    private val mutableChannelList = MutableLiveData<List<SearchChannelModel>>(mutableListOf())
    val channelList: LiveData<List<SearchChannelModel>> get() = mutableChannelList

    val error = MutableLiveData<Throwable>(null)

    var visibleLiveData = MutableLiveData<Boolean>(false)

    fun searchChannel(query: String) {
        // The query is recorded before the request finishes, so a failed search is still treated
        // as done for this query.
        this.query = query

        // The request chain starts from the network state stream, so a new autocomplete call is
        // issued for each value it emits.
        disposable?.dispose()
        disposable = NetworkUtil.getInstance()
            .observeNetworkState()
            .flatMap { repository.autoCompleteChannel(query, null, null).toObservable() }
            .map { it.data }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.getMainScheduler())
            .subscribe({
                // Each search drops the earlier subscription, so an older response cannot
                // overwrite a newer list.
                mutableChannelList.value = it
            }, {
                error.value = it
            })
    }

    override fun onCleared() {
        super.onCleared()

        disposable?.dispose()
    }
}
