package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.extensions.setTextIfChanged
import com.naver.zentemex.ui.listener.UiEventListener
import com.naver.zentemex.ui.utils.MediaTimeFormatter

class LivePositionTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr), ZenteMexUi, UiEventListener {

    private var uiContext: PrismUiContext? = null

    @ColorInt
    private var textColor = ContextCompat.getColor(context, StreamType.CONTENT.primaryColor)

    private val timeFormatter = MediaTimeFormatter()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.LivePositionTextView).let {
            // The styled textColor attribute overrides the default content stream color; the array
            // must be recycled after reading.
            textColor = it.getColor(R.styleable.LivePositionTextView_textColor, textColor)
            it.recycle()
        }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext
        uiContext.lowLatency.subscribe {
            // Visible only for low-latency streams, otherwise removed from layout.
            visibility = if (!it) View.GONE else View.VISIBLE
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    override fun onPlaybackProgress(currentPosition: Long, duration: Long) {
        // Before preparation the text keeps its last value instead of showing a zero time.
        if (uiContext?.player?.isPrepared != true) {
            return
        }
        // Shows the player's available duration rather than the reported position; the progress
        // arguments are ignored.
        this.setTextIfChanged(timeFormatter.formatPlaybackTime(uiContext?.player?.availableDuration ?: 0L))
    }
}
