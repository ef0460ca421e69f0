package com.naver.vapp.model.common

import android.os.Bundle

/**
 * Basic model with extra data.
 */
open class BaseModel {
  /**
   * Not serialized; created lazily, so reads never see null.
   */
  @Transient
  var extras: Bundle? = null
    get() {
      if (field == null) {
        field = Bundle()
      }
      return field
    }
    private set
}
