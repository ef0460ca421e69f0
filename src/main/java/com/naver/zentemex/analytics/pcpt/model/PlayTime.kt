package com.naver.zentemex.analytics.pcpt.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Play-time report holding a list of play segments, serialized under "infos".
 */
class PlayTime : PctModel {
    @SerializedName("infos")
    @Expose
    val infos: ArrayList<PlayTimeData> = arrayListOf()

    /**
     * The output shows only the list, for example "infos=[]" when empty.
     */
    override fun toString(): String {
        return "infos=$infos"
    }
}
