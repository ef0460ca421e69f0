package com.naver.zentemex.ui.component

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.naver.zentemex.player.EventListener
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.cast.CastEvent
import com.naver.zentemex.player.cast.CastOn
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.listener.UiEventListener

import java.util.HashMap
import com.naver.zentemex.ui.utils.dpToPx

/**
 * Subtitle text view at bottom
 */
open class SimpleSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ZenteMexUi, EventListener, UiEventListener {

    val subtitleTextView = AppCompatTextView(context)

    init {
        with(subtitleTextView) {
            val paddingHorizontal = resources.displayMetrics.dpToPx(6F)
            val paddingVertical = resources.displayMetrics.dpToPx(4F)
            alpha = 0.9F
            setTextColor(Color.WHITE)
            textSize = 12F
            setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            // The text sits on a mostly opaque black box so that it stays readable over bright
            // video.
            setBackgroundColor(Color.parseColor("#CC000000"))
            setLineSpacing(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4F,
                    resources.displayMetrics
                ), 1F
            )
            gravity = Gravity.CENTER
        }
        addView(subtitleTextView, LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
    }

    private var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // Applies orientation-dependent text size and margins on attach, because
        // onConfigurationChanged only fires on later changes.
        applyOrientation(resources.configuration.orientation)

        uiContext.playerState.subscribe { playbackState ->
            if (playbackState == ZenteMex.State.LOADING) {
                // Hides the subtitle while loading so that a stale cue from the previous content
                // is not shown; the next non-blank cue makes it visible again.
                visibility = View.GONE
            }
        }
        uiContext.castEvent.subscribe { event ->
            if (event is CastEvent.Selected) {
                // Selecting a cast device clears the local subtitle, because cues are no longer
                // shown on this screen.
                setCueText("")
            }
        }
        // Also clears the subtitle when a cast session is already connected at attach time, since
        // no Selected event would arrive for it.
        if (CastOn.isConnected) {
            setCueText("")
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        visibility = View.GONE
        this.uiContext = null
    }

    override fun onCueText(text: String) {
        setCueText(text)
    }

    open fun clearViewCache() {
        viewCacheMap?.clear()
    }

    private var viewCacheMap: HashMap<Int, View>? = null

    open fun findCachedView(@IdRes id: Int): View? {
        // The cache map is created lazily on first lookup. A null result from findViewById is
        // cached too, but it is looked up again on the next call because null is treated as a
        // miss.
        val target: HashMap<Int, View> = viewCacheMap ?: HashMap<Int, View>().apply {
            viewCacheMap = this
        }
        var view = target[id]
        if (view == null) {
            view = findViewById<View>(id)
            target[id] = view
        }
        return view
    }

    /**
     * Sets the text, then derives visibility from it, so empty or whitespace-only cue text always
     * hides the view instead of leaving an empty dark box on screen.
     */
    fun setCueText(text: String) {
        subtitleTextView.text = text
        if (text.isBlank()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
    }

    fun applyOrientation(orientation: Int) {
        subtitleTextView.textSize = if (orientation == Configuration.ORIENTATION_LANDSCAPE) 18F else 12F
        subtitleTextView.setLineSpacing(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) 6F else 4F,
                resources.displayMetrics
            ), 1F
        )
        val layoutParams = layoutParams
        // In landscape this gives 20dp side and 16dp bottom margins; in portrait, 10dp and 11dp.
        // The px values depend on density.
        val hor = resources.displayMetrics.dpToPx(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 20F else 10F)
        val vert = resources.displayMetrics.dpToPx(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 16F else 11F)
        // Margins are set only for these four parent types. For any other parent layout, or with
        // no parent yet, the params are passed back unchanged.
        when (layoutParams) {
            is LinearLayout.LayoutParams -> {
                layoutParams.bottomMargin = vert
                layoutParams.leftMargin = hor
                layoutParams.rightMargin = hor
            }
            is RelativeLayout.LayoutParams -> {
                layoutParams.bottomMargin = vert
                layoutParams.leftMargin = hor
                layoutParams.rightMargin = hor
            }
            is FrameLayout.LayoutParams -> {
                layoutParams.bottomMargin = vert
                layoutParams.leftMargin = hor
                layoutParams.rightMargin = hor
            }
            is ConstraintLayout.LayoutParams -> {
                layoutParams.bottomMargin = vert
                layoutParams.leftMargin = hor
                layoutParams.rightMargin = hor
            }
        }
        // Passes the params back to the view so the new margins trigger a layout pass.
        setLayoutParams(layoutParams)
    }


    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // A null configuration falls back to portrait sizing.
        applyOrientation(newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT)
    }
}
