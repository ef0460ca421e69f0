package com.naver.zentemex.ui.component.advertise

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.logger.Logger
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.isInbound

/**
 * Outer text banner that starts hidden and is revealed by markPreempted or show. Its hide policy
 * is CLOSE.
 */
class OuterTextBannerAdView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextBannerAdView(context, attrs, defStyleAttr), View.OnClickListener {
    override val hidePolicy = TextBannerAdView.HidePolicy.CLOSE
    private val defaultCloseDrawable = ContextCompat.getDrawable(context, R.drawable.ic_outer_banner_close)
    private var defaultLinkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_outer_banner_link)
    private var defaultTextColor = Color.parseColor("#dddddd")

    private val adBtnBannerCloseOuterButton by lazy { findViewById<ImageView>(R.id.adBtnBannerCloseOuter) }
    private val adLinkOuterButton by lazy { findViewById<ImageView>(R.id.adLinkOuter) }
    private val adTextOuterBody by lazy { findViewById<TextView>(R.id.adTextOuter) }
    private val adClickOuterLayout by lazy { findViewById<View>(R.id.adClickOuter) }

    init {
        // Inflate before touching the lazy view lookups, because findViewById only finds children
        // that already exist.
        LayoutInflater.from(context).inflate(R.layout.outer_text_banner_ad_view, this)
        val attrs = context.obtainStyledAttributes(attrs, R.styleable.OuterTextBannerAdView)
        // A close drawable from the superclass wins, otherwise the bundled default is used.
        adBtnBannerCloseOuterButton.setImageDrawable(closeButtonDrawable
                                                             ?: defaultCloseDrawable)
        adLinkOuterButton.setImageDrawable(linkButtonDrawable ?: defaultLinkDrawable)
        // The styleable textColor overrides the default grey body color.
        adTextOuterBody.setTextColor(attrs.getColor(R.styleable.OuterTextBannerAdView_textColor, defaultTextColor))
        attrs.recycle()
        // Stays GONE until markPreempted makes it visible.
        visibility = View.GONE
    }

    // 누르는 동안 반투명하게 표시하고, 손을 떼거나 영역을 벗어나면 원래대로 되돌린다
    private val pressEffectedTouchListener: (View, MotionEvent) -> Boolean = { v, event ->
        when (event.action) {
            // Returning false below leaves the event unconsumed, so the click listener still fires
            // after this alpha feedback.
            MotionEvent.ACTION_DOWN -> v.alpha = 0.5f
            // Dragging outside the view restores full alpha even though the finger is still down.
            MotionEvent.ACTION_MOVE -> if (!v.isInbound(event.x.toInt(), event.y.toInt())) v.alpha = 1.0f
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1.0f
        }
        false
    }

    override fun onClick(view: View?) {
        // Clicks are ignored while no ui context is attached.
        uiContext ?: return
        when (view) {
            adClickOuterLayout -> handleClick()
            adBtnBannerCloseOuterButton -> close()
            else -> Unit
        }
    }

    override fun show(animate: Boolean) {
        Logger.error(TAG, "show: title = ${uiContext?.adContext?.meta?.extraInfo} visibility = $visibility")
        super.show(animate)
        // A null extraInfo2 leaves the body text empty.
        adTextOuterBody.text = uiContext?.adContext?.meta?.extraInfo
        adClickOuterLayout.visibility = View.VISIBLE
        adBtnBannerCloseOuterButton.visibility = View.VISIBLE
    }


    override fun onAttach(uiContext: PrismUiContext) {
        super.onAttach(uiContext)
        adClickOuterLayout.setOnClickListener(this)
        adClickOuterLayout.setOnTouchListener(pressEffectedTouchListener)
        adBtnBannerCloseOuterButton.setOnClickListener(this)
    }

    /**
     * Listeners are removed before super so no click can reach a detached component.
     */
    override fun onDetach(uiContext: PrismUiContext) {
        adClickOuterLayout.setOnClickListener(null)
        adClickOuterLayout.setOnTouchListener(null)
        adBtnBannerCloseOuterButton.setOnClickListener(null)
        super.onDetach(uiContext)
    }

    override fun markPreempted() {
        Logger.error(TAG, "open:")
        // Visibility must be VISIBLE before showBanner, because init left the view GONE.
        visibility = View.VISIBLE
        show()
    }

    override fun onRestore() {
        Logger.error(TAG, "restore : state - $state")
        // OPENED is reopened, while FOLDED and CLOSED both end closed. Other states keep the
        // current view.
        when (state) {
            TextAdState.OPENED -> {
                Logger.error(TAG, "restore : opened")
                markPreempted()
            }
            TextAdState.FOLDED, TextAdState.CLOSED -> {
                Logger.error(TAG, "restore : folded or closed")
                close()
            }
            else -> {
                // 동작 안함
            }

        }
    }

    override fun hide() {
        Logger.error(TAG, "clear:")
        super.hide()
        // Clears the body so stale ad text is not shown on the next show.
        adTextOuterBody.text = ""
    }

    override fun close() {
        Logger.error(TAG, "close:")
        super.close()
    }

    /**
     * Showable only with an attached context and a volume below 1.0. For example, 0.5 shows and
     * 1.0 does not.
     */
    override fun isAdShowable(uiContext: PrismUiContext?): Boolean {
        return uiContext?.let {
            val vol = uiContext.volume.peekValue.toFloat()
            if (vol.toBigDecimal() >= 1.0f.toBigDecimal()) {
                return false
            }
            return true
        } ?: false
    }

    private companion object {
        const val TAG = "OuterTextBannerAdView"
    }

}
