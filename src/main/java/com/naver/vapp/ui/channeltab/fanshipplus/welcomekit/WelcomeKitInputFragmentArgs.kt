package com.naver.vapp.ui.channeltab.fanshipplus.welcomekit

import android.os.Bundle
import androidx.navigation.NavArgs

data class WelcomeKitInputFragmentArgs(
    val fanshipKitSeq: Long,
    val modifyMode: Boolean = false,
	val ticketId: String?,
    val jobCloseInSuccessiveJobActivity: Boolean = false,
	val channelName: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The keys must match the ones fromBundle reads; renaming one on either side makes
        // required arguments look missing.
        result.putLong("fanshipKitSeq", this.fanshipKitSeq)
        result.putBoolean("modifyMode", this.modifyMode)
	    result.putString("ticketId", this.ticketId)
        result.putBoolean("jobCloseInSuccessiveJobActivity", this.jobCloseInSuccessiveJobActivity)
	    result.putString("channelName", this.channelName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WelcomeKitInputFragmentArgs {
            // The class loader is set before any read so that values needing this app's classes
            // can be unpacked.
            bundle.setClassLoader(WelcomeKitInputFragmentArgs::class.java.classLoader)
            val __fanshipKitSeq : Long
            if (bundle.containsKey("fanshipKitSeq")) {
                __fanshipKitSeq = bundle.getLong("fanshipKitSeq")
            } else {
                // fanshipKitSeq has no default, so a bundle without it cannot build the arguments.
                throw IllegalArgumentException("Required argument \"fanshipKitSeq\" is missing and does not have an android:defaultValue")
            }
            val __modifyMode : Boolean
            if (bundle.containsKey("modifyMode")) {
                __modifyMode = bundle.getBoolean("modifyMode")
            } else {
                // A missing modifyMode falls back to false, the same default as the constructor.
                __modifyMode = false
            }
	        val __ticketId : String?
	        if (bundle.containsKey("ticketId")) {
		        __ticketId = bundle.getString("ticketId")
	        } else {
		        // ticketId must be present as a key, but its value may be null; only the absent
		        // key throws.
		        throw IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue")
	        }
            val __jobCloseInSuccessiveJobActivity : Boolean
            if (bundle.containsKey("jobCloseInSuccessiveJobActivity")) {
                __jobCloseInSuccessiveJobActivity = bundle.getBoolean("jobCloseInSuccessiveJobActivity")
            } else {
                __jobCloseInSuccessiveJobActivity = false
            }
	        val __channelName : String?
	        if (bundle.containsKey("channelName")) {
		        __channelName = bundle.getString("channelName")
	        } else {
		        // A missing channelName becomes null, matching the constructor default.
		        __channelName = null
	        }

            return WelcomeKitInputFragmentArgs(__fanshipKitSeq, __modifyMode, __ticketId, __jobCloseInSuccessiveJobActivity, __channelName)
        }
    }
}
