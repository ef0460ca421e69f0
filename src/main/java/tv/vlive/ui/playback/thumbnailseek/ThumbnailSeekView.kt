package tv.vlive.ui.playback.thumbnailseek

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewThumbnailSeekBinding

/**
 * Shows one tile of a sprite sheet and its time label while the user drags the playback time bar.
 */
class ThumbnailSeekView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewThumbnailSeekBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_thumbnail_seek, this, true
    )

    init {
        // MATRIX scale type is required, otherwise the imageMatrix set after loading is ignored.
        findViewById<ImageView>(R.id.thumbnailImageView).scaleType = ImageView.ScaleType.MATRIX
    }

    fun setTimeText(timeString: String) {
        binding.durationTextView.text = timeString
    }

    fun loadThumbnail(uri: Uri, drawableRectF: RectF) {
        Glide.with(context.applicationContext)
                .load(uri)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Built when the image arrives so the box width and height come from the
                        // current layout, including any constrainSize call made meanwhile.
                        val finalImageMatrix = computeMatrix(drawableRectF)
                        findViewById<ImageView>(R.id.thumbnailImageView).setImageDrawable(resource)
                        findViewById<ImageView>(R.id.thumbnailImageView).imageMatrix = finalImageMatrix
                    }
                })
    }

    private fun computeMatrix(drawableRect: RectF): Matrix {
        val fWidth = binding.thumbnailImageView.width.toFloat()
        val fHeight = binding.thumbnailImageView.height.toFloat()
        val boxRect = RectF(0f, 0f, fWidth, fHeight)
        val finalImageView = Matrix()
        finalImageView.reset()
        // FILL maps the tile rectangle onto the whole box, so only that tile of the sheet is
        // visible; e.g. tile (160,90)-(320,180) into a 160x90 box becomes a translate of
        // (-160,-90) at scale 1.
        finalImageView.setRectToRect(drawableRect, boxRect, Matrix.ScaleToFit.FILL)
        return finalImageView
    }

    /**
     * Sizes are in pixels and apply to the thumbnail box, not to this view.
     */
    fun constrainSize(width: Int, height: Int) {
        val set = ConstraintSet()
        set.clone(this)
        set.constrainWidth(binding.thumbnailImageView.id, width)
        set.constrainHeight(binding.thumbnailImageView.id, height)
        set.applyTo(this)
    }
}
