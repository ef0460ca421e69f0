package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.naver.zentemex.player.ZenteMex
import com.naver.zentemex.player.seekToDefault
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.combineSubscribe
import com.naver.zentemex.ui.listener.UiEventListener

/**
 * Badge shown only while an ad is attached to content playback; clicking it jumps a seekable,
 * non-low-latency stream to its live edge.
 */
class MediaTypeBadge @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), ZenteMexUi, UiEventListener {

    private var contentDrawable: Drawable? = null
    private var resumeOnClick = false
    private var uiContext: PrismUiContext? = null

    init {
        // Default image, replaced by the styled attribute if present and later by the subtitle and
        // volume subscription once attached.
        contentDrawable = ContextCompat.getDrawable(context, R.drawable.s2)
        isClickable = true
        context.obtainStyledAttributes(attrs, R.styleable.ck).apply {
            if (hasValue(R.styleable.ck_contentDrawable)) {
                contentDrawable = getDrawable(R.styleable.ck_contentDrawable)
            }
            // When true, a click that seeks to the end also resumes playback if the player was
            // paused.
            resumeOnClick = getBoolean(R.styleable.ck_resumeOnClick, resumeOnClick)
        }.recycle()
    }

    /**
     * Loading leaves the current image untouched, so the loading drawable set by the stream-type
     * subscription stays visible.
     */
    private fun updateDrawable() {
        // LOADING
        if (uiContext?.loading?.value == true) return
        // AD
        if (uiContext?.hasAd?.value == true && uiContext?.streamType?.value == StreamType.CONTENT) {
            setDrawable(contentDrawable)
            return
        }
        // None
        setDrawable(Int.MIN_VALUE)
    }

    private fun updateSelected() {
        // A null context counts as selected, since null != false is true.
        isSelected = uiContext?.isLowLatencyActive() != false
    }

    // Int.MIN_VALUE hides the badge
    private fun setDrawable(drawableId: Int) {
        if (drawableId != Int.MIN_VALUE) {
            visibility = View.VISIBLE
            setImageDrawable(ContextCompat.getDrawable(context, drawableId))
        } else {
            visibility = View.GONE
        }
    }

    /**
     * A null drawable hides the badge instead of clearing the image.
     */
    private fun setDrawable(drawable: Drawable?) {
        if (drawable != null) {
            visibility = View.VISIBLE
            setImageDrawable(drawable)
        } else {
            visibility = View.GONE
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        isSelected = uiContext.isLowLatencyActive()
        uiContext.playerState.subscribe(false) {
            when (it) {
                ZenteMex.State.ERROR -> {
                    // Only ERROR changes visibility here; leaving ERROR does not restore it, so
                    // the next hasAd, stream-type or loading change must do that.
                    visibility = View.GONE
                }
                else -> {

                }
            }
        }
        uiContext.hasAd.subscribe(false) {
            updateDrawable()
        }
        uiContext.castSeekable.subscribe(false) {
            updateSelected()
        }
        // With an ad present this only toggles visibility and keeps the current image; without
        // one, loading shows the loading drawable and otherwise hides the badge.
        uiContext.streamType.combineSubscribe(uiContext.loading) { (first, second) ->
            if (uiContext.hasAd.value == true) {
                visibility = if (first == StreamType.CONTENT) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else if (second == true) {
                setDrawable(R.drawable.o1)
            } else {
                setDrawable(Int.MIN_VALUE)
            }
        }
        // Volume must be at least 1f and a subtitle non-empty for the alternate image, e.g. volume
        // 0.5f keeps the default one.
        uiContext.subtitle.combineSubscribe(uiContext.volume) { (subtitle, volume) ->
            contentDrawable = ContextCompat.getDrawable(context,
                    if (subtitle.isNotEmpty() && volume >= 1f) R.drawable.k4 else R.drawable.f4)
            updateDrawable()
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onPlaybackProgress(currentPosition: Long, duration: Long) {
        updateSelected()
    }

    override fun performClick(): Boolean {
        val uiContext = uiContext
        // Seeks only when an ad is present, low latency is off and casting allows seeking.
        if (uiContext?.hasAd?.value == true
                && uiContext?.isLowLatencyActive() == false
                && uiContext?.castSeekable?.value == true) {
            uiContext.player?.seekToDefault()
            if (resumeOnClick && uiContext?.playerState?.value == ZenteMex.State.PAUSED) {
                uiContext?.player?.play()
            }
        }
        return super.performClick()
    }
}
