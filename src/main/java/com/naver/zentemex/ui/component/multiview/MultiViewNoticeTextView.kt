package com.naver.zentemex.ui.component.multiview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.naver.zentemex.ui.R
import com.naver.zentemex.ui.extensions.fadeTo
import com.naver.zentemex.ui.listener.UiEventListener

open class MultiViewNoticeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr), UiEventListener {

    override fun onMultiViewLayoutChanged(type: MultiViewLayout.Type) {
        val message = when(type) {
            MultiViewLayout.Type.LIST -> {
                ""
            }
            MultiViewLayout.Type.GRID -> {
                context.getString(R.string.multi_view_grid_notice)
            }
        }
        text = message
        // Reset to transparent on every change, so switching to LIST, whose message is empty,
        // leaves the notice hidden.
        alpha = 0f
        // Only the GRID notice fades in, then out.
        if (text.isNotEmpty()) {
            fadeTo(1f)
            // fade the notice out again after three seconds
            postDelayed({ fadeTo(0f) }, 3000)
        }
    }
}
