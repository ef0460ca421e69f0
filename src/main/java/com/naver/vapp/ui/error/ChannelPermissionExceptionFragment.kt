package com.naver.vapp.ui.error

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.logrider.android.ba.BAAction
import com.naver.logrider.android.ba.BALog
import com.naver.vapp.R
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.databinding.FragmentChannelPermissionBinding
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.ui.playback.PlaybackContext
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ChannelPermissionExceptionFragment : Hilt_ChannelPermissionExceptionFragment(R.layout.F1) {

    @Inject
    lateinit var pc: PlaybackContext
    private val args by navArgs<ChannelPermissionExceptionFragmentArgs>()

    private fun logJoinClick() {
        // Logging happens only when a scene id was passed; otherwise click and exposure go
        // unrecorded.
        args.sceneId?.apply {
            BALog()
                .setSceneId(this)
                .setAction(BAAction.CLICK)
                .setClassifier("channel_join_button")
                .putExtra("channel_code", args.channelCode)
                .saveAndSend()
        }
    }

    private fun logJoinExposure() {
        args.sceneId?.apply {
            BALog()
                .setSceneId(this)
                .setAction(BAAction.EXPOSURE)
                .setClassifier("channel_join_button")
                .putExtra("channel_code", args.channelCode)
                .saveAndSend()
        }
    }

    /**
     * Leaving this screen always exits the channel in the playback context, whether or not the
     * user joined.
     */
    override fun onDestroy() {
        super.onDestroy()
        pc.channel.reset()
    }

    private fun buildHighlightedText(@ColorInt highlightedTextColor: Int): Spannable {
        val context: Context = requireContext()
        val channelName = args.channelName
        val title = getString(R.string.vK)
        val joinInfo = context.getString(R.string.qn).format(channelName)
        val fullText = listOf(title, joinInfo).joinToString(separator = "\n")
        // Unlike the list item version, a missing name returns the plain text instead of letting
        // setSpan throw on -1.
        val startIndex = fullText.indexOf(channelName)
        val builder = SpannableStringBuilder(fullText)
        if (startIndex < 0) {
            return builder
        }
        val endIndex = startIndex + channelName.length
        builder.setSpan(
            ForegroundColorSpan(highlightedTextColor),
            startIndex,
            endIndex,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return builder
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = this.dataBinding as FragmentChannelPermissionBinding

        // set ui theme for dark theme
        val theme = UIExceptionTheme.resolveTheme(view.context, darkTheme, true)
        binding.rootLayout.setBackgroundColor(theme.backgroundColor)
        binding.tvJoin.setTextColor(theme.descriptionColor)
        binding.btnJoinChannel.setTextColor(theme.actionButtonColor)
        binding.btnJoinChannel.background = theme.actionButtonBackground
        binding.tvJoin.text = buildHighlightedText(theme.highlightedColor)

        binding.btnJoinChannel.setOnClickListener {

            // The same args bundle is forwarded so the join screen gets the code, name and scene
            // id unchanged.
            getNavigator().navigateWithType(
                R.id.sa,
                bundle = args.toBundle(),
                navParams = null
            )

            logJoinClick()
        }

        logJoinExposure()

        // Tied to the view lifecycle, so a join event closes this screen once and is not replayed
        // after view recreation.
        globalViewModel.channelJoinEvent.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })
    }
}
