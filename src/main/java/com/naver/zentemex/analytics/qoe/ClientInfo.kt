package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.naver.zentemex.player.ZenteMex

/**
 * A model of client information.
 */
data class ClientInfo(
        @Expose @SerializedName("cid") var clientId: String = ZenteMex.COMPANION.environment.sessionId,
        @Expose @SerializedName("ua") var userAgent: String? = ZenteMex.COMPANION.environment.userAgent,
        @Expose @SerializedName("ai") var appId: String? = ZenteMex.COMPANION.environment.appId,
        @Expose @SerializedName("av") var appVersion: String? = ZenteMex.COMPANION.environment.appVersion
) {
    /**
     * Prints this information.
     */
    fun print(simple: Boolean = false) {
        // Defaults are read from the player environment when the object is built, not when
        // printed.
        printObject("ClientInfo", simple) {
            print("clientId: $clientId")
            // Null client fields are skipped rather than printed as null; clientId is non-null and
            // always printed.
            userAgent?.let {
                print("userAgent: $it")
            }
            appId?.let {
                print("appId: $it")
            }
            appVersion?.let {
                print("appVersion: $it")
            }
        }
    }
}
