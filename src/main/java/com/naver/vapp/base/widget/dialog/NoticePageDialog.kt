package com.naver.vapp.base.widget.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.naver.vapp.R
import com.naver.vapp.databinding.DialogNoticePageBinding
import com.naver.vapp.shared.VAppPolicy

/**
 * Full-screen-style dialog that shows a web page with optional "don't show again" and close
 * buttons. A load error swaps the page for a retry layout.
 */
@Suppress("unused")
class NoticePageDialog private constructor(
    private val url: String,
    private val onSchemeRequest: ((dialog: NoticePageDialog, url: String?) -> Boolean)? = null,
    private val dontShowAgainButtonText: String?,
    private val onDontShowAgainClick: ((dialog: NoticePageDialog) -> Unit)? = null,
    private val closeButtonText: String?,
    private val onCloseClick: ((dialog: NoticePageDialog) -> Unit)? = null,
    private val canCanceledOnTouchOutside: Boolean = false
) : DialogFragment() {

    companion object {

        @JvmStatic
        fun create(
            url: String,
            onSchemeRequest: ((dialog: NoticePageDialog, url: String?) -> Boolean)? = null,
            donShowAgainButtonText: String?,
            onDontShowAgainClick: ((dialog: NoticePageDialog) -> Unit)? = null,
            closeButtonText: String?,
            onCloseClick: ((dialog: NoticePageDialog) -> Unit)? = null,
            canCanceledOnTouchOutside: Boolean = false
        ): NoticePageDialog {
            return NoticePageDialog(
                url,
                onSchemeRequest,
                donShowAgainButtonText,
                onDontShowAgainClick,
                closeButtonText,
                onCloseClick,
                canCanceledOnTouchOutside
            )
        }
    }

    private lateinit var binding: DialogNoticePageBinding

    private fun setupWebView() {
        binding.webView.webViewClient =
            object : WebViewClient() {
                // The whole page is replaced by the error layout on any load error, including a
                // failed sub-resource.
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    showErrorLayout()
                    super.onReceivedError(view, errorCode, description, failingUrl)
                }

                // A non-null onSchemeRequest decides every navigation, with true meaning the page
                // is not loaded. Without it the default WebView handling applies.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    return onSchemeRequest?.invoke(this@NoticePageDialog, url)
                            ?: super.shouldOverrideUrlLoading(view, url)
                }
            }

        binding.webView.loadUrl(url)
    }

    /**
     * Blanking the WebView keeps the browser's own error page from showing beneath the error
     * layout.
     */
    private fun showErrorLayout() {
        binding.webView.stopLoading()
        binding.webView.loadUrl("about:blank")

        binding.layoutError.isVisible = true
        binding.errorBinding.run {
            descText.setText(R.string.rh)
            descText.setTextColor(ContextCompat.getColor(requireContext(), R.color.ka))
            actionTextView.isVisible = true
            actionTextView.setText(R.string.GI)
            actionTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.nc))
            actionTextView.background = AppCompatResources.getDrawable(requireContext(), R.drawable.kF)
            // Retry hides the error layout and sets up the client again, which reloads the
            // original url.
            actionTextView.setOnClickListener {
                binding.layoutError.isGone = true
                setupWebView()
            }
        }
    }

    /**
     * A cancel from touching outside is also reported as a close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCloseClick?.invoke(this)
    }

    /**
     * A back press reports a close before the default handling cancels the dialog, so onCancel
     * also fires and onCloseClick runs twice.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                onCloseClick?.invoke(this@NoticePageDialog)
                super.onBackPressed()
            }
        }
    }

    override fun getTheme(): Int = R.style.gb

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            it.setCanceledOnTouchOutside(canCanceledOnTouchOutside)
        }

        binding =
            DataBindingUtil.inflate(
                    inflater,
                    R.layout.Z0,
                    null,
                    false
            )
        // Taps on the root, outside the content, count as a close only when outside touches may
        // cancel. They do not dismiss the dialog themselves.
        binding.root.setOnClickListener {
            if (canCanceledOnTouchOutside) {
                onCloseClick?.invoke(this)
            }
        }

        // 그만 보기 버튼
        binding.dontShowAgainButton.run {
            // The button needs both a listener and a text. Without either one it is hidden.
            if (onDontShowAgainClick != null && dontShowAgainButtonText != null) {
                text = dontShowAgainButtonText
                isVisible = true
                setOnClickListener { onDontShowAgainClick.invoke(this@NoticePageDialog) }
            } else {
                isGone = true
            }
        }

        // 닫기 버튼
        binding.closeButton.run {
            if (onCloseClick != null && closeButtonText != null) {
                text = closeButtonText
                isVisible = true
                setOnClickListener { onCloseClick.invoke(this@NoticePageDialog) }
            } else {
                isGone = true
            }
        }

        binding.webView.run {
            setBackgroundColor(Color.TRANSPARENT)
            overScrollMode = View.OVER_SCROLL_NEVER
            // The cache is cleared and not used, so the notice is always fetched fresh.
            clearCache(true)
            with(settings) {
                javaScriptEnabled = true
                builtInZoomControls = false
                userAgentString = VAppPolicy.getWebViewUserAgent(context)
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
        }

        // Loading is posted to the decor view so it starts after the dialog window is attached and
        // laid out.
        dialog?.window?.decorView?.post {
            setupWebView()
        }
        return binding.root
    }
}
