package com.naver.zentemex.ui.component.advertise

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import java.math.BigDecimal
import com.naver.zentemex.ui.utils.dpToPx

open class InnerTextBannerAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextBannerAdView(context, attrs, defStyleAttr), View.OnClickListener {

    override val hidePolicy = HidePolicy.FOLD

    private val defaultCloseDrawable = ContextCompat.getDrawable(context, R.drawable.inner_text_banner_close)
    private val defaultLinkDrawable = ContextCompat.getDrawable(context, R.drawable.inner_text_banner_link)
    private val defaultFoldDrawable = ContextCompat.getDrawable(context, R.drawable.inner_text_banner_fold)
    private val defaultTextColor = Color.parseColor("#dddddd")
    private var textColor: Int? = null
    private var duration: Int = 500
    private var foldButtonDrawable: Drawable? = null

    private var animator: ValueAnimator? = null


    private val adBtnBannerFoldButton by lazy { findViewById<ImageView>(R.id.ad_btn_banner_fold_button) }
    private val adBtnBannerCloseButton by lazy { findViewById<ImageView>(R.id.ad_btn_banner_close_button) }
    private val adTextLink by lazy { findViewById<ImageView>(R.id.ad_text_link) }
    private val adTextView by lazy { findViewById<TextView>(R.id.ad_text_view) }
    private val adTextBody by lazy { findViewById<View>(R.id.ad_text_body) }
    private val adClickLayout by lazy { findViewById<View>(R.id.ad_click_layout) }
    private val adBackgroundLayout by lazy { findViewById<View>(R.id.ad_background_layout) }
    private var pendingOpen = false

    private companion object {
        private const val DEFAULT_DURATION = 500
        const val TAG = "InnerTextBannerAdView"
    }

    private var attached = false



    init {
        LayoutInflater.from(context).inflate(R.layout.inner_text_banner_ad_view, this)

        context.obtainStyledAttributes(attrs, R.styleable.InnerTextBannerAdView)
            .apply {
                getDrawable(R.styleable.InnerTextBannerAdView_bannerFoldDrawable).apply {
                    foldButtonDrawable = this ?: defaultFoldDrawable

                }
                textColor = getColor(R.styleable.InnerTextBannerAdView_textColor, defaultTextColor)
                duration = getInteger(R.styleable.InnerTextBannerAdView_duration, DEFAULT_DURATION)
                // default drawable
                linkButtonDrawable = linkButtonDrawable ?: defaultLinkDrawable
                closeButtonDrawable = closeButtonDrawable ?: defaultCloseDrawable
                adBtnBannerFoldButton.setImageDrawable(foldButtonDrawable)
                adBtnBannerCloseButton.setImageDrawable(closeButtonDrawable)
                adTextLink.setImageDrawable(linkButtonDrawable)
                textColor?.let {
                    adTextView.setTextColor(it)
                }
                recycle()
            }
    }


    override fun show(animate: Boolean) {
        Logger.error(TAG, "show: animate - $animate text alpha - ${adTextBody.alpha}  title - ${uiContext?.adContext?.meta?.extraInfo}")
        super.show(animate)
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }

        cancelAnimator()

        adTextView.text = uiContext?.adContext?.meta?.extraInfo

        adClickLayout.setVisibility(View.VISIBLE)
        adBtnBannerCloseButton.setVisibility(View.VISIBLE)
        adBtnBannerFoldButton.setVisibility(View.GONE)

        // Zero when not animating; the non-animated branch below never reads it, so it only feeds
        // the animator.
        val duration = if (animate) duration.toLong() else 0L

        // Widths are read after the next layout pass so that adTextBody has its measured width;
        // the posted block does nothing if the view has left the window in the meantime.
        post {
            if (!attached) return@post

            val targetWidth = computeExpandedLayoutWidth()
            val initialWidth = 35.dpToPx(getContext())
            // Absolute distance between the two widths, so alpha stays positive whichever is
            // larger. If both are equal this is zero and the alpha division yields NaN or
            // infinity.
            val widthInterval = initialWidth.coerceAtLeast(targetWidth) - initialWidth.coerceAtMost(targetWidth)

            if (animate) {
                animator = ValueAnimator.ofInt(initialWidth, targetWidth).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    setDuration(duration)
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        adBackgroundLayout.layoutParams.width = value
                        adBackgroundLayout.requestLayout()

                        // The 1.2 factor makes the click layout reach full opacity before the
                        // width finishes growing: at 5/6 of the way the product is already 1, and
                        // the check below clamps anything above 1.
                        var alpha: Float = Math.abs(value - initialWidth).toFloat() / widthInterval.toFloat() * 1.2f
                        // The comparison goes through the decimal strings of the floats, so
                        // 1.0000001 counts as above 1 and is clamped to exactly 1.
                        adClickLayout.alpha = if (BigDecimal(alpha.toString())
                                .compareTo(BigDecimal(1f.toString())) > 0
                        ) 1f else alpha
                    }
                    start()
                }
            } else {
                adClickLayout.alpha = 1f
                adBackgroundLayout.layoutParams.width = targetWidth
                adBackgroundLayout.requestLayout()
            }
        }
    }

    /**
     * Expanded width is the text body width plus the click layout's right margin and left padding,
     * for example 200 + 12 + 8 = 220 px.
     */
    private fun computeExpandedLayoutWidth(): Int {
        var targetWidth = 0
        targetWidth += adTextBody.width
        Logger.error(TAG, "expandedLayoutWidth - text_body =${adTextBody.width} ")
        targetWidth += ((adClickLayout.layoutParams as ConstraintLayout.LayoutParams).rightMargin
                + adClickLayout.paddingLeft)
        Logger.error(TAG, "expandedLayoutWidth - ${targetWidth}")
        return targetWidth
    }

    /**
     * While muted the open is deferred: the view is hidden and pendingOpen makes the muted
     * subscriber in onAttach call open() once sound returns.
     */
    override fun markPreempted() {
        Logger.error(TAG, "open:")
        super.markPreempted()
        uiContext?.muted?.peekValue?.let {
            if (it) {
                pendingOpen = true
                visibility = GONE
                return
            }
        }
        show()
    }

    /**
     * Showable only at full volume; volume 0.99 returns false, and a null uiContext returns false.
     */
    override fun isAdShowable(uiContext: PrismUiContext?): Boolean =
        uiContext?.run {
            BigDecimal(volume.peekValue.toFloat().toString()).compareTo(
                BigDecimal(1f.toString())
            ) >= 0
        } ?: false

    override fun fold(animate: Boolean) {
        Logger.error(TAG, "fold: animate - ${animate}")
        super.fold(animate)
        // A muted player keeps the view in whatever visibility it had; it is made visible only
        // when not muted or when the mute state is unknown.
        val muted = uiContext?.muted?.peekValue ?: false
        if (!muted) {
            visibility = View.VISIBLE
        }
        cancelAnimator()
        adBtnBannerCloseButton.setVisibility(View.GONE)
        adBtnBannerFoldButton.setVisibility(View.VISIBLE)
        val duration = if (animate) duration.toLong() else 0L

        post {
            if (!attached) return@post
            // Folding starts from the current laid-out width, which may be mid-expansion if a show
            // animation was just cancelled.
            val initialWidth = adBackgroundLayout.width
            val targetWidth = 35.dpToPx(getContext())
            val widthInterval = initialWidth.coerceAtLeast(targetWidth) - initialWidth.coerceAtMost(targetWidth)
            if (animate) {
                animator = ValueAnimator.ofInt(initialWidth, targetWidth).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    setDuration(duration)
                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Int
                        adBackgroundLayout.layoutParams.width = value
                        adBackgroundLayout.requestLayout()
                        // With the 0.3 factor, alpha runs from 0.3 at the start of the fold down
                        // to 0 at the collapsed width. It passes 0.1 once a third of the distance
                        // remains, so for most of the fold the click layout is already GONE with
                        // alpha 0.
                        var alpha: Float = Math.abs(value - targetWidth).toFloat() / widthInterval.toFloat() * 0.3f
                        Logger.error(TAG, "fold : alpha = $alpha value = $value")

                        // above the threshold the click layout is hidden instead of faded
                        adClickLayout.alpha = if (BigDecimal(alpha.toString()).compareTo(
                                BigDecimal(
                                    0.1f.toString()
                                )
                            ) > 0
                        ) {
                            adClickLayout.visibility = GONE
                            0f
                        } else alpha

                    }
                    start()
                }
            } else {
                adClickLayout.visibility = GONE
                adBackgroundLayout.layoutParams.width = targetWidth
                adBackgroundLayout.requestLayout()
            }
        }
    }

    override fun close() {
        Logger.error(TAG, "close:")
        super.close()
        visibility = GONE
    }

    /**
     * Clears the banner text and stops any running width animation; visibility is left to the base
     * class.
     */
    override fun hide() {
        Logger.error(TAG, "clear:")
        super.hide()
        adTextView.text = ""
        cancelAnimator()
    }

    /**
     * Re-applies the saved state. OPENED goes through markPreempted so the mute check and deferred
     * open still apply.
     */
    override fun onRestore() {
        Logger.error(TAG, "restore : state - $state")
        state?.let {
            when (it) {
                TextAdState.OPENED -> {
                    markPreempted()
                }
                TextAdState.FOLDED -> {
                    fold()
                }
                TextAdState.CLOSED -> {
                    close()
                }
                else -> { }
            }
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        super.onAttach(uiContext)
        // On every mute change the banner is visible only while an ad video is loaded, the banner
        // is preempted and not closed, and the stream is not an ad. Otherwise it is forced to
        // GONE. Both loaded values are asserted non-null.
        uiContext.muted.subscribe { muted ->
            val loadedVideo = uiContext.adContext!!.loaded.peekValue
            if (loadedVideo!!
                && preempted
                && state != TextAdState.CLOSED
                && uiContext.streamType.peekValue != StreamType.AD
            ) {
                visibility = if (muted) {
                    GONE
                } else {
                    View.VISIBLE
                }
                // Unmuting either completes a deferred open or reopens an already opened banner.
                // Muting an opened banner stops its timer.
                if (!muted) {
                    if (pendingOpen) {
                        // muted change
                        show()
                        pendingOpen = false
                    } else if (preempted && state == TextAdState.OPENED) {
                        show()
                    }
                } else if (preempted && state == TextAdState.OPENED) {
                    stopTimer()
                }
            } else if (this@InnerTextBannerAdView.visibility == View.VISIBLE) {
                this@InnerTextBannerAdView.visibility = View.GONE
            }
        }
        setClickListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
    }

    override fun onDetach(uiContext: PrismUiContext) {
        clearClickListeners()
        super.onDetach(uiContext)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
    }


    /**
     * Listeners are removed as well as cancelling, so a cancelled animator cannot keep writing
     * widths after a new show or fold starts.
     */
    private fun cancelAnimator() {
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator = null
    }

    private fun setClickListeners() {
        adTextBody.setOnClickListener(this)
        adBtnBannerFoldButton.setOnClickListener(this)
        adBtnBannerCloseButton.setOnClickListener(this)
    }

    private fun clearClickListeners() {
        adTextBody.setOnClickListener(null)
        adBtnBannerFoldButton.setOnClickListener(null)
        adBtnBannerCloseButton.setOnClickListener(null)
    }

    /**
     * Clicks arriving while no uiContext is attached are ignored.
     */
    override fun onClick(v: View?) {
        if (uiContext == null) return


        when {
            v == adTextBody -> {
                handleClick()
            }
            v == adBtnBannerCloseButton -> {
                close()
            }
            v == adBtnBannerFoldButton -> {
                // The fold button toggles: it folds an opened banner and re-expands any other
                // state with animation.
                if (state == TextAdState.OPENED) {
                    fold()
                } else {
                    show(true)
                }
            }
        }
    }


}
