package com.naver.zentemex.glad

import com.naver.gfpsdk.AdManager
import com.naver.gfpsdk.GfpVideoAd
import com.naver.gfpsdk.GfpVideoAdManager
import com.naver.gfpsdk.GfpVideoAdOptions
import com.naver.gfpsdk.model.GfpError
import com.naver.zentemex.videoadvertise.AdErrorCode
import com.naver.zentemex.videoadvertise.AdErrorType
import com.naver.zentemex.videoadvertise.AdLoader
import com.naver.zentemex.videoadvertise.AdRequest
import com.naver.zentemex.videoadvertise.AdSettings

/**
 * Starts a GFP video ad load. A successful load hands the created objects to a new
 * GladVideoAdManager. A failure or cancel destroys them here.
 */
class GladVideoAdLoader(
    adSettings: AdSettings
) : BaseAdLoader(adSettings) {

    private var adManager: GfpVideoAdManager? = null
    private var playerAdapter: GladPlayerAdapter? = null
    private var uiContainer: GladUiContainer? = null
    private var loadStartTime: Long = 0L

    override fun loadAd(request: AdRequest, quality: AdLoader.PriorQuality, params: GladAdParams) {
        // This is written to AdManager.getInstance() before loadAd(), so the request uses
        // adSettings.timeout.
        AdManager.getInstance().videoAdRequestTimeout = adSettings.timeout
        // onLoaded subtracts this to get loadDurationMs.
        loadStartTime = System.currentTimeMillis()

        // The application context is used so the GFP objects do not keep the container's own
        // context alive.
        val context = request.adDisplayContainer.adContainer.context.applicationContext

        val uiContainer = GladUiContainer(context)
        val playerAdapter = GladPlayerAdapter(adSettings, request.videoAdPlayer)
        val adManager = GfpVideoAdManager(context, params.param, playerAdapter, uiContainer)

        // These are kept in fields so cancelAd can release them and onLoaded can hand them over.
        this@GladVideoAdLoader.playerAdapter = playerAdapter
        this@GladVideoAdLoader.adManager = adManager
        this@GladVideoAdLoader.uiContainer = uiContainer

        adManager.videoAdOptions = GfpVideoAdOptions().apply {
            setSupportedStreamingHLS(true)

            // A zero or negative bitrate leaves setBitrateKbps uncalled.
            if (quality.bitrate > 0 )
                setBitrateKbps(quality.bitrate.toInt())

            setVideoLoadTime(adSettings.timeout.toInt())
        }

        adManager.setAdListener(loadListener)
        adManager.loadAd()
    }

    override fun cancelAd(reason: String) {
        // Each field is cleared before release, so a second cancelAd releases nothing twice.
        playerAdapter?.let {
            playerAdapter = null
            it.release()
        }
        adManager?.let {
            adManager = null
            it.setAdListener(null)
            it.setQoeListener(null)
            it.destroy()
        }
        uiContainer?.let {
            uiContainer = null
        }
    }

    private fun onLoaded(ad: GfpVideoAd) {
        logger.info(TAG, "onLoaded")

        val playerAdapter = this@GladVideoAdLoader.playerAdapter
        val adManager = this@GladVideoAdLoader.adManager
        val loadTaskParams = this@GladVideoAdLoader.adRequest
        val uiContainer = this@GladVideoAdLoader.uiContainer

        // A null field means the state was cleared before this callback arrived. An error is
        // reported instead of building a manager.
        if (adManager == null || playerAdapter == null || uiContainer == null || loadTaskParams == null) {
            cancel("error")
            notifyError(AdErrorCode.UNKNOWN_ERROR, "Illegal state!")
            return
        }

        // Ownership passes to GladVideoAdManager. Clearing the fields keeps a later cancelAd from
        // destroying objects the new manager uses.
        this@GladVideoAdLoader.playerAdapter = null
        this@GladVideoAdLoader.adManager = null
        this@GladVideoAdLoader.uiContainer = null

        // The load listener is removed here because GladVideoAdManager's init installs its own.
        adManager.setAdListener(null)
        adManager.setQoeListener(null)

        notifyLoaded(
            GladVideoAdManager(
                adSettings = adSettings,
                preferredAdDisplayContainer = loadTaskParams.adDisplayContainer.adContainer,
                gfpManager = adManager,
                playerAdapter = playerAdapter,
                gladUiContainer = uiContainer,
                gladAd = ad,
                muted = muted,
                loadDurationMs = System.currentTimeMillis() - loadStartTime
            ),
            loadTaskParams.adDisplayContainer
        )
    }

    /**
     * GFP video ad listener
     */
    private val loadListener = object : VideoAdListenerAdapter() {
        override fun onAdLoaded(ad: GfpVideoAd) {
            logger.debug(TAG, "onAdLoaded: $ad")
            onLoaded(ad)
        }

        override fun onError(ad: GfpVideoAd, error: GfpError) {
            logger.debug(TAG, "onError: $error")
            cancel("error")
            notifyError(error.toAdError(AdErrorType.LOAD))
        }
    }

    companion object {
        private const val TAG = "GladVideoAdLoader"
    }
}
