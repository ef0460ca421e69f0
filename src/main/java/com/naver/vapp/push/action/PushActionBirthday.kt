package com.naver.vapp.push.action

import com.naver.vapp.R
import com.naver.vapp.alertdialog.VDialogHelper
import com.naver.vapp.push.PushCustomToast
import com.naver.vapp.push.PushNotificationBuilder
import com.naver.vapp.push.message.PushMessage
import com.naver.vapp.ui.common.BaseActivity

/**
 * Builds a birthday push from the message fields, defaulting missing strings to empty.
 */
class PushActionBirthday(message: PushMessage) : PushAction(message) {
    private val imageUrl: String = message.getString("imageUrl") ?: ""
    private val peopleSeq: Int = message.getInt("peopleSeq")
    private val alertMessage: String = message.getString("alertMessage") ?: ""

    /**
     * Valid only with a positive peopleSeq and a non-empty alert message; otherwise nothing should
     * be shown.
     */
    override fun isValid(): Boolean {
        return if (peopleSeq <= 0) {
            false
        } else alertMessage.isNotEmpty()
    }

    override fun getTitle(): String = alertMessage

    override fun getScheme(): String = "globalv://" + schemeHost + "?" + schemeQuery()

    override fun getSubText(): String? = imageUrl

    val schemeHost: String
        get() = "birthday"

    fun schemeQuery(): String {
        return "peopleseq=$peopleSeq&imageurl=$imageUrl"
    }

    override fun showToast(baseActivity: BaseActivity?) {
        val toast = PushCustomToast(baseActivity)
        toast.showHighlighted(false, title, "", scheme)
    }

    /**
     * Passes host and query separately, so the builder gets the same pieces that make up scheme.
     */
    override fun showNotification() {
        PushNotificationBuilder.showNotification(
            message, 5000, null, title,
            schemeHost,
            schemeQuery()
        )
    }

    override fun showDialog(baseActivity: BaseActivity?) {
        // An empty URL becomes null so the dialog is given no image at all.
        val image: String? = if (imageUrl.length > 0) {
            imageUrl
        } else {
            null
        }
        VDialogHelper.showHighlightedMessageDialog(baseActivity, image,
            title, "", baseActivity?.getString(R.string.popup_view), scheme)
    }
}
