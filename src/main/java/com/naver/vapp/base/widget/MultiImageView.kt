package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutMultiImageBinding
import com.naver.vapp.shared.extension.createViewId
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.DimensionUtils
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class MultiImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var viewModel: ViewModel
    val binding: LayoutMultiImageBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_multi_image, this, true)
    val imageList = ArrayList<Pair<String, Int>>()

    fun setImages(images: List<Pair<String, Int>>) {
        viewModel = ViewModel(images)
        binding.viewModel = viewModel
    }

    @IntDef(TYPE_NONE, TYPE_NORMAL, TYPE_GIF)
    @Retention(AnnotationRetention.SOURCE)
    annotation class ContentType

    companion object {

        const val TYPE_NONE = 0
        const val TYPE_NORMAL = 1
        const val TYPE_GIF = 2

        /**
         * The badge is stored as a tag on the image, keyed by the image's own id, so each image
         * holds at most one badge and rebinding replaces it.
         */
        @JvmStatic
        @BindingAdapter("multiImageType")
        fun setMultiImageType(view: ImageView, @ContentType type: Int) {
            // This works only inside a ConstraintLayout, because the badge is pinned to the image
            // through a ConstraintSet.
            if (view.layoutParams !is ConstraintLayout.LayoutParams) return

            val parentView = view.getTag(view.id) as? View
            // TYPE_NONE hides the existing badge but leaves it attached to the parent.
            if (type == TYPE_NONE) {
                parentView?.let {
                    it.visibility = View.GONE
                }
                return
            }

            // The old badge is removed before the new one is added, so repeated bindings do not
            // stack badges.
            val parent = view.parent as ConstraintLayout
            parentView?.let {
                parent.removeView(it)
            }
            val newParentView = buildImageView(view.context, type)
            parent.addView(newParentView)
            view.setTag(view.id, newParentView)
            // GIF badges sit 5dp in from the bottom-left corner of the image; other badges sit 8dp
            // in.
            val margin = if (type == TYPE_GIF) dpToPxInt(5) else dpToPxInt(8)
            val set = ConstraintSet()
            // The set is cloned after addView so it includes the new badge's id.
            set.clone(parent)
            set.connect(newParentView.id, ConstraintSet.LEFT, view.id, ConstraintSet.LEFT, margin)
            set.connect(newParentView.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM, margin)
            set.applyTo(parent)
        }

        @JvmStatic
        @BindingAdapter("animatedGif")
        fun setAnimatedGif(view: ImageView, show: Boolean) {
            if (view.layoutParams !is ConstraintLayout.LayoutParams) return
            // This uses the same tag slot as multiImageType, so both adapters on one image act on
            // the same badge view.
            val parentView = view.getTag(view.id) as? View
            if (!show) {
                parentView?.let { it.visibility = View.GONE }
                return
            }

            val parent = view.parent as ConstraintLayout
            // The badge is created only on the first call and reused afterwards, then made visible
            // again.
            val gifView = parentView ?: ImageView(view.context).apply {
                setImageDrawable(
                    AppCompatResources.getDrawable(context, R.drawable.ic_gif_badge)
                )
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                id = createViewId()
                parent.addView(this)
                view.setTag(view.id, this)
            }
            gifView.visibility = View.VISIBLE

            val margin = DimensionUtils.dpToPx(view.context, 7f)
            val set = ConstraintSet()
            set.clone(parent)
            set.connect(gifView.id, ConstraintSet.LEFT, view.id, ConstraintSet.LEFT, margin)
            set.connect(gifView.id, ConstraintSet.BOTTOM, view.id, ConstraintSet.BOTTOM, margin)
            set.applyTo(parent)
        }

        @JvmStatic
        @BindingAdapter("ratio")
        fun setRatio(view: View, ratio: String) {
            val params = view.layoutParams
            if (params is ConstraintLayout.LayoutParams) {
                params.apply {
                    dimensionRatio = ratio
                }
                view.requestLayout()
            }

        }

        @JvmStatic
        private fun buildImageView(context: Context, @ContentType type: Int): ImageView {
            // Callers must filter out TYPE_NONE first; otherwise check throws
            // IllegalStateException.
            check(type != TYPE_NONE)

            @DrawableRes val resId = when (type) {
                TYPE_GIF -> {
                    R.drawable.ic_gif_badge
                }
                else -> {
                    R.drawable.ic_multi_image_badge
                }
            }

            return ImageView(context).apply {
                setImageDrawable(
                    AppCompatResources.getDrawable(context, resId)
                )
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                id = createViewId()
            }
        }
    }

    /**
     * The getters return null or false past the end of the list, so the layout can bind fixed slot
     * positions without checking the size.
     */
    class ViewModel(
        val images: List<Pair<String, Int>>
    ) {

        private val maxVisibleCount = 3

        fun getImageUrl(position: Int): String? {
            return if (images.size > position) {
                images[position].first
            } else {
                null
            }
        }

        fun getImageType(position: Int): Int? {
            return if (images.size > position) {
                images[position].second
            } else {
                null
            }
        }

        /**
         * For example, 5 images give "+ 2", and 3 or fewer give an empty string.
         */
        fun getOverflowText(): String {
            val overflowCount = images.size - maxVisibleCount
            return if (overflowCount > 0) {
                "+ $overflowCount"
            } else {
                ""
            }
        }

        fun isGifAt(position: Int): Boolean {
            return images.size > position && images[position].second == TYPE_GIF
        }
    }
}
