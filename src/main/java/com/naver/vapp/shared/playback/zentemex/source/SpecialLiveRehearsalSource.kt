package com.naver.vapp.shared.playback.zentemex.source

import com.naver.vapp.base.extension.asSingle
import com.naver.vapp.model.common.IVideo
import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.shared.api.exception.FanshipApiException
import com.naver.vapp.shared.api.exception.createVideoFromError
import com.naver.vapp.shared.api.exception.officialVideo
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import io.reactivex.Single
import io.reactivex.functions.Function

class SpecialLiveRehearsalSource<T: IVideo> internal constructor(params: PlayerSource.Parameters<T>)
    : PlayerSource<T>(params), SupportUpdateVideo, SupportLive, SupportProduct {

    /**
     * Registers this instance as its own update, live and product handler, so each capability
     * comes from the overrides below.
     */
    init {
        setUpdateVideo(this)
        setLive(this)
        setProduct(this)
    }

    /**
     * Keeps the concrete type when a source is rebuilt with new parameters, so the rehearsal
     * behaviour is not lost.
     */
    override fun <T: IVideo> copy(params: Parameters<T>): PlayerSource<T> {
        return SpecialLiveRehearsalSource(params)
    }

    /**
     * Uses the rehearsal end-play-info call rather than the regular live one.
     */
    override fun fetchLivePlayInfo(repo: PlaybackRepo): Single<EndLivePlayInfoModel> {
        return repo.getRehearsalEndPlayInfo(video.videoSeq)
    }

    /**
     * Errors resume only for a FanshipApiException whose official video has rehearsal rights; in
     * that case the video is rebuilt from the error. Any other error is passed on unchanged.
     */
    override fun loadUpdatedSource(repo: PlaybackRepo): Single<PlayerSource<*>> {
        val single: Single<PlayerSource<*>> = repo.getPosts(video.videoSeq, true)
            .map { it.toVideo() }
            .ofType(IVideoModel::class.java)
            .asSingle()
            .map<PlayerSource<*>> { copyFromVideo(it) }
            .onErrorResumeNext(Function<Throwable, Single<PlayerSource<*>>> { e ->
                (e as? FanshipApiException)
                    ?.takeIf { it.officialVideo?.rehearsalRight == true }
                    ?.createVideoFromError()
                    ?.let { Single.just<PlayerSource<*>>(copyFromVideo(it)) }
                    ?: Single.error(e)
            })
        return single
    }

    /**
     * The product lookup runs on the observed video, and the result is copied into a new source
     * with only the product changed.
     */
    override fun loadProductSource(repo: PlaybackRepo): Single<PlayerSource<*>> {
        val single: Single<PlayerSource<*>> = repo.observeVideo(video)
            .flatMap(repo::getProducts)
            .asSingle()
            .flatMap { product -> Single.just(copyWith<T> { it.copy(product = product) }) }
        return single
    }
}
