package com.naver.vapp.ui.channeltab.schedule.post

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.naver.vapp.R
import com.naver.vapp.model.schedule.Alarm
import java.io.Serializable

class PostScheduleFragmentDirections private constructor() {
    data class ActionPostScheduleFragmentToTimezoneFragment(
        val timezoneId: String? = null
    ) : NavDirections {
        override fun getActionId() = R.id.C1

        /**
         * A null timezoneId is still written under its key, so the destination sees the key as
         * present with a null value.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("timezoneId", this.timezoneId)
             return result
        }
    }

    data class ActionPostScheduleFragmentToReminderScheduleFragment(
        val alarm: Alarm? = null
    ) : NavDirections {
        override fun getActionId() = R.id.B1

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // Alarm is stored as Parcelable if it implements it, otherwise as Serializable;
            // Parcelable is checked first.
            if (Parcelable::class.java.isAssignableFrom(Alarm::class.java)) {
                result.putParcelable("alarm", this.alarm as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Alarm::class.java)) {
                result.putSerializable("alarm", this.alarm as Serializable?)
            }
             return result
        }
    }

    companion object {
        @JvmStatic
        fun actionPostScheduleFragmentToTimezoneFragment(timezoneId: String? = null): NavDirections = ActionPostScheduleFragmentToTimezoneFragment(timezoneId)

        @JvmStatic
        fun actionPostScheduleFragmentToReminderScheduleFragment(alarm: Alarm? = null): NavDirections = ActionPostScheduleFragmentToReminderScheduleFragment(alarm)
    }
}
