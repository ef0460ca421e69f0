package com.naver.vapp.ui.channeltab.schedule.post

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.naver.vapp.model.schedule.Alarm
import java.io.Serializable

public data class ReminderFragmentArgs(
  public val alarm: Alarm? = null
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Alarm's type is fixed, so only one branch ever runs; a null alarm is still written under the
    // key.
    if (Parcelable::class.java.isAssignableFrom(Alarm::class.java)) {
      result.putParcelable("alarm", this.alarm as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Alarm::class.java)) {
      result.putSerializable("alarm", this.alarm as Serializable?)
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ReminderFragmentArgs {
      // Needed so a Parcelable Alarm can be unpacked with the app's class loader.
      bundle.setClassLoader(ReminderFragmentArgs::class.java.classLoader)
      val __alarm : Alarm?
      if (bundle.containsKey("alarm")) {
        if (Parcelable::class.java.isAssignableFrom(Alarm::class.java) ||
            Serializable::class.java.isAssignableFrom(Alarm::class.java)) {
          __alarm = bundle.get("alarm") as Alarm?
        } else {
          // Thrown only when the key is present and Alarm is neither Parcelable nor Serializable.
          throw UnsupportedOperationException(Alarm::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __alarm = null
      }
      return ReminderFragmentArgs(__alarm)
    }
  }
}
