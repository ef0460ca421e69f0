package com.naver.vapp.ui.delivery

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * fanshipKitDeliverySeq uses -1 when absent. fanshipKetTicketId has no default, so the bundle must
 * carry it.
 */
data class DeliveryInputFragmentArgs(
    val fanshipKitDeliverySeq: Int = -1,
    val modeModify: Boolean = false,
    val fanshipKetTicketId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putInt("fanshipKitDeliverySeq", this.fanshipKitDeliverySeq)
        __result.putBoolean("modeModify", this.modeModify)
        __result.putString("fanshipKetTicketId", this.fanshipKetTicketId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryInputFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(DeliveryInputFragmentArgs::class.java.classLoader)
            val __fanshipKitDeliverySeq : Int
            if (bundle.containsKey("fanshipKitDeliverySeq")) {
                __fanshipKitDeliverySeq = bundle.getInt("fanshipKitDeliverySeq")
            } else {
                __fanshipKitDeliverySeq = -1
            }
            val __modeModify : Boolean
            if (bundle.containsKey("modeModify")) {
                __modeModify = bundle.getBoolean("modeModify")
            } else {
                __modeModify = false
            }
            // The key must be present even when its value is null. A missing key throws, but a
            // stored null is accepted.
            if (!bundle.containsKey("fanshipKetTicketId")) {
                throw IllegalArgumentException("Required argument \"fanshipKetTicketId\" is missing and does not have an android:defaultValue")
            } else {
                val __fanshipKetTicketId : String?
                __fanshipKetTicketId = bundle.getString("fanshipKetTicketId")
                return DeliveryInputFragmentArgs(__fanshipKitDeliverySeq, __modeModify, __fanshipKetTicketId)
            }
        }
    }
}
