package tv.vlive.ui.model

import androidx.annotation.Keep

/**
 * Kept so that shrinking does not rename or strip the fields, which would break reflective mapping
 * by name.
 */
@Keep
class DeviceInfo {
    var key: String? = ""
    var name: String? = ""
}
