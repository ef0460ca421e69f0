package com.naver.zentemex.ui.pip.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.zentemex.live.LiveStatus
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext

/**
 * 라이브가 중지되거나 종료되면 노출되는 오버레이 레이아웃
 */
open class PipLiveOverlayLayout : ConstraintLayout, ZenteMexUi {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attributes: AttributeSet?) : this(context, attributes, 0)

    constructor(context: Context, attributes: AttributeSet?, defStyleAttr: Int) : super(context, attributes, defStyleAttr)

    override fun onAttach(uiContext: PrismUiContext) {
        uiContext.liveStatus.subscribe { liveStatus ->
            visibility = when(liveStatus.liveStatus) {
                LiveStatus.STOPPED,
                LiveStatus.ENDED ->
                    View.VISIBLE
                else ->
                    View.GONE
            }
        }
    }

    /**
     * Nothing to release, since the view keeps no reference to the context.
     */
    override fun onDetach(uiContext: PrismUiContext) = Unit
}
