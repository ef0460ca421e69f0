package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewTitleBarBinding
import com.naver.vapp.shared.extension.dpToPxInt

/**
 * Title bar.
 * This class is one view aware of app bar elevation.
 */
class TitleBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes),
    TitleElevationListener {
    private val binding: ViewTitleBarBinding

    init {
        binding = DataBindingUtil.inflate<ViewTitleBarBinding>(LayoutInflater.from(context), R.layout.view_title_bar, this, true)
        // The title auto-sizes from 10dp to 18dp in steps of 1px. Sizes are converted to px first
        // because the unit given is COMPLEX_UNIT_PX.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.title, 10.dpToPxInt(),18.dpToPxInt(), 1, TypedValue.COMPLEX_UNIT_PX)
    }

    override fun createScrollListener(appBarLayout: AppBarLayout): RecyclerView.OnScrollListener {
        return TitleElevationListener.Builder.createScrollListener(appBarLayout)
    }

    fun getBackButton(): View {
        return binding.back
    }

    fun getCloseButton(): View {
        return binding.close
    }

    fun getButton(): TextView {
        return binding.button
    }

    fun setButtonText(@StringRes resId: Int, listener: View.OnClickListener?) {
        showButton(context.getString(resId), listener)
    }

    fun showButton(name: String, listener: View.OnClickListener?) {
        binding.button.text = name
        binding.button.visibility = View.VISIBLE
        // Shows the button and hides the close control; both share rightHolder.
        binding.rightHolder.visibility = View.VISIBLE
        binding.close.visibility = View.GONE
        binding.button.setOnClickListener(listener)
    }

    fun showCloseButton(listener: View.OnClickListener?) {
        binding.close.visibility = View.VISIBLE
        binding.rightHolder.visibility = View.VISIBLE
        binding.button.visibility = View.GONE
        binding.close.setOnClickListener(listener)
    }

    /**
     * The title gets equal padding on both sides, from the wider of the back button or the right
     * holder. This keeps it centred. Example: back 48px, right 72px gives 72px each side.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measured widths are read only after super.onMeasure has measured the children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val leftWidth = binding.back.measuredWidth
        val rightWidth = binding.rightHolder.measuredWidth
        if (rightWidth > leftWidth) {
            // Setting padding during measure may call for another layout pass.
            binding.title.setPadding(rightWidth, 0, rightWidth, 0)
        } else {
            binding.title.setPadding(leftWidth, 0, leftWidth, 0)
        }
    }

    fun setBackBtnClickListener(listener: android.view.View.OnClickListener?) {
        binding.back.setOnClickListener(listener)
    }

    fun setBackButtonImage(@DrawableRes resId: Int) {
        binding.back.setImageResource(resId)
    }

    fun setTitle(@StringRes resId: Int) {
        setTitle(context.getString(resId))
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
