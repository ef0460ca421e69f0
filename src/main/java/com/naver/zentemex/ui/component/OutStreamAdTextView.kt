package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.VideoFinishBehavior

class OutStreamAdTextView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attributes, defStyleAttr), ZenteMexUi {
    init {
        setTextSize(16f)
        setTextColor(Color.parseColor("#9e9ea8"))
    }

    override fun onAttach(uiContext: PrismUiContext) {

        // Shown only while the current stream is an out-stream ad; every other stream type hides
        // it.
        uiContext.streamType.subscribe {
            visibility = when (it) {
                StreamType.OUT_STREAM_AD -> VISIBLE
                else -> GONE
            }
        }

        // When playback finishes, visibility is re-derived. Behaviors other than NEXT_VIDEO and
        // REPLAY_VIEW leave it as it is.
        uiContext.finishBehavior.subscribe {
            when (it) {
                // For NEXT_VIDEO the label follows whether the upcoming video is flagged as an
                // out-stream ad, not the one just played.
                VideoFinishBehavior.NEXT_VIDEO -> visibility = if (uiContext.nextVideo.value.isOutStreamAd) {
                    VISIBLE
                } else {
                    GONE
                }
                VideoFinishBehavior.REPLAY_VIEW -> visibility = if (uiContext.streamType.value != StreamType.OUT_STREAM_AD) {
                    GONE
                } else {
                    VISIBLE
                }
                else -> {
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A found view is cached by id; a null lookup is not stored, so it is searched again on
        // the next call.
        return viewCache!![id] ?: run { findViewById<View>(id)?.also { viewCache!![id] = it } }
    }
}
