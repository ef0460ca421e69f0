package com.naver.vapp.base.widget.ad

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.analytics.tracking.GaTracker
import com.naver.gfpsdk.BannerAdListener
import com.naver.gfpsdk.GfpBannerAd
import com.naver.gfpsdk.GfpBannerAdOptions
import com.naver.gfpsdk.GfpBannerAdView
import com.naver.gfpsdk.GfpNativeAd
import com.naver.gfpsdk.model.GfpError
import com.naver.gfpsdk.model.type.BannerViewLayoutType
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewDisplayAdBindingImpl
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.shared.util.AnimationUtils
import com.naver.vapp.shared.util.DimensionUtils
import com.naver.vapp.shared.util.Logger
import com.naver.vapp.ui.gfp.AdDisplay
import com.naver.vapp.ui.gfp.AdHelper
import java.lang.ref.WeakReference

/**
 * A Custom View that control Ad Display
 */
class AdDisplayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

	val binding: ViewDisplayAdBindingImpl = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_display_ad, this, true)
	private var adModel: AdDisplay? = null

	private val logger = Logger.forTag("GlobalAd")

	fun setViewModel(viewModel: AdDisplayViewModel) {
		logger.debug("setViewModel:" + viewModel.model.tag)

		binding.setViewModel(viewModel)

		val context = context
		setBackgroundColor(viewModel.getBackgroundColor(context))

		binding.executePendingBindings()

		setAdModel(viewModel.model, viewModel.bannerAdListener)
	}

	private fun setAdModel(model: AdDisplay, adListener: BannerAdListener) {
		logger.debug("setAdModel:" + model.tag)

		// The view tag holds the current wrapper; a same model whose load finished is kept, and
		// only the listener is swapped.
		if (tag != null) {
			val wrapper = tag as AdContainerWrapper
			wrapper.listener = adListener
			if (model == wrapper.model && wrapper.loadFinished) return
			if (wrapper.model != null) {
				val adView = wrapper.adView
				// The old banner is destroyed before its view is removed so it stops calling back
				// into this view.
				wrapper.destroy()

				if (adView != null) {
					val adViewContainer = findViewById<RelativeLayout>(R.id.ad_container)
					try {
						// Removal failures are ignored so a new banner can still be attached.
						adViewContainer.removeView(adView)
					} catch (ignore: Exception) {
					}

				}

				tag = null
			}
		}
		val viewModel = binding.getViewModel()
		// Clears any height from the previous banner so getDisplayHeight returns the default until
		// the new one loads.
		viewModel?.resetBannerHeight()
		val initModel = ModelManager.INSTANCE.getInitModel()
		val context = context
		// Unlike the view model, this reads isKorea without a null check on the init model.
		val defaultHeightResId = if (initModel.isKorea) R.dimen.display_ad_height_korea else R.dimen.display_ad_height_global
		val defaultHeight = context.resources.getDimensionPixelSize(defaultHeightResId)
		val adViewContainer = findViewById<RelativeLayout>(R.id.ad_container)

		// Grows the container to at least the default height before loading; a taller container is
		// left as it is.
		if (adViewContainer.height < defaultHeight) {
			adViewContainer.layoutParams.height = defaultHeight
			adViewContainer.requestLayout()
		}

		val wrapper = AdContainerWrapper(context, this, model)
		wrapper.listener = adListener
		val params = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
		adViewContainer.addView(wrapper.adView, params)

		tag = wrapper
		addOnAttachStateChangeListener(object : OnAttachStateChangeListener {

			private fun getWrapper(view: View): AdContainerWrapper? {
				var wrapper: AdContainerWrapper? = null
				if (view is ViewGroup) {
					val tag = view.tag
					if (tag is AdContainerWrapper) {
						wrapper = tag
					}
				}
				return wrapper
			}

			override fun onViewAttachedToWindow(v: View) {}

			override fun onViewDetachedFromWindow(v: View) {
				if (v is ViewGroup) {
					v.removeOnAttachStateChangeListener(this)

					val wrapper = getWrapper(v)

					if (wrapper != null && wrapper.model == null) {
					}
				}
			}
		})
		// Load starts only after the wrapper is the view tag, so callbacks see the current
		// wrapper.
		wrapper.load()
	}

	/**
	 * Owns one banner ad view and forwards its callbacks to the replaceable listener; it keeps its
	 * parent only through a weak reference.
	 */
	inner class AdContainerWrapper(context: Context, parent: ViewGroup, val model: AdDisplay?) {

		private val bannerAdView: GfpBannerAdView
		val adView: ViewGroup
			get() = bannerAdView
		private val parentView = WeakReference(parent)
		var listener: BannerAdListener? = null
		private var bannerLog: AdHelper.BannerLog? = null
		var loadFinished: Boolean = false

		/**
		 * 배너 요청에 걸린 시간 (초단위, 최대 30초)
		 */
		val elapsedSeconds: Int
			get() {
				// Uptime in ms since load(), floored to whole seconds and capped at 30; for
				// example 45,300 ms gives 30 and 2,900 ms gives 2.
				var seconds = ((SystemClock.uptimeMillis() - loadStartTime) / 1000).toInt()
				seconds = if (seconds > 30) 30 else seconds
				return seconds
			}
		private var loadStartTime: Long = 0

		init {
			val param = AdHelper.buildAdParam(model)
			bannerAdView = GfpBannerAdView(context, param)
			bannerAdView.setBannerAdOptions(GfpBannerAdOptions.Builder().setBannerViewLayoutType(BannerViewLayoutType.FLUID_WIDTH).build())
			bannerAdView.setAdListener(object : BannerAdListener() {
				override fun onAdClicked(gfpBannerAd: GfpBannerAd) {
					if (bannerLog != null) bannerLog!!.logClick()
					if (listener != null) listener!!.onAdClicked(gfpBannerAd)
					// Only the "home" tag records the extra home click event.
					if ("home" == model?.tag) {
						GaTracker.getEvent().logHomeAdClick()
					}
				}

				override fun onAdImpression(gfpBannerAd: GfpBannerAd) {
					if (bannerLog != null) bannerLog!!.markImpression().send()
					val elapsed = elapsedSeconds
					logger.debug("onAdImpression:$elapsed")
					// model!! assumes a load was started, which load() requires a non-null model
					// for.
					GaTracker.getEvent().logAdImpression(elapsedSeconds, model!!.tag)
					if (listener != null) listener!!.onAdImpression(gfpBannerAd)
				}

				override fun onAdLoaded(gfpBannerAd: GfpBannerAd) {
					if (bannerLog != null) bannerLog!!.markLoaded(gfpBannerAd.adProviderName)
					val elapsed = elapsedSeconds
					logger.debug("onAdLoaded:$elapsed")
					GaTracker.getEvent().logAdLoaded(elapsed, model!!.tag)
					loadFinished = true
					var bannerHeight = 0

					try {
						bannerHeight = gfpBannerAd.bannerAdSize.height
						logger.debug("onAdLoaded: bannerHeight - $bannerHeight")
					} catch (ignore: Exception) {
					}

					// Without a usable height the listener is told at once and the container keeps
					// its current size.
					if (bannerHeight <= 0) {
						if (listener != null) listener!!.onAdLoaded(gfpBannerAd)
					} else {
						val parentGroup = parentView.get()
						if (parentGroup != null) {
							val finalBannerHeight = bannerHeight
							// The banner height is in dp; for example 50 dp at density 3 animates
							// the container to 150 px.
							val heightPx = DimensionUtils.dpToPx(parentGroup.context, finalBannerHeight.toFloat())
							updatePlaceholder(false)
							// Animating before layout would measure a stale height, so the work
							// waits for the next layout pass and runs once.
							if (ViewCompat.isLaidOut(parentGroup) && !parentGroup.isLayoutRequested) {
								val oldView = parentGroup.findViewById<View>(R.id.ad_container)
								AnimationUtils.animateHeight(oldView, heightPx, AdDisplay.NO_AD_DELAY)
								if (listener != null) listener!!.onAdLoaded(gfpBannerAd)
							} else {
								parentGroup.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
									override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
										view.removeOnLayoutChangeListener(this)
										val oldView = parentGroup.findViewById<View>(R.id.ad_container)
										AnimationUtils.animateHeight(oldView, heightPx, AdDisplay.NO_AD_DELAY)
										if (listener != null) listener!!.onAdLoaded(gfpBannerAd)
									}
								})
							}
						}
					}

				}

				override fun onError(gfpBannerAd: GfpBannerAd, gfpError: GfpError) {
					logger.error("onError:" + gfpError.errorMessage)
					if (bannerLog != null) bannerLog!!.setErrorFrom(gfpError).send()
					loadFinished = true
					val parentGroup = parentView.get()
					if (parentGroup != null) {
						updatePlaceholder(false)
						if (ViewCompat.isLaidOut(parentGroup) && !parentGroup.isLayoutRequested) {
							// On error the whole parent shrinks to model.gap rather than keeping
							// the ad height.
							AnimationUtils.animateHeight(parentGroup, model!!.gap, AdDisplay.NO_AD_DELAY)
							if (listener != null) listener!!.onError(gfpBannerAd, gfpError)
						} else {
							parentGroup.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
								override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
									view.removeOnLayoutChangeListener(this)
									AnimationUtils.animateHeight(parentGroup, model!!.gap, AdDisplay.NO_AD_DELAY)
									if (listener != null) listener!!.onError(gfpBannerAd, gfpError)
								}
							})
						}
					}

				}

				// A native ad marks loading done but changes no size or placeholder.
				override fun onAdLoaded(gfpNativeAd: GfpNativeAd) {
					if (bannerLog != null) bannerLog!!.markLoaded(gfpNativeAd.adProviderName)
					val elapsed = elapsedSeconds
					logger.debug("onAdLoaded:$elapsed")
					GaTracker.getEvent().logAdLoaded(elapsed, model!!.tag)

					loadFinished = true
					if (listener != null) listener!!.onAdLoaded(gfpNativeAd)
				}
			})

			bannerAdView.tag = parentView
		}

		fun destroy() {
			// A wrapper without a model never loaded, so there is nothing to release.
			val model = model ?: return

			synchronized(model) {
				bannerAdView.destroy()
				// The listener is dropped after destroy so late callbacks cannot reach a replaced
				// listener.
				bannerAdView.setAdListener(null)
			}

			logger.debug("cancel")
		}

		private fun updatePlaceholder(visible: Boolean) {
			// The placeholder is skipped once the parent view has been collected.
			val pulse = parentView.get() ?: return
			val line = pulse.findViewById<View>(R.id.ad_placeholder)

			if (line != null) {
				if (visible) {
					line.visibility = View.VISIBLE
				} else {
					line.visibility = View.INVISIBLE
				}
			}
		}

		fun load() {
			logger.debug("load")

			if (model == null) {
				logger.debug("load calceled - model == null")
				return
			}

			// Shows the placeholder for the duration of the request; load and error callbacks hide
			// it again.
			updatePlaceholder(true)

			val adTag = model!!.tag
			bannerLog = AdHelper.BannerLog(adTag)
			// This is the start time that elapsedSeconds measures from.
			loadStartTime = SystemClock.uptimeMillis()
			bannerAdView.loadAd()
		}
	}


}
