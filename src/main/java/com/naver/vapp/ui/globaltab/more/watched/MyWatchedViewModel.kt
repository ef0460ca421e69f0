package com.naver.vapp.ui.globaltab.more.watched

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import com.naver.vapp.model.VideoListModel
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.shared.DisposableViewModel
import com.naver.vapp.shared.bind
import com.naver.vapp.shared.api.service.RxContentCompat
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.log.LogManager
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.ui.error.UnknownException
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

class MyWatchedViewModel @ViewModelInject constructor(
    private val api: RxContentCompat,
    private val fanshipApi: RxFanship
) : DisposableViewModel() {

    private var disposable: Disposable? = null
    val errorLiveData = MutableLiveData<Throwable>()
    val videoListLiveData = MutableLiveData<List<VideoModel>>()

    /**
     * Fails at once with UnknownException if the video is not in the current list, without calling
     * the server.
     */
    fun deleteVideo(video: VideoModel): Completable {
        val index = videoListLiveData.value?.indexOf(video) ?: -1

        if (index < 0) {
            return Completable.error(UnknownException())
        }

        return fanshipApi
            .deleteWatchedVideo(video.videoSeq)
            .doOnComplete {
                // A new list is built instead of editing the held one, so LiveData observers see a
                // different list and the held value is never mutated in place.
                val copyList = ArrayList<VideoModel>().apply {
                    // Safe only because index >= 0 above proved a value existed; a list cleared
                    // before the server answers would throw here.
                    addAll(videoListLiveData.value!!)
                    remove(video)
                }
                // postValue because this can run on the server call's thread rather than the main
                // thread.
                videoListLiveData.postValue(copyList)
            }
    }

    fun requestData(forceRefresh: Boolean) {
        // Skip while a request is still running
        disposable?.run {
            if (!isDisposed) {
                return
            }
        }

        // Non-forced calls only fetch when nothing, or an empty list, is loaded yet.
        if (!forceRefresh && !videoListLiveData.value.isNullOrEmpty()) {
            return
        }

        api.userWatchedVideoList()
            .subscribeOn(RxSchedulers.computationScheduler)
            .observeOn(RxSchedulers.mainScheduler)
            .map { it.result ?: VideoListModel(firstVideo = null) }
            .subscribe({
                // A null result becomes an empty VideoListModel, so the fragment gets its
                // empty-state alert instead of a crash.
                videoListLiveData.value = it.videoList
            }, {
                LogManager.logError("MyWatched", "userWatchedVideoList error", it)
                errorLiveData.value = it
            })
            .also { disposable = it }
            .bind(this)
    }
}
