package com.naver.zentemex.ui.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.naver.zentemex.ui.ZenteMexUi
import com.naver.zentemex.ui.PrismUiContext
import com.naver.zentemex.ui.R

/**
 * 이미지 태그가 있고, 속성값이 변경되면 변경된 속성값에 맞춰 변경되는 뷰
 */
open class ReactiveImageButton : AppCompatImageButton, ZenteMexUi {
    /**
     * Both drawables come from XML attributes and stay null when those attributes are absent.
     */
    private var idleDrawable: Drawable? = null
    private var activeDrawable: Drawable? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.ReactiveImageButton)
            .apply {
                idleDrawable = getDrawable(R.styleable.ReactiveImageButton_idleDrawable)
                activeDrawable = getDrawable(R.styleable.ReactiveImageButton_activeDrawable)
                recycle()
            }
    }

    override fun onAttach(uiContext: PrismUiContext) {
        uiContext.volume.subscribe {
            // Both drawables must be set. Otherwise volume changes leave the current image as it
            // is.
            if (activeDrawable == null || idleDrawable == null) return@subscribe
            // Volume at 1.0 or above shows the active image. Anything lower, for example 0.5 or 0,
            // shows the idle image.
            val drawable = if (it >= 1f) {
                activeDrawable
            } else {
                idleDrawable
            }
            setImageDrawable(drawable)
        }
    }

    override fun onDetach(uiContext: PrismUiContext) {
        // no-op
    }
}
