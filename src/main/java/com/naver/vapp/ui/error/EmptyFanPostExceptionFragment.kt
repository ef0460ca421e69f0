package com.naver.vapp.ui.error

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentEmptyPostErrorBinding
import com.naver.vapp.model.LanguageFilter
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.moshi.MoshiUtil
import com.naver.vapp.shared.manager.LoginManager

/**
 * Picks the empty-post message from the language filter and whether the user administers the
 * channel.
 */
class EmptyFanPostExceptionFragment : BaseFragment(R.layout.fragment_empty_post_error) {

    val args by navArgs<EmptyFanPostExceptionFragmentArgs>()
    /**
     * Bad JSON fails loudly in non-release builds; in release it becomes null and is shown as no
     * filter.
     */
    private val languageFilter: LanguageFilter? by lazy {
            args.KeyLanguageFilter?.let { json ->
                try {
                    MoshiUtil.fromJson(json, LanguageFilter::class.java)
                } catch (e: Exception) {
                    if (!V.Build.isRelease) throw e else null
                }
            }
    }
    val channelSeq: Long by lazy { args.KeyChannelSequence }
    val channelName: String by lazy { args.KeyChannelName }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dataBinding as FragmentEmptyPostErrorBinding).run {
            // A null filter, or a blank code, means no language filtering, so the plain empty-feed
            // guidance appears.
            if (languageFilter?.code.isNullOrEmpty()) {
                // Admins get a prompt to post; others get a guide with the channel name filled in.
                val clickableText = if (LoginManager.hasChannel(channelSeq)) {
                    getString(R.string.error_post_feed_button)
                } else {
                    String.format(getString(R.string.no_post_guide), channelName)
                }
                emptyPostText.text = getString(R.string.error_post_body) + "\n$clickableText"
            } else {
                // With a language filter set, the feed counts as empty for lack of translated
                // posts.
                emptyPostText.setText(R.string.vapp_error_post_translation)
            }
        }
    }
}
