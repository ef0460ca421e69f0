package tv.vlive.ui.channelhome.videolist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.naver.vapp.model.v.common.VideoModel
import com.naver.vapp.utils.NetworkUtil
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import tv.vlive.ui.error.UIException
import tv.vlive.ui.fanship.FanshipColorTheme
import tv.vlive.ui.support.PaginatedLoader
import java.io.UnsupportedEncodingException

class ChannelVideoListViewModel(
    val playlistSeq: Int,
    val channelSeq: Int,
    val clip: String,
    val theme: FanshipColorTheme,
    private val repository: ChannelVideoListRepository) : ViewModel() {

    private var requestDisposable: Disposable? = null

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error
    private val _videoList = MutableLiveData<List<VideoModel>>()
    val videoList: LiveData<List<VideoModel>> = _videoList
    val isChannelPlus = theme.isChannelplus

    /**
     * A non-empty clip selects a search by channel and clip; an empty clip falls back to the
     * playlist, so playlistSeq only matters when clip is "".
     */
    private val viewModelData = if (clip.isNotEmpty()) ViewModelData.ClipList(channelSeq, clip) else ViewModelData.PlayList(playlistSeq)

    /**
     * seq is the playlist number for PlayList and the channel number for ClipList, so it is not
     * comparable across the two kinds.
     */
    sealed class ViewModelData(val seq: Int) {
        data class PlayList(val playlistSeq: Int) : ViewModelData(playlistSeq)
        data class ClipList(val channelSeq: Int, val clip: String) : ViewModelData(channelSeq)
    }

    override fun onCleared() {
        super.onCleared()
        requestDisposable?.dispose()

    }

    /**
     * Any earlier subscription is disposed first, so only one network watcher feeds the LiveData
     * at a time.
     */
    fun <T : UIException> requestChannelVideoList(loader : PaginatedLoader<VideoModel>, uiException : Class<T>) {
        if (requestDisposable != null && !requestDisposable!!.isDisposed) {
            requestDisposable?.dispose()
        }
        _loading.value = true

        // Each time the network state is reported, the loader is cleared and the first page is loaded again
        requestDisposable =
            NetworkUtil.observeNetworkAvailable()
                .flatMapCompletable { clearLoader(loader) }
                .andThen(
                    Observable.defer { loader.loadNextPage() }
                )
                .map {
                    // An empty first page is reported as an error of the caller's UIException
                    // type, built through its no-argument constructor.
                    if (it.isEmpty()) {
                        throw uiException.newInstance()
                    }
                    it
                }
                .subscribe(
                    { videoList -> setVideoList(videoList) },
                    { error -> setError(error) })
    }

    /**
     * Reset runs inside the Completable so the loader is cleared on every network report, just
     * before the deferred page load.
     */
    private fun clearLoader(loader : PaginatedLoader<VideoModel>): Completable =
        Completable.create {
            loader.reset()
            it.onComplete()
       }

    /**
     * A successful page clears any earlier error, so observers never see a list and an error at
     * once.
     */
    private fun setVideoList(list: List<VideoModel>) {
        _videoList.value = list
        _loading.value = false
        _error.value = null
    }

    private fun setError(error: Throwable) {
        _loading.value = false
        _error.value = error
    }

    /**
     * Which repository call runs is fixed when the view model is built from clip, not per request.
     */
    @Throws(UnsupportedEncodingException::class)
    fun requestVideoPage(startPageNum: Int, pageSize: Int) : Single<List<VideoModel>> {
        return when(viewModelData) {
            is ViewModelData.PlayList -> {
                repository.requestVideoList(viewModelData.playlistSeq, startPageNum, pageSize).map { it.videoList }
            }
            is ViewModelData.ClipList -> {
                repository.searchVideo(viewModelData.channelSeq, viewModelData.clip, startPageNum, pageSize)
            }
        }
    }
}
