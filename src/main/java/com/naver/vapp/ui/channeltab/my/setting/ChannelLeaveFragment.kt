package com.naver.vapp.ui.channeltab.my.setting

import com.naver.vapp.base.util.event.ChannelLeaveEvent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.naver.vapp.R
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.base.widget.getNavigator
import com.naver.vapp.base.widget.alertdialog.VDialogBuilder
import com.naver.vapp.databinding.FragmentLeaveChannelBinding
import com.naver.vapp.shared.V
import com.naver.vapp.shared.util.EventObserver
import com.naver.vapp.shared.util.NetworkUtil
import com.naver.vapp.ui.error.NoNetworkException
import com.naver.vapp.ui.error.UIExceptionExecutor
import com.naver.vapp.ui.error.UnknownException
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ChannelLeaveFragment : Hilt_ChannelLeaveFragment(R.layout.fragment_leave_channel) {
    private val viewModel: ChannelLeaveViewModel by viewModels()
    private val args: ChannelLeaveFragmentArgs by navArgs()

    private lateinit var binding: FragmentLeaveChannelBinding
    private lateinit var uiExceptionExecutor: UIExceptionExecutor

    companion object {
        private const val DEV_POLICY_URL = "http://dev.m.service.example/policy/channelWithdrawal?lang="
        private const val STAGE_POLICY_URL = "http://stage.m.service.example/policy/channelWithdrawal?lang="
        private const val POLICY_URL = "http://s.service.example/policy/channelWithdrawal?lang="

        const val LINK_HELP_PATH = "m.service.example/link/help"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.logSceneEnter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = getBinding<FragmentLeaveChannelBinding>()
        // Channel info must reach the view model before views bind to it, so this runs ahead of
        // initViews.
        viewModel.setChannelInfo(args.channelCode, args.channelName)
        initViews()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.leaveCompleted.observe(viewLifecycleOwner) { finishLeave() }

        // The current error view is dismissed first so a new error replaces it instead of stacking
        // on top.
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            uiExceptionExecutor.dismiss()
            uiExceptionExecutor.handleException(it)
        }

        // The leave button is enabled only while loading is true; it follows that flag directly,
        // not its negation.
        viewModel.loading.observe(viewLifecycleOwner) {
            binding.leaveChannelBtn.isEnabled = it
        }

        viewModel.messageEvent.observe(viewLifecycleOwner) {
            getNavigator().openWebView(it)
        }

        // A retry from the shared error UI reloads the policy page; the observer consumes each
        // event once.
        globalViewModel.refreshEvent.observe(viewLifecycleOwner, EventObserver {
            reloadAfterError()
        })
    }

    private fun initViews() {
        binding = getBinding<FragmentLeaveChannelBinding>()
        binding.setViewModel(viewModel)
        uiExceptionExecutor = UIExceptionExecutor(childFragmentManager, binding.errorLayout)

        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        setupWebView()

        binding.leaveChannelBtn.setOnClickListener {
            showLeaveDialog()
            viewModel.logClick("ch_leave_button")
        }
    }

    private fun setupWebView() {
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.builtInZoomControls = false
        // The client writes straight into view model state: submitting is cleared when a page
        // finishes, errors go to errorEvent, and help links go to messageEvent.
        binding.webView.webViewClient = ChannelLeaveWebViewClient(
            viewModel.submitting,
            viewModel.errorEvent,
            viewModel.messageEvent
        )
        loadWebPage()
    }

    private fun showLeaveDialog() {
        VDialogBuilder(requireContext())
            .setTitleRes(R.string.channel_leave_dialog_title)
            .setMessageWrapperRes(R.string.channel_leave_dialog_message)
            .setPositiveButton(R.string.channel_leave_dialog_confirm, { dialog, _ ->
                viewModel.submitLeave()
                viewModel.logClick("ch_leave_confirm_button")
                dialog.dismiss()
            })
            .setNegativeButton(R.string.channel_leave_dialog_cancel, { dialog, _ ->
                findNavController().popBackStack(R.id.leave_cancel_destination, false)
                dialog.dismiss()
            })
            .setOnKeyListener({ dialog, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    findNavController().popBackStack(R.id.leave_cancel_destination, false)
                    dialog.dismiss()
                    true
                } else {
                    false
                }
            })
            .setCancelable(false)
            .setCancelOnTouchOutside(false)
            .create()
            .show()
    }

    private fun loadWebPage() {
        // Without a network the page is not loaded and the no-network error shows instead; the
        // retry event calls this again.
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            uiExceptionExecutor.handleException(NoNetworkException())
            return
        }
        // Set before loading; onPageFinished in the web client sets it back to false.
        viewModel.submitting.value = true
        binding.webView.loadUrl(buildPolicyUrl())
    }

    /**
     * Picks the base URL by build phase and appends the device language, e.g. an English locale on
     * phase 4 gives STAGE_POLICY_URL followed by "en".
     */
    private fun buildPolicyUrl(): String {
        // Phase 2 is the dev build, phase 4 the stage build
        return StringBuilder()
            .append(
                when (V.Config.getPhase()) {
                    2 -> DEV_POLICY_URL
                    4 -> STAGE_POLICY_URL
                    else -> POLICY_URL
                }
            )
            .append(Locale.getDefault().language)
            .toString()
    }

    private fun finishLeave() {
        // The channel code is published before navigating away so other screens can drop the
        // channel.
        globalViewModel.channelObject.leaveEvent.value = ChannelLeaveEvent(viewModel.channelCode)
        getNavigator().popToFragmentTop()
    }

    private fun reloadAfterError() {
        uiExceptionExecutor.dismiss()
        loadWebPage()
    }

    class ChannelLeaveWebViewClient(
        private val loadingViewVisibility: MutableLiveData<Boolean>,
        private val onError: SingleLiveEvent<Throwable>,
        private val goToWebView: SingleLiveEvent<String>
    ) : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            loadingViewVisibility.value = false
            super.onPageFinished(view, url)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // The error type is chosen from the current network state, not from the
            // WebResourceError, which is ignored. This fires for any failed resource, not only the
            // main page.
            onError.value =
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    NoNetworkException()
                } else {
                    UnknownException()
                }
            super.onReceivedError(view, request, error)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Links containing the help path open in the app's own web view screen; returning true
            // stops this WebView from loading them. All other URLs load in place.
            return if (!url.isNullOrBlank() && url.contains(LINK_HELP_PATH)) {
                goToWebView.value = url
                true
            } else {
                false
            }
        }
    }
}
