package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.naver.gfpsdk.model.type.LinearAdType
import com.naver.gfpsdk.neonplayer.videoadvertise.R
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo

import java.text.MessageFormat
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

class AdOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var adInfo: VastAdInfo? = null
    private val COUNTER_STRONG_COLOR = ResourcesCompat.getColor(
        resources,
        R.color.gfp__ad__skip_counter,
        null
    )
    /**
     * Copy-on-write lets listeners add or remove themselves while a callback loop is iterating.
     */
    private val adOverlayEventListeners = CopyOnWriteArraySet<AdOverlayEventListener>()

    init {
        initialize()
    }

    private fun initViews() {
        // Views are filled only once per setAdInfo call; visibility of the notice views is then
        // driven by updateIconView as playback advances.
        adInfo?.let { it ->
            // more button
            findViewById<TextView>(R.id.adMoreButton).isVisible =
                !it.videoClickThrough.isNullOrBlank()

            // ICON_DISPLAY_VIEW
            it.iconDisplayList?.forEach { iconDisplayInfo ->
                when (iconDisplayInfo.resource?.code) {
                    "NDA.MESSAGE.PROVIDER_NOTICE" -> {
                        // MessageFormat puts the resource value into the {0} placeholder of the
                        // string; a null value is written as the text "null".
                        findViewById<TextView>(R.id.iconDisplayView).text =
                            MessageFormat.format(
                                context.getString(R.string.gfp__ad__neonplayer_ads_source1),
                                iconDisplayInfo.resource?.value
                            )
                    }
                    "NDA.MESSAGE.AD_PROVIDER_NOTICE" -> {
                        findViewById<TextView>(R.id.iconDisplayView).text =
                            MessageFormat.format(
                                context.getString(R.string.gfp__ad__neonplayer_ads_source2),
                                iconDisplayInfo.resource?.value
                            )
                    }
                    "NDA.MESSAGE.EVENT_ALERT" -> {
                        (iconDisplayInfo.resource?.value)?.let { value ->
                            if (value.isNotBlank()) {
                                // A blank alert value leaves the previous text in place, and
                                // updateIconView then keeps the view hidden.
                                findViewById<TextView>(R.id.adNoticeText).text = value
                            }
                        }
                    }
                    "NDA.MESSAGE.ELECTION_AD" -> {
                        // The election button is only ever turned on here; a later ad without this
                        // code does not hide it again.
                        findViewById<TextView>(R.id.adElectionButton).isVisible = true
                    }
                }
            }
        }
    }

    private fun initialize() {
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__overlay_view, this)

        findViewById<ImageView>(R.id.skipButton).setOnClickListener(this)
        findViewById<TextView>(R.id.adMoreButton).setOnClickListener(this)
        findViewById<TextView>(R.id.adElectionButton).setOnClickListener(this)
        findViewById<TextView>(R.id.iconDisplayView).setOnClickListener(this)
        findViewById<TextView>(R.id.adNoticeText).setOnClickListener(this)
    }

    private fun updateIconView(position: Long) {
        adInfo?.let {
            it.iconDisplayList?.forEach { iconDisplayInfo ->
                if (iconDisplayInfo.duration == -1L
                    || iconDisplayInfo.offset <= position
                    && (iconDisplayInfo.offset + iconDisplayInfo.duration) >= position
                ) {
                    when (iconDisplayInfo.resource?.code) {
                        "NDA.MESSAGE.EVENT_ALERT" -> {
                            // The visibility check makes the view-tracking callback fire only on
                            // the hidden-to-shown change, not on every position update; a blank
                            // notice text is never shown.
                            if (findViewById<TextView>(R.id.adNoticeText).isVisible.not()
                                && findViewById<TextView>(R.id.adNoticeText).text.isNotBlank()
                            ) {
                                findViewById<TextView>(R.id.adNoticeText).isVisible = true
                                adOverlayEventListeners.forEach { listener ->
                                    listener.onShowIconView(iconDisplayInfo.viewTrackingList)
                                }
                            }
                        }
                        "NDA.MESSAGE.PROVIDER_NOTICE",
                        "NDA.MESSAGE.AD_PROVIDER_NOTICE" -> {
                            // Same rule as the notice text: listeners get the view-tracking list
                            // once per transition to visible.
                            if (findViewById<TextView>(R.id.iconDisplayView).isVisible.not()) {
                                findViewById<TextView>(R.id.iconDisplayView).isVisible = true
                                adOverlayEventListeners.forEach { listener ->
                                    listener.onShowIconView(iconDisplayInfo.viewTrackingList)
                                }
                            }
                        }
                    }
                } else {
                    // 아이콘 Display 삭제
                    when (iconDisplayInfo.resource?.code) {
                        "NDA.MESSAGE.EVENT_ALERT" ->
                            findViewById<TextView>(R.id.adNoticeText).isVisible = false
                        "NDA.MESSAGE.PROVIDER_NOTICE",
                        "NDA.MESSAGE.AD_PROVIDER_NOTICE" ->
                            findViewById<TextView>(R.id.iconDisplayView).isVisible = false
                    }
                }
            }
        }
    }

    private fun updateSkipButton(position: Long, duration: Long) {
        // A negative offset, or no ad info, means the ad is not skippable and the countdown shows
        // the time to the end instead.
        val skipOffsetMs = adInfo?.let { it.skipOffsetMs } ?: -1L
        if (skipOffsetMs > -1) {
            // Adding 500 ms before truncating to whole seconds rounds to the nearest second: with
            // skipOffsetMs 5000 and position 3600, 1900 ms gives 1, so the counter shows 1 and the
            // skip button appears once under half a second remains.
            val remainDuration = TimeUnit.MILLISECONDS
                .toSeconds(
                    skipOffsetMs - position + PLAYER_POSITION_BUFFER_TIME
                )

            if (remainDuration > 0) {
                val counter = remainDuration.toString()
                findViewById<ImageView>(R.id.skipButton).isVisible = false
                findViewById<TextView>(R.id.skipText).isVisible = true

                val displayString = context.resources.getString(
                    R.string.gfp__ad__neonplayer_ads_skip_seconds
                )
                updateSkipText(counter, displayString)
            } else {
                findViewById<TextView>(R.id.skipText).isVisible = false
                // The fade-in runs only when the button is still GONE, so repeated updates after
                // the skip point do not restart the animation.
                if (findViewById<ImageView>(R.id.skipButton).visibility == View.GONE) {
                    val animation = AnimationUtils
                        .loadAnimation(context, R.anim.gfp__ad__fade_in_400)
                    findViewById<ImageView>(R.id.skipButton).startAnimation(animation)
                    findViewById<ImageView>(R.id.skipButton).isVisible = true
                }
            }
        } else {
            // Both values are rounded to whole seconds before subtracting, so 29600 ms against
            // 29400 ms gives 30 - 29 = 1, while 30000 against 29600 gives 0 and fades the counter
            // out.
            val remainDuration: Long =
                Math.round(duration / TimeUnit.SECONDS.toMillis(1).toDouble()) -
                        Math.round(position / TimeUnit.SECONDS.toMillis(1).toDouble())

            if (remainDuration == 0L) {
                // The fade-out runs only if the counter is still visible, so it plays once at the
                // end.
                if (findViewById<TextView>(R.id.skipText).isVisible == true) {
                    val animation = AnimationUtils
                        .loadAnimation(context, android.R.anim.fade_out)
                    findViewById<TextView>(R.id.skipText).startAnimation(animation)
                    findViewById<TextView>(R.id.skipText).isVisible = false
                }
            } else {
                val remainTime =
                    TimeUnit.MILLISECONDS.toSeconds(duration - position + 500)

                // Post-roll ads never show the non-skippable countdown.
                if (remainTime > 0 && adInfo?.linearAdType != LinearAdType.POST_ROLL) {
                    val tempRemainTime = remainTime.toString()
                    findViewById<TextView>(R.id.skipText).isVisible = true

                    val displayString = context.resources.getString(
                        R.string.gfp__ad__neonplayer_ads_nonskip
                    )
                    updateSkipText(tempRemainTime, displayString)
                }
            }

        }
    }

    private fun updateSkipText(displayTime: String, displayString: String) {
        val displayMessage = MessageFormat.format(displayString, displayTime)
        // The first occurrence of the number gets the highlight color; if the formatted message
        // does not contain it, the text is left unchanged.
        val i = displayMessage.indexOf(displayTime, 0, false)
        if (i > -1) {
            val spannable = SpannableString(displayMessage)
            spannable.setSpan(
                ForegroundColorSpan(COUNTER_STRONG_COLOR),
                i,
                i + displayTime.length,
                0
            )
            val spannableBuilder = SpannableStringBuilder().append(spannable)
            findViewById<TextView>(R.id.skipText).setText(spannableBuilder, TextView.BufferType.SPANNABLE)
        }
    }

    fun addAdOverlayEventListener(listener: AdOverlayEventListener) {
        adOverlayEventListeners.add(listener)
    }

    internal fun getAdInfo() = adInfo

    fun hideToggleComponents() {
        // Landscape uses the same toggle margin as showToggleComponents, so hiding the toggle
        // changes the margin only in portrait.
        val bottomMargin = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                resources.getDimension(
                    R.dimen.gfp__ad__text_overlay_margin_bottom_by_toggle_landscape
                )
            }
            else -> {
                resources.getDimension(
                    R.dimen.gfp__ad__text_overlay_margin_bottom
                )
            }
        }.toInt()
        (findViewById<TextView>(R.id.iconDisplayView).layoutParams as ViewGroup.MarginLayoutParams)
            .bottomMargin = bottomMargin
        (findViewById<TextView>(R.id.skipText).layoutParams as ViewGroup.MarginLayoutParams)
            .bottomMargin = bottomMargin
        // Changing margin fields does not relayout by itself, so both views are asked to lay out
        // again.
        findViewById<TextView>(R.id.iconDisplayView).requestLayout()
        findViewById<TextView>(R.id.skipText).requestLayout()
    }

    override fun onClick(v: View?) {
        when (v) {
            findViewById<TextView>(R.id.adMoreButton) -> {
                adOverlayEventListeners.forEach { listener ->
                    listener.onClickMoreButton()
                }
            }
            findViewById<TextView>(R.id.adElectionButton) -> {
                // The election entry is looked up once per listener; with no matching entry the
                // listener gets nulls for both tracking list and click-through.
                adOverlayEventListeners.forEach { listener ->
                    val iconDisplayInfo = adInfo?.iconDisplayList
                        ?.filter { iconDisplayInfo ->
                            iconDisplayInfo.resource?.code == "NDA.MESSAGE.ELECTION_AD"
                        }
                        ?.firstOrNull()
                    listener.onClickIconView(
                        iconDisplayInfo?.clickTrackingList,
                        iconDisplayInfo?.clickThrough
                    )
                }
            }
            findViewById<ImageView>(R.id.skipButton) -> {
                adOverlayEventListeners.forEach { listener ->
                    listener.onClickSkipButton()
                }
            }
            findViewById<TextView>(R.id.adNoticeText) -> {
                // The first EVENT_ALERT entry supplies the click data; nulls are passed if none
                // exists.
                adOverlayEventListeners.forEach { listener ->
                    val iconDisplayInfo = adInfo?.iconDisplayList
                        ?.filter { iconDisplayInfo ->
                            iconDisplayInfo.resource?.code == "NDA.MESSAGE.EVENT_ALERT"
                        }
                        ?.firstOrNull()
                    listener.onClickIconView(
                        iconDisplayInfo?.clickTrackingList,
                        iconDisplayInfo?.clickThrough
                    )
                }
            }
        }
    }

    /**
     * Only clears listeners; views and ad info stay as they are.
     */
    fun release() {
        adOverlayEventListeners.clear()
    }

    fun removeAdOverlayEventListener(listener: AdOverlayEventListener) {
        adOverlayEventListeners.remove(listener)
    }

    internal fun setAdInfo(value: VastAdInfo?) {
        // Assign before initViews, which reads adInfo.
        adInfo = value
        initViews()
    }

    fun showToggleComponents() {
        val bottomMargin = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                resources.getDimension(
                    R.dimen.gfp__ad__text_overlay_margin_bottom_by_toggle_landscape
                )
            }
            else -> {
                resources.getDimension(
                    R.dimen.gfp__ad__text_overlay_margin_bottom_by_toggle_portrait
                )
            }
        }.toInt()
        (findViewById<TextView>(R.id.iconDisplayView).layoutParams as ViewGroup.MarginLayoutParams)
            .bottomMargin = bottomMargin
        (findViewById<TextView>(R.id.skipText).layoutParams as ViewGroup.MarginLayoutParams)
            .bottomMargin = bottomMargin
        findViewById<TextView>(R.id.iconDisplayView).requestLayout()
        findViewById<TextView>(R.id.skipText).requestLayout()
    }

    fun updateComponents(position: Long, duration: Long) {
        // The skip counter is updated before the icon views on each position tick.
        updateSkipButton(position, duration)
        updateIconView(position)
    }

    companion object {
        /**
         * Half a second added before truncating milliseconds to seconds for the skip countdown.
         */
        private const val PLAYER_POSITION_BUFFER_TIME = 500L
    }
}
