package com.naver.vapp.ui.error

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.naver.vapp.R
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentChannelPermissionBinding
import com.naver.vapp.model.board.Board
import com.naver.vapp.model.channelhome.ChannelInfo
import com.naver.vapp.ui.playback.PlaybackContext

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Takes the error from navigation args, extracts channel and board data once in onCreate, and
 * colors the board's read label inside the message.
 */
@AndroidEntryPoint
class MemberLevelExceptionFragment : Hilt_MemberLevelExceptionFragment(R.layout.fragment_channel_permission) {
    @Inject
    lateinit var pc: PlaybackContext

    private val args: MemberLevelExceptionFragmentArgs by navArgs()

    private var message: String = ""

    private var channelName: String = ""

    private var channelCode: String = ""

    private var readAllowedLabel: String = ""

    /**
     * Colors only the first occurrence of targetText; if it is absent, indexOf gives -1 and
     * nothing is colored.
     */
    private fun applayHighlight(
        builder: SpannableStringBuilder,
        originText: String,
        targetText: String,
        highlightColor: Int
    ) {
        val start = originText.indexOf(targetText)
        val end = start + targetText.length
        // An empty targetText gives start 0 and end 0, which passes the check when the message is
        // non-empty and sets a zero-length span.
        if (start >= 0 && originText.length > start && end >= 0 && originText.length >= end) {
            builder.setSpan(
                ForegroundColorSpan(highlightColor),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Missing channel or board data becomes empty strings, so later reads never see null.
     */
    private fun loadErrorData() {
        val apiError = args.apiError
        message = apiError.message ?: ""
        val channelInfo = apiError.getDataObject("channel", ChannelInfo::class.java)
        channelName = channelInfo?.channelName ?: ""
        channelCode = channelInfo?.channelCode ?: ""
        readAllowedLabel = apiError.getDataObject("board", Board::class.java)?.readAllowedLabel ?: ""
    }

    private fun buildMessage(@ColorInt highlightColor: Int): Spanned {
        val messageSpan = SpannableStringBuilder(message)
        applayHighlight(messageSpan, message, readAllowedLabel, highlightColor)
        return messageSpan
    }

    /**
     * Loaded in onCreate so the fields are filled before onViewCreated builds the message from
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadErrorData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = dataBinding as FragmentChannelPermissionBinding

        // Light defaults; the dark branch below replaces all three before they are used.
        var highlightColor = ContextCompat.getColor(requireContext(), R.color.error_action_color)
        var buttonBackground = ContextCompat.getDrawable(requireContext(), R.drawable.error_action_button_background)
        var buttonTextColor = ContextCompat.getColor(requireContext(), R.color.error_action_color)

        if (darkTheme) {
            val theme = UIExceptionTheme.resolveTheme(requireContext(), true)
            binding.rootLayout.setBackgroundColor(theme.backgroundColor)
            binding.tvJoin.setTextColor(theme.descriptionColor)

            highlightColor = theme.highlightedColor
            buttonTextColor = theme.actionButtonColor
            buttonBackground = theme.actionButtonBackground
        }

        binding.tvJoin.text = buildMessage(highlightColor)
        binding.btnJoinChannel.background = buttonBackground
        binding.btnJoinChannel.setTextColor(buttonTextColor)
        binding.btnJoinChannel.text = getString(R.string.join_channel)
        binding.btnJoinChannel.setOnClickListener {
            // channelCode may be empty when the error carried no channel data; it is passed
            // through as is.
            getNavigator(this@MemberLevelExceptionFragment).openChannelScrolled(channelCode, true)
        }
    }

    companion object {
        /**
         * Must match the key used by MemberLevelExceptionFragmentArgs for the bundle entry.
         */
        const val ARG_API_ERROR = "apiError"
    }
}
