package com.naver.zentemex.ui.component

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.StreamType
import com.naver.zentemex.ui.VideoFinishBehavior
import com.naver.zentemex.ui.extensions.setTextIfChanged

/**
 * 팝업 타이틀 텍스트뷰
 */
class PopupTitleTextView : AppCompatTextView, ZenteMexUi {
    private var uiContext: PrismUiContext? = null

    override fun onAttach(uiContext: PrismUiContext) {
        this.uiContext = uiContext

        // Each new title is shown as it arrives, even while an ad is playing.
        uiContext.title.subscribe {
            setTextIfChanged(it)
        }

        // During an ad the title is replaced by a fixed ad label. Returning to CONTENT restores
        // the current title value, because the title subscription fires only when the title itself
        // changes.
        uiContext.streamType.subscribe { streamType ->
            setTextIfChanged(
                when (streamType) {
                    StreamType.CONTENT -> uiContext.title.value
                    StreamType.OUT_STREAM_AD, StreamType.AD -> "광고 재생 중"
                }
            )
        }

        // Only NEXT_VIDEO changes the text, to the upcoming video's title. Other finish behaviors
        // leave the current text in place.
        uiContext.finishBehavior.subscribe { finishBehavior ->
            when (finishBehavior) {
                VideoFinishBehavior.NEXT_VIDEO -> setTextIfChanged(uiContext.nextVideo.value.title)
                else -> {
                    // no-op
                }
            }
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        this.uiContext = null
    }

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
