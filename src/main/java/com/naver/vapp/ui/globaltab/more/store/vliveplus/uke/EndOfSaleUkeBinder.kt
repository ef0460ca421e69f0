package com.naver.vapp.ui.globaltab.more.store.vliveplus.uke

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.naver.support.presenteradapter.ViewModel
import com.naver.support.presenteradapter.ViewModelConfig
import com.naver.vapp.R
import com.naver.vapp.ui.globaltab.more.store.vliveplus.uke.model.ProductEndOfSale
import com.naver.vapp.ui.home.HomeActivity
import dagger.hilt.android.internal.managers.ViewComponentManager

@ViewModelConfig(
    layoutResId = R.layout.wf,
    modelClass = ProductEndOfSale::class
)
class EndOfSaleUkeBinder : ViewModel<ProductEndOfSale>() {

    override fun onBind() {
        view.findViewById<TextView>(R.id.g10)?.let { textView ->
            val endUseKeiText = getString(R.string.PI)
            val productEndUkeText = getString(R.string.iP)
            // The link text is substituted into the message so the same words can be located and
            // styled below.
            val endOfSaleUkeMessage = String.format(productEndUkeText, endUseKeiText)
            // indexOf finds the first occurrence; if the format text also contains the link text
            // earlier, the span lands there instead. If absent, startIndex is -1 and setSpan
            // throws.
            val startIndex = endOfSaleUkeMessage.indexOf(endUseKeiText)
            val endIndex = startIndex + endUseKeiText.length
            val spannable = SpannableString(endOfSaleUkeMessage)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(view: View) {
                    // The binder's context wraps the hosting fragment; navigate only from HomeActivity.
                    val fragment = (context as ViewComponentManager.FragmentContextWrapper).fragment
                    val activity = fragment.activity as? HomeActivity
                    if (activity != null) {
                        activity.navigator.moveToTab(1)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the span's link color behaviour from super but drops the default
                    // underline.
                    ds.isUnderlineText = false
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Color is applied separately because ClickableSpan's own color comes from the paint's
            // link color, not this resource.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.Vj)),
                startIndex,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            textView.text = spannable
            textView.isClickable = true
            // Without LinkMovementMethod the ClickableSpan never receives taps.
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        // Called after the text is set up.
        super.onBind()
    }
}
