package com.naver.vapp.ui.live

import android.text.TextUtils
import com.naver.vapp.VApplication
import com.naver.vapp.model.common.LiveEnd
import com.naver.vapp.model.common.LiveStart
import com.naver.vapp.model.live.OnAirStatusModel
import com.naver.vapp.model.live.PostWithVideoParam
import com.naver.vapp.model.live.RehearsalParam
import com.naver.vapp.model.live.ReservedLiveParam
import com.naver.vapp.model.live.SpotLiveParam
import com.naver.vapp.shared.api.common.CountryLanguageSettings
import com.naver.vapp.shared.api.managers.ApiManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.jvm.JvmStatic
import retrofit2.Response

object LiveApi {
    // API Calls


    @JvmStatic
    fun endLive2(context: LiveContext): Observable<LiveEnd> {
        val manager = ApiManager.from(context.activity)
        return manager.liveService.endLive(
            context.liveStart.get().videoSeq,
            context.channelCode
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }



    @JvmStatic
    fun startLive(context: LiveContext): Observable<LiveStart> {
        val now = Calendar.getInstance()
        val dateString = context.dateFormat.format(now.time)

        // for api call
        val previousVideoSeq = context.previousVideoSeq.get()
        val currentTitle = context.title.get()
        // The title is capped at 100 characters; a 130-character title sends only its first 100.
        val titleValue = currentTitle.substring(0, Math.min(100, currentTitle.length))
        val shareUrl = context.shareUrl.get()
        // The share URL is preferred. context.streamUrl is used only when the share URL is empty
        // and streamUrl is not.
        val streamUrl = if (TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(context.streamUrl)) context.streamUrl else shareUrl

        // The reserved path needs a previous video seq other than -1, isReserved true and the
        // tutorial not shown. With isReserved true, the last clause reduces to !isTutorialShown.
        // Every other case starts a spot live.
        return if (previousVideoSeq != -1L && context.isReserved.get() && (!context.isReserved.get() || !context.isTutorialShown)) {
            val apiManager = ApiManager.from(context.activity)
            apiManager.liveService.startReservedLive(previousVideoSeq, ReservedLiveParam(
                titleValue,
                context.screenOrientation.get().nameForApi(),
                context.qualityString,
                context.channelCode,
                context.boardId,
                streamUrl!!
            ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(context.broadcastFragment!!.lifecycle().onDestroy())
        } else {
            val apiManager = ApiManager.from(context.activity)
            apiManager.liveService.startSpotLive(SpotLiveParam(
                titleValue,
                context.screenOrientation.get().nameForApi(),
                context.qualityString,
                context.channelCode,
                context.boardId,
                streamUrl,
                previousVideoSeq?.takeIf{ it != -1L },
                context.packageProduct?.representVideoSeq,
            ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(context.broadcastFragment!!.lifecycle().onDestroy())
        }
    }

    @JvmStatic
    fun getOnAirStatus(context: LiveContext): Observable<OnAirStatusModel> {
        val manager = ApiManager.from(context.activity)
        val liveService = manager.liveService
        val adsParams = false
        val authorization = 1
        return liveService.onAirStatus(
            context.memberId,
            context.videoSeq.get(),
            CountryLanguageSettings.getInstance(VApplication.getContext()).localeString,
            adsParams,
            authorization
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(context.broadcastFragment!!.lifecycle().onDestroy())

    }

    @JvmStatic
    fun getOnAirStatusForVideo(context: LiveContext, videoSeq: Long): Observable<OnAirStatusModel> {
        val manager = ApiManager.from(context.activity)
        val liveService = manager.liveService
        val adsParams = false
        val authorization = 1
        return liveService.onAirStatus(
            context.memberId,
            videoSeq,
            CountryLanguageSettings.getInstance(VApplication.getContext()).localeString,
            adsParams,
            authorization
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(context.broadcastFragment!!.lifecycle().onDestroy())
    }

    @JvmStatic
    fun postWithVideo(context: LiveContext): Observable<Response<Void>> {
        val apiManager = ApiManager.from(context.activity)
        return apiManager.fanshipApi.postWithVideo(
                context.boardId,
                PostWithVideoParam(
                    context.videoSeq.get(),
                    context.isReserved.get(),
                    context.hashtags,
                    context.keywords
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(context.broadcastFragment!!.lifecycle().onDestroy())
    }

    @JvmStatic
    fun endRehearsal2(context: LiveContext): Observable<Response<Void>> {
        val apiManager = ApiManager.from(context.activity)
        return apiManager.liveService.endRehearsal(
            context.liveStart.get().rehearsalSeq
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    @JvmStatic
    fun startRehearsal2(context: LiveContext): Observable<LiveStart> {
        val now = Calendar.getInstance()
        val dateString = context.dateFormat.format(now.time)
        val currentTitle = context.title.get()
        val titleValue = currentTitle.substring(0, Math.min(100, currentTitle.length))
        val shareUrl = context.shareUrl.get()
        val streamUrl = if (TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(context.streamUrl)) context.streamUrl else shareUrl
        val apiManager = ApiManager.from(context.activity)
        return apiManager.liveService.startRehearsal(RehearsalParam(
                context.channelCode,
                context.boardId,
                titleValue,
                streamUrl,
                context.qualityString,
                context.screenOrientation.get().nameForApi()
            ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(context.broadcastFragment!!.lifecycle().onDestroy())
    }
}
