package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.player.ZenteMex

/**
 * Only autoPlay must be supplied; the other defaults are read when each instance is built, so
 * playerId reflects the config at that moment and may be null.
 */
data class PlayerInfo(
    @Expose @SerializedName("ap")
    var autoPlay: Boolean,
    @Expose @SerializedName("pt")
    var playerType: String = "neon_and",
    @Expose @SerializedName("pv")
    var playerVersion: String = ZenteMex.VERSION_NAME,
    @Expose @SerializedName("pid")
    var playerId: String? = ZenteMex.installedConfigurationOrThrow.preference.playerId
) {
    fun print(simple: Boolean = false) {
        printObject("PlayerInfo", simple) {
            print("autoPlay: $autoPlay")
            print("playerType: $playerType")
            print("playerVersion: $playerVersion")
            print("playerId: $playerId")
        }
    }
}
