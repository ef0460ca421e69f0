package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.items

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.SimpleBindableItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.databinding.ItemWelcomekitAddressTitleBinding
import com.naver.vapp.shared.util.LocaleUtils

class WelcomeKitAddressTitleItem(
    private val isModifyMode: Boolean,
    private val onClickHere: ((url: String) -> Unit)? = null
) : SimpleBindableItem<ItemWelcomekitAddressTitleBinding>(layoutId = R.layout.item_welcomekit_address_title) {

    override fun bind(viewBinding: ItemWelcomekitAddressTitleBinding, position: Int) {
        super.bind(viewBinding, position)
        // Modify mode shows a plain sentence with no link, so onClickHere is never called there.
        if (isModifyMode) {
            viewBinding.addressAskText.text = viewBinding.bindingContext.getString(R.string.shipping_address_modify)
        } else {
            val linkWord = viewBinding.bindingContext.getString(R.string.here)
            val fullSentence = viewBinding.bindingContext.getString(R.string.shipping_address_ask)
            // The link word inside the sentence becomes a clickable, underlined link
            val linkStart = fullSentence.indexOf(linkWord)
            // If the link word is missing from the sentence, indexOf gives -1 and setSpan below
            // throws, so both strings must keep the word in every translation.
            val linkEnd = linkStart + linkWord.length
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is built at tap time, so a language change after binding is still
                    // reflected.
                    onClickHere?.invoke(buildHelpUrl())
                }
            }
            val styledText = SpannableString(fullSentence).apply {
                setSpan(clickableSpan, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(UnderlineSpan(), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(viewBinding.bindingContext, R.color.welcomekit_link_text)), linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            viewBinding.addressAskText.text = styledText
            viewBinding.addressAskText.isClickable = true
            // Without LinkMovementMethod the ClickableSpan never receives taps, even though the
            // text is styled as a link.
            viewBinding.addressAskText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    // Help page address for the current language
    private fun buildHelpUrl(): String = helpUrlPrefix + LocaleUtils.normalizedLanguage + helpUrlSuffix

    companion object {
        /**
         * The normalized language code goes between prefix and suffix, for example "en" gives
         * "...app_en_mo.html".
         */
        private const val helpUrlPrefix = "https://help.example/support/alias/contents1/app_100/app_"
        private const val helpUrlSuffix = "_mo.html"
    }
}
