package com.naver.vapp.ui.gfp

import android.content.Context
import com.naver.gfpsdk.AdEventListener
import com.naver.gfpsdk.GfpAdLoader
import com.naver.gfpsdk.GfpNativeAd
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.model.GfpError
import com.naver.gfpsdk.model.type.GfpErrorType
import com.naver.support.gpop.generated.GpopValue
import com.naver.vapp.shared.util.Logger
import io.reactivex.ObservableEmitter

class GfpAdLoaderWrapper(
    context: Context,
    private val nativeAdDisplay: NativeAdDisplay,
    private val emitter: ObservableEmitter<NativeAdDisplay>
) : AdEventListener(), GfpNativeAd.OnNativeAdLoadedListener {

    private val logger = Logger.forTag("GFP-NATIVE")
    private val loader: GfpAdLoader
    private var loading = false

    init {
        // Ad API timeout in ms, read from remote config, with 10000 used when no value is set.
        val timeout = GpopValue.optional_network_adapi_timeout.getInt(context, 10000)
        val param = AdHelper.buildAdParam(nativeAdDisplay)
        val nativeAdOptions = GfpNativeAdOptions.Builder()
            .setHasMediaView(true)
            .setAdChoicePlacement(1)
            .build()
        loader = GfpAdLoader.Builder(context, param)
            .withNativeAd(nativeAdOptions, this)
            .withTimeoutMillis(timeout.toLong())
            .withAdListener(this)
            .build()
    }

    /**
     * The display is notified before the emitter ends, and the loading flag is cleared last.
     */
    private fun handleError(error: GfpError) {
        nativeAdDisplay.logGfpError(error)
        emitter.onError(GfpException(error))
        loading = false
    }

    private fun handleAdLoaded(gfpNativeAd: GfpNativeAd) {
        nativeAdDisplay.bindNativeAd(gfpNativeAd)
        emitter.onNext(nativeAdDisplay)
        // One ad per request: the stream completes right after the single onNext.
        emitter.onComplete()
        loading = false
    }

    fun cancelRequest() {
        loader.cancel()
        loading = false
    }

    /**
     * Once the subscriber has disposed, errors are only logged, because emitting on a disposed
     * emitter would be dropped or rejected.
     */
    override fun onError(error: GfpError) {
        super.onError(error)
        if (emitter.isDisposed) {
            logger.debug("onError return - currentRequest is disposed")
            return
        }
        logger.debug("onError - code:${error.errorCode} message:${error.errorMessage}")
        handleError(error)
    }

    override fun onNativeAdLoaded(gfpNativeAd: GfpNativeAd?) {
        if (emitter.isDisposed) {
            logger.debug("onNativeAdLoaded return - currentRequest is disposed")
            return
        }
        logger.debug("onNativeAdLoaded:${gfpNativeAd?.renderType?.name ?: "null"}")
        // A wrapper without the underlying SDK ad is treated as a load failure so that the stream
        // still terminates.
        if (gfpNativeAd == null || gfpNativeAd.originalNativeAd == null) {
            handleError(GfpError(GfpErrorType.LOAD_ERROR))
            return
        }
        handleAdLoaded(gfpNativeAd)
    }

    fun isLoading() = loading
    /**
     * The flag is set before loadAd, so listeners that fire synchronously still leave it cleared.
     */
    fun requestAd() {
        loading = true
        nativeAdDisplay.initLog()
        loader.loadAd()
    }
}
