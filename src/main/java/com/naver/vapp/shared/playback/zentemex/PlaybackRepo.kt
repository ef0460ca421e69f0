package com.naver.vapp.shared.playback.zentemex

import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.model.end.EndLiveStatusModel
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.playback.model.IVideoModel
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Data access for playback: video metadata, play info, end-live status, posts, products and light
 * sticks, exposed as Rx streams.
 */
interface PlaybackRepo {
    /**
     * Returns null when none of the given sticks is chosen.
     */
    fun findLightStick(lightSticks: List<Stick>): Stick?
    fun requestVideoProduct(video: IVideoModel<*>): Observable<Product>
    fun requestLiveStatus(videoSeq: Long): Single<EndLiveStatusModel>
    /**
     * The special-rehearsal, premium and plain status calls all return the same model type, so
     * callers pick the kind of live by which method they call.
     */
    fun requestSpecialLiveRehearsalStatus(videoSeq: Long): Single<EndLiveStatusModel>
    fun requestPremiumSpecialLiveRehearsalStatus(videoSeq: Long): Single<EndLiveStatusModel>
    fun requestSpecialLiveRehearsalPlayInfo(rehearsalSeq: Long): Single<EndLivePlayInfoModel>
    fun requestStickRight(stick: Stick): Observable<Stick>
    fun requestVideo(videoSeq: Long, rehearsal: Boolean): Observable<Post>
    fun getDownloadedVideo(videoSeq: Long): IVideoModel<*>?
    fun requestVodPlayInfoForPrism(videoSeq: Long, preview: Boolean, drm: String?): Observable<VPlayInfo>
    fun checkVideoSecurity(video: IVideoModel<*>): Observable<IVideoModel<*>>
    fun requestLivePlayInfoBySource(videoSeq: Long, useLipPlayInfo: Boolean): Single<EndLivePlayInfoModel>
    fun requestSpotLiveRehearsalPlayInfo(rehearsalSeq: Long): Single<EndLivePlayInfoModel>
    fun requestPremiumLiveStatus(videoSeq: Long): Single<EndLiveStatusModel>
}
