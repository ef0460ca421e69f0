package com.naver.vapp.ui.channeltab.channelhome.chat

import android.view.View
import com.naver.vapp.base.widget.BaseFragment
import com.naver.vapp.databinding.FragmentChannelHomeChatBinding

private class ChannelHomeViewerHideFunction(
    private val binding: FragmentChannelHomeChatBinding,
    private val fragment: ChannelHomeChatFragment,
    private val baseFragment: BaseFragment
) : () -> Unit {
    override fun invoke() {
        // GONE frees the layout space, unlike INVISIBLE.
        binding.viewerLayout.visibility = View.GONE
        // The status bar update is posted so that it runs after the visibility change takes
        // effect.
        binding.viewerLayout.post {
            fragment.updateStatusBar()
        }
    }
}
