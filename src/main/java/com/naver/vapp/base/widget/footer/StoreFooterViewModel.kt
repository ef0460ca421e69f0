package com.naver.vapp.base.widget.footer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.naver.vapp.BR
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.databinding.ViewFooterBinding
import com.naver.vapp.shared.V
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.ActivityManager
import com.naver.vapp.shared.api.managers.LocaleManager
import com.naver.vapp.shared.util.HelpUrlUtils
import com.naver.vapp.ui.home.HomeActivity
import com.naver.vapp.ui.uke.model.Footer
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Hilt-injected view model backing the store footer; the stored context is the application
 * context, so it outlives any activity and is used only for string lookups.
 */
class StoreFooterViewModel @ViewModelInject constructor(
    @Assisted bundle: SavedStateHandle,
    @ApplicationContext private val context: Context,
    private val activityManager: ActivityManager
) : ViewModel() {

    val savedStateHandle: SavedStateHandle = bundle

    /**
     * Lazy so the item is built once on first use and reused; the binding map holds this view
     * model, so layout callbacks reach the methods below.
     */
    private val footerItemLazy = lazy {
        SimpleBindableItem<ViewFooterBinding>(
            R.layout.view_footer,
            hashMapOf(
                BR.model to Footer(Footer.Type.Coin),
                BR.viewModel to this@StoreFooterViewModel
            )
        )
    }

    val footerItem get() = footerItemLazy.value

    /**
     * Takes a caller context because starting an activity from the application context needs a
     * new-task flag, which is not set here.
     */
    fun openAboutPage(context: Context) {
        val uri = if (V.Config.isDev()) {
            "http://dev.www.videoapp.example/about"
        } else {
            "http://www.videoapp.example/about"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        context.startActivity(intent)
    }

    fun openHelpPage() {
        // Each web-page action only works when the top activity is a HomeActivity; otherwise the
        // tap is silently ignored.
        val activity = activityManager.topActivity as? HomeActivity
        activity?.let {
            val url = HelpUrlUtils.getHelpUrl()
            activity.navigator.openWebView(url, null)
        }
    }

    fun openWeversePage(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://weverse.co/"))
        context.startActivity(intent)
    }

    fun showPrivacyPolicy() {
        val activity = activityManager.topActivity as? HomeActivity
        activity?.let { homeActivity ->
            val url = ConnInfoManager.getInstance().getEtcPrivacyPolicyUrl(activity).replace("\${0}", LocaleManager.getLanguageCodeForComment(), false)
            homeActivity.navigator.openWebView(url, context.getString(R.string.policy))
        }
    }

    fun showCancellationInfo() {
        val activity = activityManager.topActivity as? HomeActivity
        activity?.let { homeActivity ->
            val title = context.getString(R.string.store_footer_cancellation_info)
            // Same placeholder substitution as the privacy policy, applied to the refund URL.
            val url = ConnInfoManager.getInstance().getEtcPersonalRefund(homeActivity).replace("\${0}", LocaleManager.getLanguageCodeForComment(), false)
            homeActivity.navigator.openWebView(url, title)
        }
    }

    fun showCoinRefund() {
        val activity = activityManager.topActivity as? HomeActivity
        activity?.let { homeActivity ->
            homeActivity.navigator.openWebView(HelpUrlUtils.getRefundCoinUrl(), null)
        }
    }

    /**
     * Despite the name, this opens the help screen through the navigator rather than popping the
     * back stack.
     */
    fun navigateBack() {
        val activity = activityManager.topActivity as? HomeActivity
        activity?.navigator?.openHelp()
    }

    fun showTermsOfService() {
        val activity = activityManager.topActivity as? HomeActivity
        activity?.let { homeActivity ->
            val url = ConnInfoManager.getInstance().getEtcServiceAgreementUrl(homeActivity).replace("\${0}", LocaleManager.getLanguageCodeForComment(), false)
            val title = context.getString(R.string.terms)
            homeActivity.navigator.openWebView(url, title)
        }
    }

    /**
     * Visibility helpers map a Footer flag to VISIBLE or GONE; GONE also removes the view from
     * layout, so hidden rows leave no gap.
     */
    fun getCoinVisibility(model: Footer): Int {
        return if (model.showHeader) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getNonDefaultTypeVisibility(model: Footer): Int {
        return if (model.type != Footer.Type.Default) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getBannerVisibility(model: Footer): Int {
        return if (model.showBanner) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getHelpVisibility(model: Footer): Int {
        return if (model.showHelp) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getNonStoreTypeVisibility(model: Footer): Int {
        return if (model.type != Footer.Type.Store) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The first three notes strip a hyphen character plus space, while note four strips an ASCII
     * "- "; each replace removes only its own character.
     */
    fun getCoinNote1(): String {
        return context.getString(R.string.coin_note_2_1).replace("‐ ", "", false)
    }

    fun getCoinNote2(): String {
        return context.getString(R.string.coin_note_2_2).replace("‐ ", "", false)
    }

    fun getCoinNote3(): String {
        return context.getString(R.string.coin_note_2_3).replace("‐ ", "", false)
    }

    fun getCoinNote4(): String {
        return context.getString(R.string.coin_note_2_4).replace("- ", "", false)
    }

    fun getRefundVisibility(model: Footer): Int {
        return if (model.refundEnabled) {
            View.VISIBLE
        } else  {
            View.GONE
        }
    }

    fun getPolicyVisibility(model: Footer): Int {
        return if (model.showPolicy) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getLegalVisibility(model: Footer): Int {
        return if (model.showLegal) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getDescriptionVisibility(model: Footer): Int {
        return if (model.showDescription) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Not observable; the layout sees a change only because toggleExpanded rebinds the item.
     */
    var expanded: Boolean = false

    fun toggleExpanded() {
        expanded = !expanded
        // Rebinds the footer row so views reading expanded pick up the new value.
        footerItem.notifyChanged()
    }
}
