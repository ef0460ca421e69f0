package com.naver.vapp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.naver.support.util.DimensionUtils
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutMultiImageBinding
import com.navercorp.vlive.uisupport.extensions.generateViewId
import kotlin.annotation.AnnotationRetention

class MultiImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {
    companion object {
        private const val MAX_VISIBLE_COUNT = 3

        const val TYPE_IMAGE = 0
        const val TYPE_VIDEO = 1
        const val TYPE_GIF = 2

        @BindingAdapter("ratio")
        @JvmStatic
        fun setRatio(view: View, ratio: String) {
            val params = view.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                params.dimensionRatio = ratio
                view.requestLayout()
            }
        }

        // Shows or hides a GIF badge pinned to the bottom-left corner of the image; the badge is kept in the image's tag.
        @BindingAdapter("animatedGif")
        @JvmStatic
        fun setAnimatedGif(view: ImageView, show: Boolean) {
            // The badge is positioned with ConstraintSet, so nothing is done for images not laid
            // out by a ConstraintLayout.
            if (view.layoutParams !is ConstraintLayout.LayoutParams) return

            // The badge is cached under the image's own id as tag key. The image therefore needs a
            // valid id, which the constraints below also rely on.
            var indicator = view.getTag(view.id) as? View
            if (!show) {
                indicator?.visibility = View.GONE
            } else {
                // The badge is added as a sibling, so the parent must be a ConstraintLayout or
                // this cast throws.
                val parent = view.parent as ConstraintLayout
                if (indicator == null) {
                    indicator = ImageView(view.context)
                    (indicator as ImageView).setImageDrawable(ContextCompat.getDrawable(indicator.context, R.drawable.post_gif))
                    indicator.layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    indicator.id = generateViewId()
                    parent.addView(indicator)
                    view.setTag(view.id, indicator)
                } else {
                    indicator.visibility = View.VISIBLE
                }
                // The badge sits 7dp in from the image's left and bottom edges.
                val margin = DimensionUtils.dpToPx(view.context, 7.0f)
                // Cloning the parent keeps its current constraints. Only the badge's left and
                // bottom links are replaced, and they are re-applied on every show.
                val constraintSet = ConstraintSet()
                constraintSet.clone(parent)
                constraintSet.connect(indicator.id, ConstraintSet.LEFT, view.id, ConstraintSet.LEFT, margin)
                constraintSet.connect(indicator.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM, margin)
                constraintSet.applyTo(parent)
            }
        }

    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentType

    val binding: LayoutMultiImageBinding
    val imageList = ArrayList<Pair<String, Int/*ContentType*/>>()
    lateinit var viewModel: ViewModel

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_multi_image, this, true)
    }

    fun setImages(images: List<Pair<String, Int/*ContentType*/>>) {
        // Each call builds a fresh ViewModel, replacing the previous list rather than adding to
        // it.
        viewModel = ViewModel(images)
        binding.setViewModel(viewModel)
    }

    class ViewModel(val images: List<Pair<String, Int/*ContentType*/>>) {
        fun getUrlAt(index: Int): String? {
            // Indexes past the end give null instead of throwing, so a layout can ask for a fixed
            // number of slots.
            return if (images.size > index) images[index].first else null
        }

        fun isGifAt(index: Int): Boolean {
            return images.size > index && images[index].second == TYPE_GIF
        }

        val overflowText: String
            get() {
                // Number of images beyond the three shown. For example, 5 images give "+ 2", and 3
                // or fewer give "".
                val diff = images.size - MAX_VISIBLE_COUNT
                return if (diff > 0) "+ $diff" else ""
            }
    }
}
