package com.naver.vapp.ui.playback.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.naver.vapp.R
import com.naver.vapp.databinding.ViewPlaybackInfoBinding
import com.naver.vapp.ui.playback.viewmodel.PlaybackInfoViewModel

/**
 * Video info panel of the playback screen (title, channel, counts, notice). It holds the
 * view_playback_info binding and hands the view models set on it to that binding.
 */
class PlaybackInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Lines a collapsed notice description shows before it is cut with an ellipsis.
         */
        private const val COLLAPSED_MAX_LINES = 1

        @JvmStatic
        @BindingAdapter("noticeDescExpanded")
        fun setNoticeDescExpanded(view: TextView, expanded: Boolean) {
            setExpanded(view, expanded)
        }

        @JvmStatic
        @BindingAdapter("descExpanded")
        fun setDescExpanded(view: TextView, expanded: Boolean) {
            setExpanded(view, expanded)
        }

        private fun setExpanded(view: TextView, expanded: Boolean) {
            if (expanded) {
                view.maxLines = Int.MAX_VALUE
                view.ellipsize = null
            } else {
                view.maxLines = COLLAPSED_MAX_LINES
                view.ellipsize = TextUtils.TruncateAt.END
            }
        }
    }

    private val binding = DataBindingUtil.inflate<ViewPlaybackInfoBinding>(
        LayoutInflater.from(context), R.layout.view_playback_info, this, true
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The live data in the inner binding follow the lifecycle of the screen holding this view.
        binding.lifecycleOwner = findViewTreeLifecycleOwner()
    }

    fun setViewModel(viewModel: PlaybackInfoViewModel?) {
        binding.playbackInfoViewModel = viewModel
    }

    fun setCountBarViewModel(viewModel: CountBarViewModel?) {
        binding.countBarViewModel = viewModel
    }

    fun setBadgeViewModel(viewModel: BadgeViewModel?) {
        binding.badgeViewModel = viewModel
    }
}
