package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.base.extension.asSingle
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.common.LiveStatusType
import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.model.end.EndLiveStatusModel
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import com.naver.vapp.shared.playback.zentemex.VPlayInfo
import com.naver.vapp.shared.util.NetworkUtil
import io.reactivex.Single
import io.reactivex.functions.Function

class VideoSource<T : IVideo>(params: Parameters<T>) : PlayerSource<T>(params),
    SupportUpdateVideo,
    SupportLive,
    SupportVOD,
    SupportLiveStatus,
    SupportProduct {

    /**
     * Registers this instance as its own handler for each supported capability.
     */
    init {
        setUpdateVideo(this)
        setLive(this)
        setLiveStatus(this)
        setVod(this)
        setProduct(this)
    }

    override fun <T : IVideo> copy(params: Parameters<T>): PlayerSource<T> =
        VideoSource(params)

    override fun fetchPlayInfo(repo: PlaybackRepo): Single<VPlayInfo> =
        repo.getPlayInfo(video.videoSeq, false, null).asSingle()

    override fun fetchLivePlayInfo(repo: PlaybackRepo): Single<EndLivePlayInfoModel> {
        return repo.getEndPlayInfo(video.videoSeq, isMultiViewOrLip)
    }

    override fun fetchLiveStatusType(repo: PlaybackRepo): Single<LiveStatusType> =
        repo.getPosts(video.videoSeq, false).asSingle()
            .map {
                // A response with no officialVideo is treated as ENDED rather than failing the
                // status check.
                it.officialVideo?.status ?: LiveStatusType.ENDED
            }

    override fun fetchEndLiveStatus(repo: PlaybackRepo): Single<EndLiveStatusModel> =
        repo.getEndLiveStatus(video.videoSeq)

    override fun fetchLiveStatusModel(repo: PlaybackRepo): Single<EndLiveStatusModel> =
        repo.getEndLiveStatusByVideo(video.videoSeq)

    /**
     * The stick check runs on the source returned by checkVideo, so it sees the refreshed video
     * model.
     */
    override fun loadUpdatedSource(repo: PlaybackRepo): Single<PlayerSource<*>> =
        checkVideo(repo)
            .flatMap { checkStick(it, repo) }

    override fun loadProductSource(repo: PlaybackRepo): Single<PlayerSource<*>> =
        repo
            .observeVideo(video)
            .flatMap {
                repo.getProducts(it)
            }.asSingle().flatMap {
                // The product from the security-checked request replaces the product on a copy;
                // this source is not modified.
                Single.just(copyWith<T> { params -> params.copy(product = it) })
            }

    // Offline with a cached video uses the cache; otherwise requests the video and falls back to the cache on error.
    private fun checkVideo(repo: PlaybackRepo): Single<PlayerSource<T>> =
        if (video.isPaidVideo) {
            val videoCache = repo.getVideo(video.videoSeq)

            when {
                // Offline with a cached copy skips the request entirely, so shouldVerify is left
                // as it was on this path.
                !NetworkUtil.getInstance().isNetworkAvailable() && videoCache != null -> Single.just(copyFromVideo(videoCache as IVideoModel<T>))
                else -> repo.getPosts(video.videoSeq, false)
                    .map { it.toVideo() }
                    .ofType(IVideoModel::class.java)
                    .asSingle()
                    .map { copyFromVideo(it as IVideoModel<T>) }
                    .onErrorResumeNext(Function { error: Throwable ->
                        repo.getVideo(video.videoSeq)
                            ?.let { Single.just(copyFromVideo(it as IVideoModel<T>)) }
                            ?: Single.error(error)
                    })
                    .map { source ->
                        source.copyWith<T> { it.copy(shouldVerify = false) }
                    }
            }
        } else {
            // Unpaid videos are passed through unchanged; only paid videos are refreshed from the
            // server or cache.
            Single.just(this)
        }

    // Attaches the activated light stick when the video has light sticks and no moment.
    private fun checkStick(source: PlayerSource<T>, repo: PlaybackRepo): Single<PlayerSource<T>> =
        source.run {
            val model = video
            // A moment suppresses the light stick even when the video lists light sticks.
            val isActivated = model.lightSticks.isNotEmpty() && !hasMoment

            if (isActivated) {
                val stick = repo.selectStick(model.lightSticks)

                if (stick != null) {
                    repo.observeStick(stick).asSingle().map { activatedStick ->
                        copyWith<T> { it.copy(stick = activatedStick) }
                    }
                } else {
                    // No selectable stick keeps the source as is instead of failing the update.
                    Single.just(this)
                }
            } else {
                Single.just(this)
            }
        }
}
