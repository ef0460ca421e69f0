package com.naver.vapp.ui.channeltab.schedule.post

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * channelCode and selectedDate have no default and must be in the bundle; scheduleId may be null.
 */
data class PostScheduleFragmentArgs(
    val channelCode: String,
    val channelName: String = "",
    val scheduleId: String? = null,
    val selectedDate: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        result.putString("channelName", this.channelName)
        result.putString("scheduleId", this.scheduleId)
        result.putLong("selectedDate", this.selectedDate)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostScheduleFragmentArgs {
            bundle.setClassLoader(PostScheduleFragmentArgs::class.java.classLoader)
            // channelCode must be present and non-null; an absent key throws here instead of
            // defaulting.
            val __channelCode : String?
            if (bundle.containsKey("channelCode")) {
                __channelCode = bundle.getString("channelCode")
                if (__channelCode == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }
            val __channelName : String?
            if (bundle.containsKey("channelName")) {
                __channelName = bundle.getString("channelName")
                if (__channelName == null) {
                    throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __channelName = ""
            }
            // scheduleId is the only nullable argument: an absent key and an explicit null both
            // give null.
            val __scheduleId : String?
            if (bundle.containsKey("scheduleId")) {
                __scheduleId = bundle.getString("scheduleId")
            } else {
                __scheduleId = null
            }
            val __selectedDate : Long
            // getLong would return 0 for an absent key, so presence is checked first and a missing
            // date throws instead of becoming 0.
            if (bundle.containsKey("selectedDate")) {
                __selectedDate = bundle.getLong("selectedDate")
            } else {
                throw IllegalArgumentException("Required argument \"selectedDate\" is missing and does not have an android:defaultValue")
            }
            return PostScheduleFragmentArgs(__channelCode, __channelName, __scheduleId, __selectedDate)
        }
    }
}
