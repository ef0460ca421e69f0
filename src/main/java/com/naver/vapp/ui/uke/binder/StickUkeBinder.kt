package com.naver.vapp.ui.uke.binder

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import app.analytics.tracking.GaTracker
import app.stick.util.StickUtils
import com.naver.support.presenteradapter.ViewModel
import com.naver.vapp.R
import com.naver.vapp.model.converter.TimeConverter
import com.naver.vapp.model.store.main.Stick
import com.naver.vapp.ui.globaltab.more.store.OnStoreItemClickListener
import java.util.Calendar
import java.util.Date

/**
 * Binds a Stick model to a store item layout; model must be set before any getter runs.
 */
class StickUkeBinder : ViewModel<Stick> {

    constructor()

    constructor(stick: Stick) : this() {
        model = stick
    }

    fun onStickClick(onClickListener: OnStoreItemClickListener) {
        onClickListener.onStickerSelected(model.stickSeq)

        GaTracker.getEvent()
            .premiumClickLightstick(
                "Unknown"
                , model.productId
                , model.title
            )
    }

    fun getImage() = model.image

    fun getTitle(): String? = model.title

    fun getVstoreName(): String? = model.vstoreName

    fun isAvailable(): Boolean {
        return StickUtils.hasRight(model)
    }

    /**
     * Expired once now is past the right's expiry time minus 12 hours. Example: expiry at 20:00
     * counts as expired from 08:00 that day. Throws if the model has no right.
     */
    fun isExpired(): Boolean {
        val expiredDate = Calendar.getInstance()
        expiredDate.apply {
            time = TimeConverter.parseNullableVFormatDate(model. right!!.useExpireYmdt)
            add(Calendar.HOUR, -12)
        }
        return Date(System.currentTimeMillis()).after(expiredDate.time)
    }

    fun getRepresentChannelName(): String? {
        return model?.channels?.firstOrNull { it.represent }?.name ?: ""
    }

    fun getDescription(): String? {
        // Joins additional infos with a blank line between them; the first entry starts the text
        // so there is no leading separator. Null list gives an empty string.
        val description = model.additionalInfos?.foldIndexed("") { index, acc, info ->
            if (index == 0) info
            else acc + "\n\n                    $info\n                    ".trimIndent()
        } ?: ""
        // Falls back to the formatted default description when there are no infos or all joined
        // text is empty.
        return if (TextUtils.isEmpty(description)) {
            String.format(context.getString(R.string.lightstick_desc), model.title)
        } else {
            description
        }
    }

    /**
     * Prefixes the channel list with the localized label and bolds only the names after it.
     * Example: label length 10 and names "  A, B" bold span 10..16.
     */
    fun getChannelsText(): CharSequence {
        var text = context.getString(R.string.available_channels)
        val startIndex = text.length

        return model?.channels?.also { channels ->
            channels.forEachIndexed { index, channel ->
                val name = channel.name ?: ""
                text += if (index == 0) "  $name"
                else ", $name"
            }
        }?.run {
            // With an empty channel list the span covers zero characters, which leaves the label
            // unstyled.
            val spannable = SpannableString(text)
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex, text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable
        } ?: SpannableString(text)
    }

    /**
     * Returns null when channels are null; null channel names become empty strings between commas.
     */
    fun getChannelNames(): CharSequence? {
        return model?.channels?.let { channels ->
            channels.foldIndexed("") { index, acc, channel ->
                val name = channel.name ?: ""
                if (index == 0) acc + name
                else "$acc, $name"
            }
        }
    }
}
