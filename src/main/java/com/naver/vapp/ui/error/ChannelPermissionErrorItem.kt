package com.naver.vapp.ui.error

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.contextOf
import com.naver.vapp.databinding.FragmentChannelPermissionBinding
import com.xwray.groupie.viewbinding.BindableItem

class ChannelPermissionErrorItem(
    val channelCode: String,
    val channelName: String,
    private val joinBtnClickListener: (code: String, name: String) -> Unit
) : BindableItem<FragmentChannelPermissionBinding>() {

    /**
     * Highlights the first occurrence of the channel name across the title and join line together.
     */
    private fun buildJoinText(context: Context): Spanned {
        val title = context.getString(R.string.vK)
        val joinInfo = context.getString(R.string.qn).format(channelName)
        val fullText = listOf(title, joinInfo).joinToString(separator = "\n")
        // If the title text itself contains the name, that earlier occurrence is coloured instead
        // of the one in the join line.
        val startIndex = fullText.indexOf(channelName)
        // With an empty name, start and end are both 0, giving an empty span at the start. If the
        // name is not found, startIndex is -1 and setSpan throws.
        val endIndex = startIndex + channelName.length
        return SpannableStringBuilder(fullText).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.Vj)),
                startIndex,
                endIndex,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    override fun bind(binding: FragmentChannelPermissionBinding, position: Int) {
        binding.tvJoin.text = buildJoinText(binding.contextOf())
        binding.btnJoinChannel.setOnClickListener {
            joinBtnClickListener.invoke(channelCode, channelName)
        }
        // Flushes data binding now so the recycled view shows this item's text at once.
        binding.executePendingBindings()
    }

    override fun getLayout(): Int {
        return R.layout.F1
    }

    override fun initializeViewBinding(view: View): FragmentChannelPermissionBinding {
        return FragmentChannelPermissionBinding.bind(view)
    }
}
