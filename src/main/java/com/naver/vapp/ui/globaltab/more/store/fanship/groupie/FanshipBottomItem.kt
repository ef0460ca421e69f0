package com.naver.vapp.ui.globaltab.more.store.fanship.groupie

import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.naver.vapp.R
import com.naver.vapp.base.groupie.BindableGroupItem
import com.naver.vapp.base.groupie.bindingContext
import com.naver.vapp.base.scheme.VSchemeWrapper
import com.naver.vapp.databinding.ViewDottedTextBinding
import com.naver.vapp.databinding.ViewFanshipDetailFooterBinding
import com.naver.vapp.model.store.common.Link
import com.naver.vapp.model.store.fanship.FanshipDescription
import com.naver.vapp.shared.extension.bindingInflate
import com.naver.vapp.ui.home.HomeActivity
import dagger.hilt.android.internal.managers.ViewComponentManager

class FanshipBottomItem(
    private val description: FanshipDescription
) : BindableGroupItem<ViewFanshipDetailFooterBinding>() {
    /**
     * Kept on the item rather than the view, so the state survives rebinds. Note that the
     * container is shown when this is false.
     */
    private var expanded: Boolean = true

    override fun initializeViewBinding(view: View): ViewFanshipDetailFooterBinding {
        return ViewFanshipDetailFooterBinding.bind(view)
    }

    override fun bindView(viewBinding: ViewFanshipDetailFooterBinding, position: Int) {
        // A null label clears the title.
        viewBinding.tvFooterTitle.text = description.label?.value

        // Texts are already inflated for this view
        if (viewBinding.layoutFooterContainer.childCount == description.texts?.size) return
        // When texts is null, the null size never equals the child count, so the container is
        // emptied and nothing is added.
        viewBinding.layoutFooterContainer.removeAllViews()

        description.texts?.forEach {
            val itemView = (viewBinding.root as ViewGroup).bindingInflate<ViewDottedTextBinding>(
                R.layout.view_dotted_text
            ).apply {
                info.text = it.value
                if (it.bold == true) {
                    info.setTextColor(
                        ContextCompat.getColor(
                            bindingContext(viewBinding),
                            R.color.footer_text_bold
                        )
                    )
                    dot.background = AppCompatResources.getDrawable(
                        bindingContext(viewBinding),
                        R.drawable.bg_dot_bold
                    )
                } else {
                    info.setTextColor(
                        ContextCompat.getColor(
                            bindingContext(viewBinding),
                            R.color.footer_text_normal
                        )
                    )
                    dot.background = AppCompatResources.getDrawable(
                        bindingContext(viewBinding),
                        R.drawable.bg_dot_normal
                    )
                }

                setLink(it, this, viewBinding)
            }
            viewBinding.layoutFooterContainer.addView(itemView.root)
        }

        // Visibility follows the stored flag, so a rebind restores the last toggled state.
        viewBinding.layoutFooterContainer.visibility = if (expanded) View.GONE else View.VISIBLE
        updateToggleIcon(viewBinding)

        // The listener sets visibility from the old value and then flips the flag, keeping both in
        // step.
        viewBinding.titleLayout.setOnClickListener {
            viewBinding.layoutFooterContainer.visibility = if (expanded) View.VISIBLE else View.GONE
            expanded = !expanded
            updateToggleIcon(viewBinding)
        }
    }

    private fun updateToggleIcon(viewBinding: ViewFanshipDetailFooterBinding) {
        val icon = AppCompatResources.getDrawable(
            bindingContext(viewBinding),
            when {
                expanded -> R.drawable.ic_footer_toggle_expanded
                else -> R.drawable.ic_footer_toggle_collapsed
            }
        )
        viewBinding.footerFoldIcon.setImageDrawable(icon)
    }

    private fun setLink(
        desc: FanshipDescription.Text,
        bindViewTexts: ViewDottedTextBinding,
        viewBinding: ViewFanshipDetailFooterBinding
    ) {
        desc.links?.forEach { link ->
            if ((link.scheme == null && link.mobileUrl == null)
                || link.index == null
                || link.length == null
            )
                return@forEach
            // Each span must fit inside the text. For example, index 3 with length 4 needs a text
            // of at least 7 characters, otherwise the link is skipped.
            if (link.index!! + link.length!! > bindViewTexts.info.text.length)
                return@forEach

            // The text is re-read on every pass, so spans set for earlier links are carried into
            // the new spannable.
            val text = bindViewTexts.info.text
            val spannableString: Spannable = SpannableString.valueOf(text)
            val start: Int = link.index!!.toInt()
            val end: Int = start + link.length!!.toInt()

            val underlineSpan = UnderlineSpan()
            spannableString.setSpan(underlineSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {

                    // An activity is only reached through a Hilt fragment context wrapper whose
                    // activity is a HomeActivity. Otherwise the tap does nothing.
                    val activity = ((bindingContext(viewBinding) as? ViewComponentManager.FragmentContextWrapper)?.fragment?.activity)
                        as? HomeActivity
                            ?: return
                    // The mobile URL is opened when the scheme is missing or blank, or when
                    // VSchemeWrapper.run returns false.
                    if (link.scheme.isNullOrBlank() || !VSchemeWrapper.run(activity, link.scheme!!)) {
                        openMobileUrl(viewBinding, link, activity)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Not calling super leaves out ClickableSpan's default styling. The underline
                    // comes from the UnderlineSpan.
                    ds.color = ContextCompat.getColor(bindingContext(viewBinding), R.color.footer_link)
                }
            }
            spannableString.setSpan(
                clickableSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            bindViewTexts.info.text = spannableString
            bindViewTexts.info.isClickable = true
            // Without LinkMovementMethod, a ClickableSpan never receives taps.
            bindViewTexts.info.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun openMobileUrl(
        viewBinding: ViewFanshipDetailFooterBinding,
        link: Link,
        activity: HomeActivity
    ) {
        // With no mobile URL there is nothing to open.
        link.mobileUrl ?: return

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.mobileUrl))
        // Starting only when an activity resolves avoids ActivityNotFoundException for URLs
        // nothing can handle.
        if (intent.resolveActivity(activity.packageManager) != null) {
            bindingContext(viewBinding).startActivity(intent)
        }
    }

    override fun unbindView(binding: ViewFanshipDetailFooterBinding) {
    }

    override fun getLayout(): Int {
        return R.layout.view_fanship_detail_footer
    }
}
