package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit.confirm

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.base.StringListData
import java.io.Serializable

/**
 * Navigation arguments for the confirm screen; only fanshipDeliverySeq is required, the others
 * fall back to false or null when absent.
 */
data class ConfirmApplicationFragmentArgs(
    val confirmOnly: Boolean = false,
    val fanshipDeliverySeq: Int,
    val ticketIds: StringListData? = null,
    val jobCloseInSuccessiveJobActivity: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("confirmOnly", this.confirmOnly)
        result.putInt("fanshipDeliverySeq", this.fanshipDeliverySeq)
        // The same check decides how ticketIds is written here and read back in fromBundle, so
        // both sides stay in step if StringListData changes its interface.
        if (Parcelable::class.java.isAssignableFrom(StringListData::class.java)) {
            result.putParcelable("ticketIds", this.ticketIds as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(StringListData::class.java)) {
            result.putSerializable("ticketIds", this.ticketIds as Serializable?)
        }
        result.putBoolean("jobCloseInSuccessiveJobActivity", this.jobCloseInSuccessiveJobActivity)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmApplicationFragmentArgs {
            // Set before reading so the Parcelable or Serializable ticketIds can be unmarshalled
            // with this app's classes.
            bundle.classLoader = ConfirmApplicationFragmentArgs::class.java.classLoader
            val __confirmOnly = if (bundle.containsKey("confirmOnly")) {
                val __value = bundle.getBoolean("confirmOnly")
                __value
            } else {
                false
            }
            val __fanshipDeliverySeq: Int
            // No default exists for the sequence, so a bundle without it fails fast here instead
            // of producing a screen with a meaningless id.
            if (bundle.containsKey("fanshipDeliverySeq")) {
                __fanshipDeliverySeq = bundle.getInt("fanshipDeliverySeq")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"fanshipDeliverySeq\" is missing and does not have an android:defaultValue")
            }
            val __ticketIds: StringListData?
            if (bundle.containsKey("ticketIds")) {
                if (Parcelable::class.java.isAssignableFrom(StringListData::class.java) || Serializable::class.java.isAssignableFrom(StringListData::class.java)) {
                    // A null stored under the key also yields null, the same as an absent key.
                    __ticketIds = bundle.get("ticketIds") as StringListData?
                } else {
                    throw java.lang.UnsupportedOperationException(StringListData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __ticketIds = null
            }
            val __jobCloseInSuccessiveJobActivity = if (bundle.containsKey("jobCloseInSuccessiveJobActivity")) {
                val __value = bundle.getBoolean("jobCloseInSuccessiveJobActivity")
                __value
            } else {
                false
            }
            return ConfirmApplicationFragmentArgs(
                __confirmOnly,
                __fanshipDeliverySeq,
                __ticketIds,
                __jobCloseInSuccessiveJobActivity
            )
        }
    }
}
