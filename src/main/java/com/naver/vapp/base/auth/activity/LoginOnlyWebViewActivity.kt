package com.naver.vapp.base.auth.activity

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity

import com.naver.vapp.R
import com.naver.vapp.databinding.ActivityLoginEtcBinding
import com.nhn.android.minibrowser.MiniWebViewFragment

class LoginOnlyWebViewActivity : FragmentActivity() {

    companion object {
        const val EXTRA_URL = "loginOnlyWebViewActivity.URL"
        const val EXTRA_CALLBACK_URL = "loginOnlyWebViewActivity.CALLBACK_URL"
        const val EXTRA_RESULT_URL = "loginOnlyWebViewActivity.RESULT_URL"
    }

    private lateinit var url: String
    private var callbackUrl: String? = null

    private lateinit var binding: ActivityLoginEtcBinding

    /**
     * Lazy so the binding is already set when the progress bar is handed to the fragment.
     */
    private val webViewFragment: MiniWebViewFragment by lazy {
        MiniWebViewFragment().apply {
            mMode = 1
            mProgressBar = binding.progressBar
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val loadUrl = intent.getStringExtra(EXTRA_URL)
        val callbackUrl = intent.getStringExtra(EXTRA_CALLBACK_URL)

        // Without a URL to load there is nothing to show, so the activity closes before the layout
        // is inflated and with no result set.
        if (loadUrl.isNullOrEmpty()) {
            finish()
            return
        } else {
            this@LoginOnlyWebViewActivity.url = loadUrl
            this@LoginOnlyWebViewActivity.callbackUrl = callbackUrl
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_etc)

        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, webViewFragment)
                .commit()


        // Loading is posted to the content view so it runs after the fragment transaction has been
        // applied and the fragment's view exists.
        binding.contentHolder.post {
            setupAndLoadUrl()
        }
    }

    private fun setupAndLoadUrl() {
        // A null or empty callback URL installs no interceptor; the page then loads and the
        // activity only closes by other means.
        callbackUrl?.let {
            if (it.isNotEmpty()) {
                webViewFragment.setOnUrlInterceptListener(object: MiniWebViewFragment.OnUrlInterceptListener {
                    override fun shouldOverrideUrlLoading(nextUrl: String): Boolean {
                        // A substring match, so a redirect to the callback URL with any query or
                        // fragment is caught; the full URL is returned as the result and the page
                        // is not loaded.
                        if (nextUrl.contains(it)) {
                            val intent = Intent()
                            intent.putExtra(EXTRA_RESULT_URL, nextUrl)
                            setResult(RESULT_OK, intent)
                            finish()
                            return true
                        }
                        return false
                    }
                })
            }
        }

        webViewFragment.loadURL(url)
    }
}
