package tv.vlive.ui.comment

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding2.view.RxView
import com.naver.support.util.ObservableValue
import com.naver.vapp.databinding.ViewAdChatOverlayBinding
import com.naver.vapp.model.v.common.ShoppingBanner
import com.navercorp.vlive.uisupport.base.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import tv.vlive.feature.scheme.util.VSchemeWrapper
import tv.vlive.log.analytics.AnalyticsLogger
import tv.vlive.ui.binding.Converter
import tv.vlive.ui.home.navigation.Screen
import tv.vlive.ui.home.web.WebViewFragment
import tv.vlive.ui.v2Playback.V2PlaybackContext

class AdChatOverlayView : ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding(context)
    }

    private lateinit var binding: ViewAdChatOverlayBinding
    private val disposables = CompositeDisposable()
    private lateinit var chatContext: ChatContext
    private lateinit var shoppingBanner: ShoppingBanner
    private var isClosedButtonDisEnabled: ObservableValue<Boolean> = ObservableValue.of(false)

    /**
     * Each call rebinds the banner and adds new subscriptions to the same disposables without
     * clearing the old ones.
     */
    fun setChatContext(context: ChatContext) {
        this.chatContext = context
        this.shoppingBanner = chatContext.getShoppingBanner()
        initUi()
    }

    /**
     * Disposes every click and reset subscription; callers should invoke this when the view is no
     * longer shown.
     */
    fun clearDisposables() {
        disposables.clear()
    }

    private fun initUi() {
        // Without a banner the fields stay empty and no click handlers are bound.
        if (!::shoppingBanner.isInitialized) return

        binding.apply {
            title.text = shoppingBanner.title
            content.text = shoppingBanner.adCopy
            currency.text = shoppingBanner.currencyCode
            price.text = shoppingBanner.productPrice

            // An empty thumbnail keeps whatever image the view already shows.
            if (!TextUtils.isEmpty(shoppingBanner.thumbnail)) {
                Converter.loadImage(thumbnail, shoppingBanner.thumbnail, "ff160_160")
            }
        }

        // Tapping close logs the dismissal only when both description and title are non-empty,
        // then fades the view out over 250 ms and removes it from layout.
        disposables.add(RxView.clicks(binding.close).subscribe {
            if (!TextUtils.isEmpty(chatContext.description.value) &&
                !TextUtils.isEmpty(chatContext.title.value)
            ) {
                AnalyticsLogger.event().shoppingBannerClose(
                    chatContext.channelSeq.value.toInt(),
                    chatContext.description.value,
                    chatContext.videoSeq.value.toInt(),
                    chatContext.title.value
                )
            }
            // Sets the playback context's seeking flag to true before the fade starts.
            V2PlaybackContext.getInstance(context).seeking.setValue(true)
            this@AdChatOverlayView.animate().alpha(0f).setDuration(250L)
                .withEndAction { this@AdChatOverlayView.visibility = View.GONE }.start()
        })

        disposables.add(RxView.clicks(binding.container).subscribe {
            if (!TextUtils.isEmpty(shoppingBanner.landingUrl)) {
                // The flag is set after each opened link and cleared 600 ms later, so repeated
                // taps in that window open nothing and log no click.
                if (!isClosedButtonDisEnabled.value) {
                    if (!TextUtils.isEmpty(chatContext.description.value) &&
                        !TextUtils.isEmpty(chatContext.title.value)
                    ) {
                        AnalyticsLogger.event().shoppingBannerClick(
                            chatContext.channelSeq.value.toInt(),
                            chatContext.description.value,
                            chatContext.videoSeq.value.toInt(),
                            chatContext.title.value
                        )
                    }
                    // In-app scheme links go through the scheme handler, others open in a web view
                    if (shoppingBanner.landingUrl!!.contains("globalv")) {
                        VSchemeWrapper.run(
                            shoppingBanner.landingUrl,
                            binding.container.context
                        )
                    } else {
                        val bundle = WebViewFragment.createToolbarArgs(
                            shoppingBanner.landingUrl,
                            true
                        )
                        Screen.WebView
                            .openModalWithBundle(binding.container.context, bundle)
                    }
                    isClosedButtonDisEnabled.setValue(true)
                }
            }
        })

        // Re-enable banner clicks a short time after each click
        disposables.add(isClosedButtonDisEnabled
            .filter { it }
            .delay(600, TimeUnit.MILLISECONDS, RxSchedulers.mainThreadScheduler())
            .subscribe({ isClosedButtonDisEnabled.setValue(false) }, { isClosedButtonDisEnabled.setValue(false) }))
    }

    /**
     * Attaches the inflated layout to this view, so it must run before initUi reads binding.
     */
    fun inflateBinding(context: Context) {
        binding = ViewAdChatOverlayBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
