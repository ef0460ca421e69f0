package com.naver.vapp.ui.live.fragments

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.fragment.app.viewModels
import com.naver.vapp.R
import com.naver.vapp.base.navigation.Navigator
import com.naver.vapp.databinding.FragmentLiveEndBinding
import com.naver.vapp.shared.extension.addBackPressCallback
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.NumberFormat
import javax.inject.Inject

@AndroidEntryPoint
class LiveEndFragment @Inject constructor(
        val navigator: Navigator
) : Hilt_LiveEndFragment(R.layout.fragment_live_end) {

    companion object {
        private val TAG = LiveEndFragment::class.java.simpleName
    }

    private val viewModel: LiveEndViewModel by viewModels()

    private lateinit var binding: FragmentLiveEndBinding

    @Inject
    @ApplicationContext
    lateinit var appContext: Context

    /**
     * liveContext is released when the fragment is destroyed, not when its view is, so it stays
     * usable until then.
     */
    override fun onDestroy() {
        super.onDestroy()
        liveContext.clearObservables()
    }

    // Builds the guide text and highlights the like and play counts in it
    private fun updateGuideText() {
        // Counts are formatted with the default locale, so grouping separators match the text
        // being searched below.
        val likeCount = NumberFormat.getInstance().format(liveContext.likeCount.get())
        val playCount = NumberFormat.getInstance().format(liveContext.viewCount.get())

        val stringFormat: String
        val spannableString: SpannableString

        when (liveContext.payRequired.get()) {
            true -> {
                stringFormat = String.format(getString(R.string.live_end_guide_02), likeCount)
                spannableString = SpannableString(stringFormat)
                spannableString.apply {
                    // indexOf finds the first match; if the same digits appear earlier in the
                    // surrounding text, the span lands there instead.
                    val likeStart = spannableString.toString().indexOf(likeCount)
                    val likeEnd = likeStart + likeCount.length
                    setSpan(
                            TextAppearanceSpan(liveContext.activity, R.style.LiveEndGuideCount),
                            likeStart,
                            likeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                viewModel.text = spannableString
            }
            false -> {
                // Both counts go into one string, so each needs its own span.
                stringFormat = String.format(getString(R.string.live_end_guide_01), likeCount, playCount)
                spannableString = SpannableString(stringFormat)
                spannableString.apply {
                    val likeStart = spannableString.toString().indexOf(likeCount)
                    val likeEnd = likeStart + likeCount.length
                    setSpan(
                            TextAppearanceSpan(liveContext.activity, R.style.LiveEndGuideCount),
                            likeStart,
                            likeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // lastIndexOf is used so that when both counts format the same, e.g. "1,200"
                    // likes and "1,200" plays, the second span covers the play count instead of
                    // the like count again.
                    val playStart = spannableString.toString().lastIndexOf(playCount)
                    val playEnd = playStart + playCount.length
                    setSpan(
                            TextAppearanceSpan(liveContext.activity, R.style.LiveEndGuideCount),
                            playStart,
                            playEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                viewModel.text = spannableString
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding must be assigned before updateGuideText or the save-message subscription
        // touch the view.
        binding = getBinding<FragmentLiveEndBinding>()
        binding.viewModel = viewModel

        // Back and close both finish the whole activity, so the end screen never returns to the
        // broadcast.
        addBackPressCallback {
            requireActivity().finish()
        }

        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }
        updateGuideText()

        // The subscription is disposed on destroy, so save-message updates keep writing to tvSave
        // until then.
        disposeOnDestroy(liveContext.statusMessage.observeWithCurrent().subscribe { saveText ->
            binding.tvSave.text = saveText
        })
    }
}
