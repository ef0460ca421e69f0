package com.naver.vapp.model.store

import com.naver.vapp.model.store.main.Stick
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter for this class, which uses the no-argument constructor and then sets
 * the property.
 */
@JsonClass(generateAdapter = true)
class LightStickList() {
    var lightstickList: List<Stick>? = null

    /**
     * This constructor is for callers in code. It does not allow a null list, unlike the property
     * itself.
     */
    constructor(lightstickList: List<Stick>) : this() {
        this.lightstickList = lightstickList
    }
}
