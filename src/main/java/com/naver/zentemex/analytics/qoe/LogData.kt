package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LogData(
    @Expose @SerializedName("li")
    var logInfo: LogInfo,
    @Expose @SerializedName("ti")
    var transactionInfo: TransactionInfo,
    @Expose @SerializedName("mi")
    var mediaInfo: MediaInfo,
    @Expose @SerializedName("pi")
    var playerInfo: PlayerInfo,
    @Expose @SerializedName("cli")
    var clientInfo: ClientInfo,
    @Expose @SerializedName("ci")
    var customInfo: CustomInfo? = null,
    @Expose @SerializedName("ui")
    var userInfo: UserInfo? = null,
    @Expose @SerializedName("si")
    var screenInfo: ScreenInfo? = null,
    @Expose @SerializedName("cai")
    var campaignInfo: CampaignInfo? = null,
    @Expose @SerializedName("is")
    var initialStatus: Status? = null,
    @Expose @SerializedName("ss")
    var snapshotStatus: Snapshot? = null,
    @Expose @SerializedName("e")
    var eventList: MutableList<Event>? = null
) {

    fun print(simple: Boolean = false) {
        // With simple true, printObject receives the flag; nested blocks are always printed with
        // their default.
        printObject("LogData", simple) {
            logInfo.print()
            transactionInfo.print()
            mediaInfo.print()
            playerInfo.print()
            clientInfo.print()
            customInfo?.print()
            userInfo?.print()
            screenInfo?.print()
            campaignInfo?.print()
            initialStatus?.print()
            snapshotStatus?.print()

            // Events are printed in list order inside an array; a null list prints nothing, while
            // an empty list still opens the array.
            eventList?.let { list ->
                printArray("eventList") {
                    for (event in list) {
                        event.print(true)
                    }
                }
            }
        }
    }
}
