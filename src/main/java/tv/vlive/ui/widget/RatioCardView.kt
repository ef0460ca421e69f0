package tv.vlive.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import androidx.databinding.BindingAdapter
import com.naver.vapp.R
import com.naver.vapp.ui.custom.common.AttrTool

class RatioCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              defStyleAttr: Int = 0) : CardView(context, attrs, defStyleAttr) {

    private var ratio: Float = 0.0f
    private var widthOffset = 0

    companion object {
        @JvmStatic
        @BindingAdapter("ratioWidth", "ratioHeight")
        fun setRatioSize(view: RatioCardView, width: Int, height: Int) {
            if(width != 0){
                // Ratio is stored as height over width, so 16 by 9 gives 0.5625; a zero width is
                // skipped to avoid dividing by zero.
                view.setRatio(height.toFloat()/width)
            }
        }
    }

    init {
        val attrTool = AttrTool(context, attrs, R.styleable.Ratio)

        // indices into R.styleable.Ratio
        val secondary = attrTool.getInt(4, 0)
        val prim = attrTool.getInt(1, 0)
        // With both attributes unset this is 0/0, which is NaN, so no ratio is applied in
        // onMeasure.
        setRatio(prim.toFloat() / secondary.toFloat())
        widthOffset = attrTool.getDimensionPx(3, 0F)
    }

    fun getRatio(): Float {
        return ratio
    }

    fun setRatio(ratio: Float) {
        // Skips requestLayout when the ratio is unchanged, avoiding a needless layout pass.
        if (this.ratio != ratio) {
            this.ratio = ratio
            requestLayout()
        }
    }

    private fun getFullWidth(widthMeasureSpec: Int): Int {
        return try {
            resources.displayMetrics.widthPixels + widthOffset
        } catch (e: Exception) {
            View.MeasureSpec.getSize(widthMeasureSpec)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        var heightMeasureSpec = heightMeasureSpec
        if (ratio > 0) {
            // A nonzero widthOffset ignores the parent's width and sizes against the full screen
            // width plus the offset.
            val measuredWidth: Int = if(widthOffset == 0){
                View.MeasureSpec.getSize(widthMeasureSpec)
            }else{
                getFullWidth(widthMeasureSpec)
            }
            // Height is width times ratio, truncated; 1080 px wide at ratio 0.5625 gives 607 px.
            val measuredHeight = (measuredWidth * ratio).toInt()

            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY)
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
        }else if(ratio.isNaN() && widthOffset != 0){
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(getFullWidth(widthMeasureSpec), View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
