package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.naver.vapp.R
import com.naver.vapp.databinding.LayoutMultiImage2Binding
import kotlin.jvm.JvmOverloads

class MultiImageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This reuses MultiImageView.ViewModel, so both layouts share the same positional getters and
     * overflow text. Reading this property before setImages throws, because it is lateinit.
     */
    lateinit var viewModel: MultiImageView.ViewModel
    val binding: LayoutMultiImage2Binding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_multi_image_2, this, true)

    fun setImages(images: List<Pair<String, Int>>) {
        viewModel = MultiImageView.ViewModel(images)
        binding.viewModel = viewModel
    }
}
