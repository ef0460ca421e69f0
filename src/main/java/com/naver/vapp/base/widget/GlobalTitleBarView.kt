package com.naver.vapp.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewGlobalTitleBarBinding
import kotlin.jvm.JvmOverloads

class GlobalTitleBarView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
	defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * Inflated with attachToRoot true, so the title bar layout becomes a direct child of this
	 * FrameLayout.
	 */
	private val binding: ViewGlobalTitleBarBinding =
		DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_global_title_bar, this, true)

	fun setTitle(title: String) {
		binding.title.text = title
	}

	fun setTitle(@StringRes resId: Int) {
		setTitle(context.getString(resId))
	}

	/**
	 * A null imageResId keeps whatever icon is already shown, while the click listener and
	 * visibility are still applied on every call.
	 */
	fun setRightButton(@DrawableRes imageResId: Int?, listener: OnClickListener) {
		imageResId?.let {
			binding.rightButton.setImageResource(it)
		}
		binding.rightHolder.setOnClickListener(listener)
		binding.rightHolder.visibility = View.VISIBLE
	}

	/**
	 * The whole rightHolder is hidden, so it no longer receives clicks; setRightButton shows it again.
	 */
	fun hideRightButton() {
		binding.rightHolder.visibility = View.GONE
	}

	fun createElevationListener(appBarLayout: AppBarLayout): RecyclerView.OnScrollListener {
		return TitleElevationListener.Builder.createScrollListener(appBarLayout)
	}
}
