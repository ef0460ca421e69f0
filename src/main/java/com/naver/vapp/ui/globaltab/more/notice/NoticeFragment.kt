/*
 * Binds the notice view model to the layout, loads the notice URL into the web view, and routes
 * both the toolbar back icon and the system back through one handler.
 */
package com.naver.vapp.ui.globaltab.more.notice

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.naver.vapp.R
import com.naver.vapp.databinding.FragmentNoticeBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * The notice list, shown as a web page. Back goes back in the web view while it has history,
 * else closes the screen. Opening it clears the notice red dot.
 */
@AndroidEntryPoint
class NoticeFragment : Hilt_NoticeFragment(R.layout.x3) {

    private lateinit var binding: FragmentNoticeBinding
    private val viewModel: NoticeViewModel by viewModels()
    private val redDotViewModel by activityViewModels<NoticeRedDotViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // doUpdateVisitedHistory runs on each navigation, so the view model's title and back state
        // follow the web view's history.
        binding.contentWebview.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                viewModel.onPageChanged(view.canGoBack())
            }
        }
        binding.imgBack.setOnClickListener { onBack() }
        addBackPressedCallback { onBack() }

        // The dot view model is activity-scoped, so clearing it here also hides the dot on other
        // screens of the same activity that observe it.
        redDotViewModel.clearRedDot()
        binding.contentWebview.loadUrl(viewModel.noticeUrl)
    }

    private fun onBack() {
        if (binding.contentWebview.canGoBack()) {
            binding.contentWebview.goBack()
        } else {
            popBackStackOnce()
        }
    }
}
