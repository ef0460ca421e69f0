@file:JvmName("SourceKt")

package com.naver.zentemex

/**
 * 미디어의 리소스에 관한 [MediaDimension] 입니다.
 */
var Source.dimension: MediaDimension
    get() = extras["Source.MediaDimension"] as? MediaDimension ?: MediaDimension()
    set(value) {
        // Each property keeps its value in extras under a fixed key. The getter uses a safe cast,
        // so a missing key or a value of another type reads as a default instance.
        extras["Source.MediaDimension"] = value
    }

/**
 * 최초 재생 시간을 표현하는 [Long]입니다.
 */
var Source.initialPosition: Long
    get() = extras["Source.initialPosition"] as? Long ?: 0L
    set(value) {
        // A missing or non-Long value reads as 0, meaning playback starts from the beginning.
        extras["Source.initialPosition"] = value
    }

/**
 * 다음 미디어를 가리키는 [Source]입니다.
 */
var Source.nextSource: Source?
    get() = extras["Source.nextSource"] as? Source
    set(value) {
        // Assigning null removes the key rather than storing null, because extras cannot hold null
        // values.
        if (value == null) {
            extras.remove("Source.nextSource")
        } else {
            extras["Source.nextSource"] = value
        }
    }

/**
 * 미디어의 해상도 값입니다.
 */
var Source.resolution: Int
    get() = extras["Source.Resolution"] as? Int ?: 0
    set(value) {
        // Reads as 0 when unset or when the stored value is not an Int.
        extras["Source.Resolution"] = value
    }

/**
 * 해당 미디어에 할당된 서비스명입니다.
 */
var Source.serviceName: String?
    get() = extras["Source.serviceName"] as? String
    set(value) {
        // Setting null clears the entry, so the getter then returns null.
        if (value == null) {
            extras.remove("Source.serviceName")
        } else {
            extras["Source.serviceName"] = value
        }
    }

/**
 * 해당 미디어의 종류가 라이브인지의 여부입니다.
 */
var Source.isLive: Boolean
    get() = extras["Source.isLive"] as? Boolean ?: false
    set(value) {
        extras["Source.isLive"] = value
    }

/**
 * SourceMetaLoader does not apply the cover, title or description of this wrapper to the loaded
 * Media.
 */
fun Source.overrideMedia(filter: (Media) -> Media): Source {
    return MediaOverrideSource(this, filter)
}
