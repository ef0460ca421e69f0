package com.naver.vapp.shared.extension

import com.naver.vapp.model.schedule.VTimezoneList

inline val String.isExistTimeZone: Boolean
  get() {
    // A new VTimezoneList is built on every access; a match that is an empty string counts as not
    // existing.
    return VTimezoneList().timezoneList.find { it == this }.isNullOrEmpty().not()
  }
