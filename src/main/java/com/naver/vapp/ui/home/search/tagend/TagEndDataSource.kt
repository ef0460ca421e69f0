package com.naver.vapp.ui.home.search.tagend

import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource

import com.naver.vapp.base.extension.observeConnected
import com.naver.vapp.base.paging.NetworkState
import com.naver.vapp.model.common.TagModel
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.util.NetworkUtil
import com.xwray.groupie.Group

/**
 * Page-keyed source whose page number lives in pageNo, not in the keys the paging library passes
 * back.
 */
class TagEndDataSource(
    private val api: RxContent,
    private val converter: (TagModel) -> List<Group>,
    private val tagSeq: Int,
    private val tagType: TagModel.Type
) : PageKeyedDataSource<Int, Group>(){

    val networkState = MutableLiveData<NetworkState>()
    /**
     * The next page to request; only the source advances it, except for resetPaging setting it
     * back to 1.
     */
    var pageNo = 1
    var pageCount = 25

    private fun getRequest() =
        api.tagContentList(tagSeq, pageNo, pageCount, tagType.name,null)
            .map { it.result }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, Group>
    ) {
        // blockingSubscribe holds the paging thread until the request finishes, so the callback
        // runs before this method returns.
        networkState.postValue(NetworkState.loadingInitial())
        NetworkUtil.getInstance().observeConnected()
            .flatMap {
                getRequest()
            }
            .blockingSubscribe(
                {
                    // advance to the next page only when this page returned videos
                    pageNo += if (it.videoList.isNullOrEmpty()) 0 else 1
                    // A first page with no videos leaves pageNo at 1, so the next request asks for
                    // page 1 again.
                    callback.onResult(converter.invoke(it), null, pageNo)
                    networkState.postValue(NetworkState.loaded())
                }, {
                    LogManager.e("TagEndDataSource", "load tagend error: ${it.message}", it)
                    networkState.postValue(NetworkState.error(it))
                }
            )

    }

    /**
     * Prepending is never supported; paging only grows forward from the first page.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {}

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Group>) {
        networkState.postValue(NetworkState.loadingMore())
        NetworkUtil.getInstance().observeConnected()
            .flatMap {
                getRequest()
            }
            .blockingSubscribe(
                {
                    // A null next key tells the pager that the list has ended, so an empty page
                    // stops loading after it.
                    callback.onResult(converter.invoke(it), if(it.videoList.isNullOrEmpty()) null else ++pageNo)
                    networkState.postValue(NetworkState.loaded())
                }, {
                    LogManager.e("TagEndDataSource", "load tagend error: ${it.message}", it)
                    networkState.postValue(NetworkState.error(it))
                }
            )
    }
}
