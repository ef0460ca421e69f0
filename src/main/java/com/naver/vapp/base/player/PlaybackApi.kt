package com.naver.vapp.base.player

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.naver.vapp.VApplication
import com.naver.vapp.base.extension.asSingle
import com.naver.vapp.base.playback.utils.PlaybackUtils
import com.naver.vapp.base.store.RxStore
import com.naver.vapp.base.util.SecurityUtils
import com.naver.vapp.model.ChannelModel
import com.naver.vapp.model.DeviceInfo
import com.naver.vapp.model.common.ChemiUserModel
import com.naver.vapp.model.common.ExposeStatusType
import com.naver.vapp.model.common.PlaylistType
import com.naver.vapp.model.common.VideoModel
import com.naver.vapp.model.end.EndLivePlayInfoModel
import com.naver.vapp.model.end.EndLiveStatusModel
import com.naver.vapp.model.end.EndPlaylistStatusModel
import com.naver.vapp.model.end.EndVodPlayInfoModel
import com.naver.vapp.model.end.enKeyUrl
import com.naver.vapp.model.end.isPreview
import com.naver.vapp.model.play.VodStatus
import com.naver.vapp.model.store.Product
import com.naver.vapp.model.store.RightType
import com.naver.vapp.model.store.TicketV2
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.model.vfan.post.OfficialVideo
import com.naver.vapp.model.vfan.post.Post
import com.naver.vapp.shared.api.VApi
import com.naver.vapp.shared.api.exception.VApiException
import com.naver.vapp.shared.api.managers.ApiManager
import com.naver.vapp.shared.api.managers.ManagerHelper
import com.naver.vapp.shared.api.service.RxContent
import com.naver.vapp.shared.api.service.RxFanship
import com.naver.vapp.shared.api.service.RxHttp
import com.naver.vapp.shared.api.service.RxPlayback
import com.naver.vapp.shared.extension.isPaidVideo
import com.naver.vapp.shared.extension.toVideo
import com.naver.vapp.shared.manager.LoginManager
import com.naver.vapp.shared.manager.StickManager
import com.naver.vapp.shared.playback.model.IVideoModel
import com.naver.vapp.shared.playback.zentemex.PlaybackDebug
import com.naver.vapp.shared.playback.zentemex.PlaybackRepo
import com.naver.vapp.shared.playback.zentemex.VPlayInfo
import com.naver.vapp.shared.playback.zentemex.error.AccessDeniedException
import tv.vlive.feature.playback.zentemex.error.CanceledException
import com.naver.vapp.shared.playback.zentemex.error.NotExposedException
import tv.vlive.feature.playback.zentemex.error.PlaybackException
import com.naver.vapp.shared.playback.zentemex.error.SecurityException
import com.naver.vapp.shared.rx.RxSchedulers
import com.naver.vapp.shared.settings.VSettings
import com.naver.vapp.shared.util.CurrencyUtils
import com.naver.vapp.shared.util.ListUtils
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.shared.util.ObjectUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.ArrayList
import java.util.HashMap

/**
 * [RxPlayback] 관련 api를 통합하고 정리한다.
 */
class PlaybackApi @JvmOverloads constructor(val context: Context, private val tag: String = TAG) :
    PlaybackRepo {

    private val playbackService: RxPlayback
    private val storeService: RxContent
    private val httpService: RxHttp
    private val fanshipSevice: RxFanship
    private val stickManager: StickManager

    private var adId: String? = null
    private var storeApi: RxStore? = null

    init {
        val apiManager = ApiManager.from(context)
        playbackService = apiManager.playbackService
        storeService = apiManager.contentService
        httpService = apiManager.httpService
        fanshipSevice = apiManager.fanshipApi
        // The non-null assertion makes construction fail if no StickManager is registered for the
        // application context.
        stickManager = ManagerHelper.getManager(context.applicationContext, StickManager::class.java)!!
    }

    /**
     * 루팅 검사 없이 보안 정책을 검증한다.
     */
    fun checkSecurity(): Observable<Any> {
        return checkSecurity(false)
    }

    /**
     * 보안 체크를 위한 futureTask
     * @param checkRooting 루팅 유무를 체크할건지에 대한 유무
     * @return api 콜백
     */
    private fun checkSecurity(checkRooting: Boolean): Observable<Any> {
        // The checks run off the main thread on the computation scheduler. Results are delivered
        // on the UI thread, and nothing is emitted after disposal.
        return Observable.create(
            ObservableOnSubscribe<Any> { subscriber ->
                try {
                    verifySecurity(checkRooting)
                    if (!subscriber.isDisposed) {
                        subscriber.onNext(true)
                        subscriber.onComplete()
                    }
                } catch (e: Exception) {
                    if (!subscriber.isDisposed) {
                        subscriber.onError(e)
                    }
                }
            }).subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { event -> logTrace(event, "checkSecurity") }
            .doOnError { e -> logError(e, "checkSecurity") }
    }

    @Throws(PlaybackException::class)
    fun verifySecurity(checkRooting: Boolean) {
        //check supperted sdk
        if (!isSdkVersionSupported) {
            throw SecurityException(1)
        } else {
            try {
                PlaybackUtils.checkSecurity(context)
            } catch (e: com.naver.vapp.utils.SecurityUtils.NotValidVersionException) {
                throw SecurityException(1)
            } catch (e: com.naver.vapp.utils.SecurityUtils.SecurityDenialException) {
                throw SecurityException(e.message, 2)
            }
            try {
                PlaybackUtils.checkSecurityDenial(context)
            } catch (e: com.naver.vapp.utils.SecurityUtils.SecurityDenialException) {
                throw SecurityException(e.message, 3)
            }
            // 루팅 확인
            if (checkRooting) {
                // A rooted device and an installed rooting app are both reported as code 4, so
                // callers cannot tell them apart.
                if (PlaybackUtils.isRooted(context)) {
                    throw SecurityException(4)
                }
                if (PlaybackUtils.hasRootingApp(context)) {
                    throw SecurityException(4)
                }
            }
        }
    }

    /**
     * 보안정책(루팅 포함) 검증 후 콜백을 반환한다.
     *
     * @return api 콜백
     */
    fun checkSecurityWithRooting(): Observable<Any> {
        return checkSecurity(true)
    }

    /**
     * 현재 SDK 버전을 검증한다.
     * @return SDK 버전 가능/불가능 여부
     */
    val isSdkVersionSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1

    fun fetchAdId(): Observable<String> {
        // A previously fetched non-empty id is returned without querying the advertising service
        // again.
        adId?.let {
            return Observable.just(it)
        }
        return Observable.create(
            ObservableOnSubscribe<Any> { subscriber ->
                val adId = try {
                    // Any failure or a null id yields an empty string instead of an error. Empty
                    // results are never cached, so the next call retries.
                    AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
                } catch (ignored: Exception) {
                    ""
                }
                if (!subscriber.isDisposed) {
                    subscriber.onNext(adId)
                    subscriber.onComplete()
                }
            })
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .cast(String::class.java)
            .doOnNext { adId ->
                if (adId.isNotEmpty()) {
                    this.adId = adId
                }
            }
    }


    /**
     * 채널 정보를 조회한다.
     * @param channelSeq
     * @param videoCount
     */
    fun requestChannel(channelSeq: Int, videoCount: Int): Observable<ChannelModel> {
        return playbackService.channel(channelSeq, videoCount)
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { channel ->
                logTrace(
                    channel, "channel"
                )
            }
            .doOnError { e ->
                logError(
                    e, "channel"
                )
            }
    }

    /**
     * 채널 플러스 시청연장권 권한을 조회한다.
     * @param video
     * @param useCache 사용자가 해당 채널의 채널플러스 시청연장권을 구매했는지 검증 시 false:항상 API 호출, true:캐쉬를 사용하되 없는 경우 호출
     */
    fun requestChannelPlusRights(video: VideoModel, useCache: Boolean): Observable<Int> {
        // 채널플러스가 아니면
        if (!video.channelPlusPublicYn) {
            return Observable.just(CODE_SUCCESS)
        }
        // 캐쉬 사용시 이미 조회 했으면 완료 처리

        return if (useCache && PlaybackUtils.isLoggedInForChannel(video.channelSeq)) {
            Observable.just(CODE_SUCCESS)
        } else playbackService.channelAuth(video.channelSeq)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { channelResult ->
                logTrace(
                    channelResult, "channelPlusRights"
                )
            }
            .doOnError { e ->
                logError(
                    e, "channelPlusRights"
                )
            }
            .map { CODE_SUCCESS }
            .onErrorResumeNext(Function { e: Throwable -> resumeIfVApiException(e) })
    }

    /**
     * 쉐미유저정보를 조회한다.
     *
     * @param channelSeq
     * @param videoSeq
     */
    fun requestChemi(channelSeq: Long, videoSeq: Long): Observable<ChemiUserModel> {
        return playbackService.chemiVideo(channelSeq, videoSeq)
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { chemiUserModel ->
                logTrace(
                    chemiUserModel, "chemi"
                )
            }
            .doOnError { e ->
                logError(
                    e, "chemi"
                )
            }
    }

    /**
     * 다운로드용 vod 비디오 재생 정보를 조회한다.
     *
     * @param videoSeq 비디오 번호
     * @return api 콜백
     */
    fun requestDownloadVodPlayInfo(videoSeq: Long): Observable<EndVodPlayInfoModel> {
        return playbackService.vodDownPlayInfo(
            videoSeq,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName()
        )
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { vodPlayInfoModel ->
                logTrace(
                    vodPlayInfoModel, "requestDownloadVodPlayInfo"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestDownloadVodPlayInfo"
                )
            }
    }

    /**
     * 비디오 암호화를 해제할 Enc Key 를 조회한다.
     */
    fun requestEncryptionKey(
        playInfo: EndVodPlayInfoModel,
        video: VideoModel
    ): Observable<String> {
        // Only paid (fantasy or gold-stick) videos that are not previews need a key. The empty string
        // returned here means no decryption key is required, and callers must treat it that way.
        if (!video.isPaidVideo || playInfo.isPreview) {
            return Observable.just("")
        }
        val url = playInfo.enKeyUrl
        // A protected video without a key URL fails at once with the same error used for an empty
        // key response.
        if (TextUtils.isEmpty(url)) {
            return Observable.error(AccessDeniedException(1, "EMPTY_ENCKEY"))
        }

        return httpService.downloadText(url)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { response ->
                // 키 값 자체는 로그에 남기지 않는다.
                logTrace(
                    if (TextUtils.isEmpty(response)) response else "***", "encryptionKey"
                )
            }
            .doOnError { e ->
                logError(
                    e, "encryptionKey"
                )
            }
            .doOnError { it.printStackTrace() }
            .map { key ->
                if (TextUtils.isEmpty(key)) {
                    throw AccessDeniedException(1, "EMPTY_ENCKEY")
                }
                key
            }
    }

    /**
     * 팬십 권한을 조회한다.
     * @param video
     * @param useCache false:항상 API 호출, true:캐쉬를 사용하되 없는 경우 호출
     */
    fun requestFanshipRights(video: IVideoModel<*>, useCache: Boolean): Observable<Int> {
        // 팬십이 아니면
        if (!video.channelPlusPublicYn) {
            return Observable.just(CODE_SUCCESS)
        }
        // 캐쉬 사용시 이미 조회 했으면 완료 처리
        return if (useCache && PlaybackUtils.isLoggedInForChannel(video.channelSeq)) {
            Observable.just(CODE_SUCCESS)
        } else playbackService.videoAuth(video.videoSeq)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { channelResult ->
                logTrace(
                    channelResult, "fanshipRights"
                )
            }
            .doOnError { e ->
                logError(
                    e, "fanshipRights"
                )
            }
            .map { CODE_SUCCESS }
            .onErrorResumeNext(Function { e: Throwable -> resumeIfVApiException(e) })
    }


    /**
     * 좋아요를 클릭한다.
     * @param videoSeq
     * @param count
     */
    fun requestLike(videoSeq: Long, channelSeq: Long, count: Int): Completable {
        return playbackService.like(videoSeq, count, channelSeq)
            .doOnNext { likeVideoResult ->
                logTrace(
                    likeVideoResult, "like"
                )
            }
            .ignoreElements()
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnError { e ->
                logError(
                    e, "like"
                )
            }
    }

    /**
     * 스틱의 상품 권한 정보를 조회한다.
     */
    override fun observeStick(stick: Stick): Observable<Stick> {
        return checkStickRight(stick, false)
    }

    /**
     * Stick 좋아요를 클릭한다.
     */
    fun requestLikeForStick(
        videoSeq: Long,
        channelSeq: Long,
        stickSeq: Int,
        count: Int,
        check: String?
    ): Observable<String> {
        return playbackService.stickLike(videoSeq, channelSeq, stickSeq, count, check)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .map { it.result.chk }
            .doOnNext { resultMsg ->
                logTrace(
                    resultMsg, "like(stick)"
                )
            }
            .doOnError { e ->
                logError(
                    e, "like(stick)"
                )
            }
    }

    /**
     * Live 비디오 재생 정보를 조회한다.
     * @param videoSeq 비디오 번호
     * @return 실시간 재생 정보
     */
    fun requestLivePlayInfo(videoSeq: Long): Observable<EndLivePlayInfoModel> {
        return playbackService.livePlayInfo(
            videoSeq,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName(),
            true
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .map { it.result }
            .doOnNext { livePlayInfoModel ->
                logTrace(
                    livePlayInfoModel, "requestLivePlayInfo"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestLivePlayInfo"
                )
            }
    }

    fun requestLivePlayInfoForGS(videoSeq: Long): Observable<EndLivePlayInfoModel> {
        return playbackService.livePlayInfoForGS(
            videoSeq,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName(),
            true
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .map { it.result }
            .doOnNext { livePlayInfoModel ->
                logTrace(
                    livePlayInfoModel, "requestLivePlayInfoForGS"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestLivePlayInfoForGS"
                )
            }
    }

    /**
     * Live 비디오 정보를 조회한다.
     * @param videoSeq 비디오 번호
     * @param playlistSeq 플레이리스트 번호 (-1이면 없음)
     */
    fun requestLiveVideo(videoSeq: Long, playlistSeq: Long): Observable<VideoModel> {
        // A playlist sequence of -1 means there is no playlist, and it is sent as null.
        val playlistSeqLong = if (playlistSeq == -1L) null else java.lang.Long.valueOf(playlistSeq)

        return playbackService.live(
            videoSeq,
            playlistSeqLong,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName()
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .map { it.result }
            .doOnNext { video ->
                logTrace(
                    video, "requestLiveVideo"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestLiveVideo"
                )
            }
    }

    /**
     * 공식영상 팬톡 읽음 처리
     *
     * @param videoSeq 비디오 번호
     */
    fun addOfficialVideoPostRead(videoSeq: Long): Completable {
        return fanshipSevice.addOfficialVideoPostRead(videoSeq)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
    }

    fun requestPaidLiveDevices(videoSeq: Long): Observable<List<DeviceInfo>> {
        return playbackService.paidLiveDevices(videoSeq)
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { deviceInfos ->
                logTrace(
                    deviceInfos, "requestPaidLiveDevices"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestPaidLiveDevices"
                )
            }
    }

    fun requestPlaylistStatus(playlistSeq: Int): Observable<EndPlaylistStatusModel> {
        return playbackService.playlistStatus(
            playlistSeq,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName()
        )
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { response ->
                logTrace(
                    response, "playlistStatus"
                )
            }
            .doOnError { e ->
                logError(
                    e, "playlistStatus"
                )
            }
    }

    fun requestProduct(productId: String): Observable<Product> {
        // "Y" and the device's default currency code are sent with every product lookup.
        return storeService.product(
            productId,
            "Y",
            PlaybackUtils.getNetworkInfo(),
            PlaybackUtils.getDeviceInfo(),
            CurrencyUtils.getOrCreate(VApplication.getInstance()).getDefaultCurrencyCode()
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .flatMap { response -> Observable.just(response.results.first()) }
            .doOnNext { product ->
                logTrace(
                    product, "requestProduct"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestProduct"
                )
            }
    }

    fun requestProducts(video: IVideoModel<*>): Observable<List<Product>> {
        // Videos that are not part of a playlist, or that cannot be played in one, yield no
        // products at all. The stream completes without emitting anything.
        if (video.playlistType === PlaylistType.NONE || !video.isPlaylistable) {
            return Observable.empty()
        }
        return if (!TextUtils.isEmpty(video.packageProductId)) {
            requestTicket(video.packageProductId)
                .map { ticket -> ticket.relatedProducts ?: emptyList() }
                .flatMap { productList ->
                    if (ListUtils.isEmptyOrNull(video.playlist.videos)) {
                        Observable.just(productList)
                    } else {
                        // The package products come first and the per-video products follow, in
                        // one combined list. The zip emits nothing if the per-video request emits
                        // nothing.
                        Observable.zip(
                            Observable.just(productList),
                            requestProductsForVideos(video.playlist.videos),
                            BiFunction<List<Product>, List<Product>, List<Product>> { packageProducts, videoProducts ->
                                packageProducts + videoProducts
                            }
                        )
                    }
                }
        } else {
            // Without a package product id, only the products of the individual playlist videos
            // are requested.
            requestProductsForVideos(video.playlist.videos)
        }
    }

    fun requestProductsByIds(productIds: String): Observable<List<Product>> {
        return storeService.products(productIds, "Y", PlaybackUtils.getNetworkInfo(), PlaybackUtils.getDeviceInfo())
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .flatMap { response -> Observable.just(response.results) }
            .doOnNext { products ->
                logTrace(
                    products, "requestProduct"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestProduct"
                )
            }
    }

    fun requestProductsForVideos(videoList: List<IVideoModel<*>>): Observable<List<Product>> {
        ArrayList<Product>()
        val productIds = StringBuilder()
        // Videos without a product id are skipped. The ids are joined with commas and no separator
        // in front, e.g. "a", "", "b" gives "a,b". An empty list produces an empty id string.
        for (item in videoList) {
            if (TextUtils.isEmpty(item.productId)) {
                continue
            }

            if (productIds.isEmpty()) {
                productIds.append(item.productId)
            } else {
                productIds.append(",").append(item.productId)
            }
        }
        return requestProductsByIds(productIds.toString())
    }

    override fun selectStick(lightSticks: List<Stick>): Stick? {
        return stickManager.getActivatedStick(lightSticks) ?: stickManager.getLastDownloadStick(
            lightSticks
        )
    }

    override fun getProducts(video: IVideoModel<*>): Observable<Product> {
        // Free videos, and paid videos with no product id, both resolve to the shared
        // FREE_PRODUCT. That product carries every right, so later right checks pass.
        return if (!video.isPaidVideo) {
            Observable.just(FREE_PRODUCT)
        } else {
            if (!TextUtils.isEmpty(video.productId)) {
                this.requestProduct(video.productId)
            } else Observable.just(FREE_PRODUCT)
        }

    }

    fun requestTicket(ticketId: String): Observable<TicketV2> {
        return storeService.ticket(
            ticketId,
            "Y",
            PlaybackUtils.getNetworkInfo(),
            PlaybackUtils.getDeviceInfo(),
            true,
            CurrencyUtils.getOrCreate(VApplication.getInstance()).getDefaultCurrencyCode()
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .flatMap { response -> Observable.just(response.results.first()) }
            .doOnNext { ticket ->
                logTrace(
                    ticket, "requestTicket"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestTicket"
                )
            }
    }

    override fun getEndLiveStatus(videoSeq: Long): Single<EndLiveStatusModel> {
        return playbackService.liveStatus(videoSeq, false, null)
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { liveStatusModel ->
                logTrace(
                    liveStatusModel, "requestLiveStatus"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestLiveStatus"
                )
            }
    }

    /**
     * Checks the advertise item named by a live status against the ad filter; an error is passed
     * on.
     */
    fun checkAdvertiseItem(itemId: String, videoSeq: Long): Single<VApi.Response<Void>> {
        return playbackService.statusAdfilter(itemId, videoSeq)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { response -> logTrace(response, "checkAdvertiseItem") }
            .doOnError { e -> logError(e, "checkAdvertiseItem") }
    }

    override fun getEndLiveStatusCached(videoSeq: Long): Single<EndLiveStatusModel> {
        return playbackService.paidSpecialLiveRehearsalStatus(
            videoSeq,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName(),
            false,
            null,
            0
        )
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { liveStatusModel ->
                logTrace(
                    liveStatusModel, "requestPremiumSpecialLiveRehearsalStatus"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestPremiumSpecialLiveRehearsalStatus"
                )
            }
    }

    /**
     * vod 비디오 정보를 조회한다.
     *
     * @param videoSeq
     * @param playlistSeq
     */
    @Deprecated("")
    fun requestVodVideo(videoSeq: Long, playlistSeq: Long): Observable<VideoModel> {
        // -1 is sent as a null playlist, the same as in requestLiveVideo.
        val playlistSeqLong = if (playlistSeq == -1L) null else java.lang.Long.valueOf(playlistSeq)
        return playbackService.vod(
            videoSeq,
            playlistSeqLong,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName()
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .map { it.result }
            .doOnNext { video ->
                logTrace(
                    video, "requestVodVideo"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestVodVideo"
                )
            }
    }

    override fun getEndLiveStatusSnapshot(videoSeq: Long): Single<EndLiveStatusModel> {
        return playbackService.specialLiveRehearsalStatus(videoSeq, false, null)
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { liveStatusModel ->
                logTrace(
                    liveStatusModel,
                    "requestSpecialLiveRehearsalStatus"
                )
            }
            .doOnError { e ->
                logError(
                    e,
                    "requestSpecialLiveRehearsalStatus"
                )
            }
    }

    override fun getRehearsalEndPlayInfo(rehearsalSeq: Long): Single<EndLivePlayInfoModel> {
        return playbackService.specialLiveRehearsalPlayInfo(rehearsalSeq)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .asSingle()
            .map { it.result }
            .doOnSuccess { livePlayInfoModel ->
                logTrace(
                    livePlayInfoModel,
                    "requestSpecialLiveRehearsalPlayInfo"
                )
            }
            .doOnError { e ->
                logError(
                    e,
                    "requestSpecialLiveRehearsalPlayInfo"
                )
            }
    }

    /**
     * vod 비디오 정보를 조회한다.
     *
     * @param videoId 비디오 아이디
     */
    @Deprecated("")
    fun requestVodVideoById(videoId: String?): Observable<VideoModel> {
        return playbackService.vodById(videoId, PlaybackUtils.getUuid(), PlaybackUtils.getDeviceName())
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .map { it.result }
            .doOnNext { video ->
                logTrace(
                    video, "requestVodVideo(by videoId)"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestVodVideo(by videoId)"
                )
            }
    }

    fun requestVodStatus(videoSeq: Long): Observable<VodStatus> {
        return playbackService.vodStatus(videoSeq)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { response ->
                logTrace(
                    response.result, "requestVodStatus"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestVodStatus"
                )
            }
            .map { it.result }
    }

    @JvmOverloads
    fun requestVodPlayInfo(
        videoSeq: Long,
        preview: Boolean,
        drm: String? = null
    ): Observable<EndVodPlayInfoModel> {

        return playbackService.vodPlayInfo(
            videoSeq,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName(),
            !preview,
            preview,
            drm
        )
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { vodPlayInfoModel ->
                logTrace(
                    vodPlayInfoModel, "requestVodPlayInfo"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestVodPlayInfo"
                )
            }
    }

    fun requestVodPlayInfoById(
        videoId: String?,
        channelSeq: Int
    ): Observable<EndVodPlayInfoModel> {

        return playbackService.vodPlayInfoById(
            videoId,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName(),
            channelSeq
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .map { it.result }
            .doOnNext { vodPlayInfoModel ->
                logTrace(
                    vodPlayInfoModel,
                    "requestVodPlayInfo(by videoId)"
                )
            }
            .doOnError { e ->
                logError(
                    e,
                    "requestVodPlayInfo(by videoId)"
                )
            }
    }

    /**
     * 비디오 번호로 게시글(공식영상) 정보를 조회한다.
     */
    override fun getPosts(videoSeq: Long, rehearsal: Boolean): Observable<Post> {
        return fanshipSevice.getPostByVideoSeq(
            videoSeq,
            rehearsal,
            "attachments,author,authorId,availableActions,board{boardId,title,boardType,readAllowedLabel,includedCountries,excludedCountries,useStarFilter,payRequired,expose,lastUpdatedAt,createdAt,availableActions,channelCode},boardId,channel{channelName,channelCode,channelProfileImage,adConfig},channelCode,commentCount,totalCommentCount,contentType,createdAt,emotionCount,excludedCountries,includedCountries,isCommentEnabled,isHiddenFromStar,isViewerBookmarked,lastModifierMember,notice,officialVideo,originPost,plainBody,playlist,body,postId,postVersion,reservation,targetMember,targetMemberId,thumbnail,title,url,writtenIn,blindType,representativeComments.fieldSet(\"representativeCommentsFields_V1\")"
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .toObservable()
            .doOnNext { post ->
                logTrace(
                    post, "requestVideo: $videoSeq"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestVideo: $videoSeq"
                )
            }
    }

    /**
     * VApiException이면 에러 코드를 전달하고, 아니면 에러를 그대로 전달한다.
     */
    fun resumeIfVApiException(e: Throwable?): Observable<Int> {
        // A VApiException becomes a normal emission of its code, and any other throwable is
        // re-raised. A null argument ends in a NullPointerException from the non-null assertion.
        return if (e is VApiException) {
            Observable.just(e.code)
        } else {
            Observable.error(e!!)
        }
    }

    /**
     * 실시간 재생 로그를 전송한다.
     */
    fun sendLiveJoin(
        videoSeq: Long,
        channelSeq: Long,
        viewType: String?,
        viewCount: Int?
    ): Observable<Boolean> {
        // The video sequence is passed twice, as the service signature expects. The result becomes
        // true on success and false on any error, so this stream never fails.
        return playbackService.liveJoin(videoSeq, videoSeq, channelSeq, viewType, viewCount)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { event ->
                logTrace(
                    event, "sendLiveJoin"
                )
            }
            .doOnError { e ->
                logError(
                    e, "sendLiveJoin"
                )
            }
            .map { true }
            .onErrorReturn { false }
    }

    fun sendLiveLeave(videoSeq: Int): Observable<Boolean> {
        // Like liveJoin, the sequence fills two arguments and errors are reported as false.
        return playbackService.liveLeave(videoSeq, videoSeq, PlaybackUtils.getUuid(), PlaybackUtils.getDeviceName())
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { event ->
                logTrace(
                    event, "sendLiveLeave"
                )
            }
            .doOnError { e ->
                logError(
                    e, "sendLiveLeave"
                )
            }
            .map { true }
            .onErrorReturn { false }
    }

    /**
     * Recommendation API 관련 메서드
     */
    fun sendRecommendationExposure(
        playingVideoSeq: Long,
        exposuresSeqs: List<Long>
    ): Observable<Any> {
        return sendRecommendationExposureLog(playingVideoSeq, *ListUtils.toLongArray(exposuresSeqs))
    }

    fun sendRecommendationExposureLog(
        playingVideoSeq: Long,
        vararg exposuresSeqs: Long
    ): Observable<Any> {
        val sb = StringBuilder()
        // Sequence numbers are joined with commas, e.g. 11, 12, 13 gives "11,12,13". An empty
        // vararg sends an empty string.
        for (videoSeq in exposuresSeqs) {
            if (sb.isNotEmpty()) {
                sb.append(',')
            }
            sb.append(videoSeq)
        }

        return playbackService.recommendationExposure(playingVideoSeq, sb.toString())
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { event ->
                logTrace(
                    event, "sendRecommendationExposureLog"
                )
            }
            .doOnError { e ->
                logError(
                    e, "sendRecommendationExposureLog"
                )
            }
            .onErrorReturn { VApi.Response() }
            .cast(Any::class.java)
    }

    fun sendRecommendedVideosExposure(video: IVideoModel<*>?): Observable<Any> {
        // With no video or no recommendations, an empty string is emitted as a no-op success and
        // no request is made.
        if (video == null || ListUtils.isEmptyOrNull(video.recommendedVideoList)) {
            return Observable.just("")
        }

        val exposuresSeqs = ArrayList<Long>()
        for (recommendedVideo in video.recommendedVideoList) {
            exposuresSeqs.add(recommendedVideo.videoSeq)
        }
        return sendRecommendationExposure(video.videoSeq, exposuresSeqs)
    }

    fun sendRecommendationPlayLog(
        playingVideoSeq: Long,
        targetVideoSeq: Long,
        targetIndex: Int,
        userInteraction: Boolean
    ): Observable<Any> {
        return playbackService.recommendationPlay(
            playingVideoSeq,
            targetVideoSeq.toString(),
            targetIndex,
            if (userInteraction) "click" else "auto"
        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { event ->
                logTrace(
                    event, "sendCommendationPlayLog"
                )
            }
            .doOnError { e ->
                logError(
                    e, "sendCommendationPlayLog"
                )
            }
            .onErrorReturn { VApi.Response() }
            .cast(Any::class.java)
    }

    /**
     * 재생 로그를 전송한다.
     */
    fun sendVodPlayLog(
        video: IVideoModel<*>,
        sourceVideoSeq: Long,
        viewType: String?,
        viewCount: Int?
    ): Observable<Boolean> {

        val params = HashMap<String, String>()
        params["channelSeq"] = video.channelSeq.toString()
        // A negative source sequence means there is no source, and the rcck parameter is left out.
        // A value of zero is still sent.
        if (sourceVideoSeq >= 0) {
            params["rcck"] = sourceVideoSeq.toString()
        }
        // viewType and viewCount are added only when they are non-null, so absent values are
        // omitted rather than sent as empty.
        viewType?.let {
            params["viewType"] = it
        }
        viewCount?.let {
            val viewCountStr = it.toString()
            params["viewCount"] = viewCountStr
        }

        return playbackService.vodPlay(video.videoSeq, params)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { event ->
                logTrace(
                    event, "sendVodPlay"
                )
            }
            .doOnError { e ->
                logError(
                    e, "sendVodPlay"
                )
            }
            .map { true }
            .onErrorReturn { false }
    }

    /**
     * 비디오가 취소 상태인지 검증한다.
     * @param video
     */
    @Throws(CanceledException::class)
    fun ensureNotCanceled(video: VideoModel): Observable<VideoModel> {
        if (video.exposeStatus === ExposeStatusType.CANCEL) {
            // This is thrown rather than returned as Observable.error, so the check fails at call
            // time.
            throw CanceledException()
        }
        return Observable.just(video)
    }

    /**
     * 비디오를 플레이 가능한지 검증한다.
     */
    @Throws(AccessDeniedException::class)
    fun checkProductAccess(video: VideoModel, product: Product): Observable<Product> {
        // 미리보기 VOD는 권한 검사 없이 통과
        if (video.type === OfficialVideo.VideoType.VOD && video.vodPreviewYn) {
            return Observable.just(product)
        }

        // 스트리밍 권한이 없으면 예외
        if (!product.hasStreamingRight()) {
            // This is thrown synchronously, not emitted. Callers inside an Rx operator see it as
            // an error signal, but direct callers must catch it.
            throw AccessDeniedException()
        }
        return Observable.just(product)
    }

    /**
     * 상품의 스트리밍 권한을 검증한다.
     */
    fun checkStreamingRight(product: Product): Observable<Product> {
        return if (!product.hasStreamingRight()) {
            // Code 1 marks a missing streaming right. checkRightsCode uses code 2 for a failed
            // rights result.
            Observable.error(AccessDeniedException(1))
        } else {
            Observable.just(product)
        }
    }

    /**
     * 권한 조회 결과 코드를 검증한다.
     */
    fun checkRightsCode(code: Int): Observable<Any> {
        // Any code other than 1000 is treated as denied. This includes server error codes passed
        // through by resumeIfVApiException.
        return if (code != CODE_SUCCESS) {
            Observable.error(AccessDeniedException(2))
        } else {
            Observable.just(true)
        }
    }

    fun checkLogin(): Observable<Boolean> {
        // The deferral makes the login state be read at each subscription instead of when the
        // Observable is built.
        return Observable.defer { Observable.just(LoginManager.isLoggedIn()) }
    }

    fun checkNetwork(): Observable<Boolean> {
        // The check is deferred so network availability is sampled at subscription time.
        return Observable.defer { Observable.just(NetworkUtil.getInstance().isNetworkAvailable()) }
    }


    override fun getVideo(videoSeq: Long): IVideoModel<*>? {
        return PlaybackUtils.getCompletedDownload(videoSeq)?.video?.toVideo()
    }

    override fun getPlayInfo(videoSeq: Long, preview: Boolean, drm: String?): Observable<VPlayInfo> {
        // The Prism test-mode setting is read once, when the stream is built, and not at
        // subscription time.
        val type = VSettings.isPrismTestMode()
        return playbackService.vodPlayInfoForPrism(
            videoSeq,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName(),
            !preview,
            preview,
            drm,
            type

        )
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnNext { event ->
                logTrace(
                    event, "requestVodPlayInfoForPrism"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestVodPlayInfoForPrism"
                )
            }
            .map { json -> VApi.Response.fromJson(json, VPlayInfo::class.java) }
            .flatMap { response ->
                if (response.result != null) Observable.just(response) else Observable.empty()
            }
            .map { response: VApi.Response<VPlayInfo> -> response.result }
    }

    /**
     * Ad Status API
     * V App Premium Ad 성공 or 실패 로그
     *
     * @param videoSeq  비디오 SEQ
     * @param adfilterInfo 애드필터 로그 실패 메시지
     */
    fun sendAdFilterLog(adfilterInfo: String?, videoSeq: Long): Single<Boolean> {
        return playbackService.statusAdfilter(adfilterInfo, videoSeq)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { event ->
                logTrace(
                    event, "sendAdFilterLog"
                )
            }
            .doOnError { e ->
                logError(
                    e, "sendAdFilterLog"
                )
            }
            .map { true }
            .onErrorReturn { false }
    }

    override fun observeVideo(video: IVideoModel<*>): Observable<IVideoModel<*>> {
        // Free videos skip all checks. Paid videos must also pass the rooting check before the
        // same video is emitted.
        return if (!video.isPaidVideo) {
            Observable.just(video)
        } else checkSecurityWithRooting()
            .map { video }
    }

    override fun getEndPlayInfo(
        videoSeq: Long,
        useLipPlayInfo: Boolean
    ): Single<EndLivePlayInfoModel> {
        // The flag picks between the two live play-info endpoints. Both are converted to a Single.
        return if (useLipPlayInfo) {
            this.requestLivePlayInfo(videoSeq)
        } else {
            this.requestLivePlayInfoForGS(videoSeq)
        }
            .asSingle()
    }

    override fun getRehearsalPlayInfo(rehearsalSeq: Long): Single<EndLivePlayInfoModel> {
        return playbackService.rehearsalPlayInfo(rehearsalSeq)
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .asSingle()
            .map { it.result }
            .doOnSuccess { liveRehearsalPlayInfo ->
                logTrace(
                    liveRehearsalPlayInfo, "requestSpotLiveRehearsalPlayInfo"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestSpotLiveRehearsalPlayInfo"
                )
            }
    }

    override fun getEndLiveStatusByVideo(videoSeq: Long): Single<EndLiveStatusModel> {
        return playbackService.paidLiveStatus(
            videoSeq,
            PlaybackUtils.getUuid(),
            PlaybackUtils.getDeviceName(),
            false,
            null,
            0
        )
            .map { it.result }
            .subscribeOn(RxSchedulers.getComputationScheduler())
            .observeOn(RxSchedulers.ui())
            .doOnSuccess { liveStatusModel ->
                logTrace(
                    liveStatusModel, "requestPremiumLiveStatus"
                )
            }
            .doOnError { e ->
                logError(
                    e, "requestPremiumLiveStatus"
                )
            }
    }

    /**
     * 실시간 상태 검증
     * @param status
     */
    @Throws(CanceledException::class)
    fun ensureLiveNotCanceled(status: EndLiveStatusModel): Single<EndLiveStatusModel> {
        // 종료된 라이브가 취소 상태이면 예외
        if (status.liveStatus.isEnded() && status.exposeStatus === ExposeStatusType.CANCEL) {
            throw CanceledException()
        }
        return Single.just(status)
    }

    /**
     * 비디오에 대해 노출상태를 검증한다.
     * @param video
     */
    @Throws(NotExposedException::class)
    fun ensureExposed(video: VideoModel): Observable<VideoModel> {
        // Only NOT_EXPOSED is rejected here, and CANCEL is checked separately by
        // ensureNotCanceled.
        if (video.exposeStatus === ExposeStatusType.NOT_EXPOSED) {
            throw NotExposedException()
        }
        return Observable.just(video)
    }

    fun logError(e: Throwable, source: String) {
        // Warning output is controlled by the shared playback debug flag captured when the class
        // is loaded.
        if (ENABLE_WARN_LOG) {
            Log.w(tag, "$source, e=$e")
        }
    }

    fun logTrace(event: Any?, source: String) {
        if (ENABLE_TRACE_LOG) {
            Log.v(tag, "...trace...$source, event=$event")
        }
    }

    /**
     * 스틱 속성의 상품 정보를 업데이트
     * @param stick
     * @param force
     */
    @JvmOverloads
    fun checkStickRight(stick: Stick, force: Boolean = false): Observable<Stick> {
        // 상품 정보가 없거나, 강제 업데이트 요청일때 업데이트 수행
        if (ListUtils.isEmptyOrNull(stick.products) || force) {

            // 스틱 권한 조회
            if (storeApi == null) {
                storeApi = RxStore(context, storeService)
            }

            val likeCount = stick.likeCount

            return storeApi!!.fetchStick(stick.stickSeq)
                .subscribeOn(RxSchedulers.getComputationScheduler())
                .observeOn(RxSchedulers.ui())
                .map { stickWithRight ->
                    logTrace(stickWithRight, "checkRight(Stick)...")
                    // Only non-null fields of the server stick are copied onto the caller's stick,
                    // so fields the response leaves null keep their old values. The same stick
                    // instance is updated in place and emitted.
                    ObjectUtils.copyChangedFields(stick, stickWithRight, null, Comparator<Any> { _, value -> if (value != null) 1 else 0 })
                }
                .doOnNext { result ->
                    logTrace(
                        result, "checkRight(Stick)"
                    )
                }
                .doOnError { e ->
                    logError(
                        e, "checkRight(Stick)"
                    )
                }
                // 업데이트를 실패하더라도 스틱이될수있는 권한이 없는게 실패한것이 아닌,
                // 미설치가 되야된다. 따라서 성공시 상품정보를 불러오지 못해도 ID 정보가 들어있는
                // 객체를 반환하면 된다.
                .onErrorReturn { stick }
                .doOnNext { result -> result.likeCount = likeCount }

        }

        // 모든 체크 과정 패스하고 그대로 observable 객체 생성해서 전달
        return Observable.just(stick)
    }

    companion object {
        private const val TAG = "PlaybackApi"
        /**
         * The result code the server uses for a granted right. The shortcut paths in the rights
         * checks also report this value.
         */
        private const val CODE_SUCCESS = 1000
        private val ENABLE_WARN_LOG = PlaybackDebug.LOG_WARN
        private val ENABLE_TRACE_LOG = PlaybackDebug.LOG_TRACE

        /**
         * A single shared instance that grants download, streaming and stream-down rights. It is
         * used as the product for anything that needs no purchase.
         */
        private val FREE_PRODUCT = Product().apply {
            this.productId = "free"
            this.rights = listOf(RightType.DOWNLOAD, RightType.STREAMING, RightType.STREAM_DOWN)
        }
    }
}
