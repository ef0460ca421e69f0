package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Log(
        @SerializedName("ltt")
        @Expose
        var logTransferTime: Long = now(),
        @SerializedName("lsv")
        @Expose
        var logSdkVersion: String = "1.1.3",
        @SerializedName("ld")
        @Expose
        var logDataList: List<LogData>,
        @SerializedName("lv")
        @Expose
        var logVersion: Int = 1
) {
    fun print() {
        printObject("Log") {
            print("logTransferTime: ${logTransferTime.toTimeString()}")
            print("logSdkVersion: ${logSdkVersion}")
            // Each entry prints in simple form so nested objects stay compact inside the array.
            printArray("logDataList") {
                logDataList.forEach {
                    it.print(true)
                }
            }
        }
    }
}
