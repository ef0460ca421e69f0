package tv.vlive.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.naver.vapp.R

/***
 * constraintLayout with rectangle background
 */
class RoundedRectangleLayout@JvmOverloads constructor(
        context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attr, defStyleAttr) {

    /**
     * One drawable instance is kept so later colour changes update the same background; it is
     * force-unwrapped and cast to GradientDrawable, so the resource must be a shape drawable.
     */
    private val rectangleDrawable = ContextCompat.getDrawable(context, R.drawable.rounded_rectangle)!!.mutate()

    init {
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.RoundedRectangleLayout, defStyleAttr, 0)
        // indices into R.styleable.RoundedRectangleLayout
        val bgColor = typedArray.getColor(0,
                ContextCompat.getColor(context, android.R.color.white))
        // Radius defaults to 0, giving square corners when unset.
        val radius = typedArray.getDimension(1, 0f)
        // Read values before recycling; the TypedArray must not be used after this.
        typedArray.recycle()

        (rectangleDrawable as GradientDrawable).run {
            cornerRadius = radius
            setColor(bgColor)
        }
        background = rectangleDrawable
    }

    fun setRectangleBgColor(@ColorInt color: Int) {
        (rectangleDrawable as GradientDrawable).setColor(color)
        // Reassigning the background makes the view take up the recoloured drawable.
        background = rectangleDrawable
    }
}
