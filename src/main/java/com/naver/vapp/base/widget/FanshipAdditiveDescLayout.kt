package com.naver.vapp.base.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutDescBinding
import com.naver.vapp.shared.extension.bindingInflate

/**
 * Custom Fanship Item Additive Description Layout
 */
class FanshipAdditiveDescLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {

    private val title: String
    private val icon: Drawable?

    private var folded = true
    /**
     * Inflated and attached here, before init runs, so the init block can already fill in the
     * title and icon.
     */
    private val binding = bindingInflate(R.layout.B9, true) as LayoutDescBinding

    init {
        // Attribute 1 is the title and 0 is the icon, and each falls back to a resource default
        // when not set. The typed array is recycled only after both are read.
        context.obtainStyledAttributes(attrs, R.styleable.Ri).apply {
            title = getString(1) ?: context.getString(R.string.ft)
            icon = getDrawable(0) ?: AppCompatResources.getDrawable(context, R.drawable.hl)
            recycle()
        }

        binding.tvDescTitle.text = title
        binding.descImage.setImageDrawable(icon)

        // The whole layout is the click target, and each tap toggles the description container.
        setOnClickListener {
            foldFancastDesc()
        }
    }

    var onFold: ((Boolean) -> Unit)? = null

    private fun foldFancastDesc() {
        if (folded) {
            binding.layoutDescContainer.visibility = View.VISIBLE
            binding.foldImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.f6))
        } else {
            binding.layoutDescContainer.visibility = View.GONE
            binding.foldImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.T3))
        }
        // The flag flips after the views are updated, so onFold gets the new state: true means the
        // container was just hidden.
        folded = !folded
        onFold?.invoke(folded)
    }

    fun addDescView(child: View) {
        binding.layoutDescContainer.addView(child)
    }

    fun clearDescViews() {
        binding.layoutDescContainer.removeAllViews()
        // Only the flag is reset here. The container's visibility and the fold icon stay as they
        // were.
        folded = true
    }

    /**
     * Returns the number of child views in the description container, not a character count.
     */
    fun getTextCount(): Int {
        return binding.layoutDescContainer.childCount
    }

    fun setFoldStatus(folded: Boolean) {
        this.folded = folded
        if ((binding.layoutDescContainer.visibility == View.VISIBLE) != folded) return
        if (!folded) {
            binding.layoutDescContainer.visibility = View.VISIBLE
            binding.foldImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.f6))
        } else {
            binding.layoutDescContainer.visibility = View.GONE
            binding.foldImage.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.T3))
        }
    }
}
