package com.naver.vapp.ui.channeltab.my.specialmessage.end.items

import android.view.View
import com.naver.vapp.VApplication
import com.naver.vapp.base.util.SingleLiveEvent
import com.naver.vapp.shared.extension.dpToPxInt
import com.naver.vapp.shared.util.StringUtility
import com.naver.vapp.ui.channeltab.writing.textstyle.span.HyperlinkStyleAware
import com.naver.vapp.ui.channeltab.writing.textstyle.span.convertor.BandSpanConverter

/**
 * Converts stored message markup into styled, clickable text and forwards hyperlink taps as URLs.
 */
class SpecialMessageTextViewModel(
    private val text: CharSequence,
    private val hyperlinkClickEvent: SingleLiveEvent<String>,
    var textMarginBottomDp: Int = 18.dpToPxInt()
) : HyperlinkStyleAware {

    private val spanConverter = BandSpanConverter.builder()
        .setContext(VApplication.getContext())
        .setHyperlinkStyleAware(this)
        .setEditMode(false)
        .build()

    /**
     * A null saved URL is forwarded unchanged to observers.
     */
    override fun onHyperlinkClicked(view: View?, savedUrl: String?) {
        hyperlinkClickEvent.value = savedUrl
    }

    // Converted on demand and cached; converted again while the cached result is empty
    var renderedText: CharSequence? = null
        get() {
            if (field == null || field?.isEmpty() == true) {
                field = StringUtility.unescapeSpanned(spanConverter.convert(text))
            }
            return field
        }
        private set
}
