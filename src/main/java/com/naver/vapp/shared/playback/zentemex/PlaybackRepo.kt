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
    fun selectStick(lightSticks: List<Stick>): Stick?
    fun getProducts(video: IVideoModel<*>): Observable<Product>
    fun getEndLiveStatus(videoSeq: Long): Single<EndLiveStatusModel>
    /**
     * The snapshot, cached and by-video variants all return the same model type, so callers pick
     * the fetch strategy by which method they call.
     */
    fun getEndLiveStatusSnapshot(videoSeq: Long): Single<EndLiveStatusModel>
    fun getEndLiveStatusCached(videoSeq: Long): Single<EndLiveStatusModel>
    fun getRehearsalEndPlayInfo(rehearsalSeq: Long): Single<EndLivePlayInfoModel>
    fun observeStick(stick: Stick): Observable<Stick>
    fun getPosts(videoSeq: Long, rehearsal: Boolean): Observable<Post>
    fun getVideo(videoSeq: Long): IVideoModel<*>?
    fun getPlayInfo(videoSeq: Long, preview: Boolean, drm: String?): Observable<VPlayInfo>
    fun observeVideo(video: IVideoModel<*>): Observable<IVideoModel<*>>
    fun getEndPlayInfo(videoSeq: Long, useLipPlayInfo: Boolean): Single<EndLivePlayInfoModel>
    fun getRehearsalPlayInfo(rehearsalSeq: Long): Single<EndLivePlayInfoModel>
    fun getEndLiveStatusByVideo(videoSeq: Long): Single<EndLiveStatusModel>
}
