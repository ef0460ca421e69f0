package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Snapshot(
        @Expose @SerializedName("vm") var viewMode: String? = null,
        @Expose @SerializedName("dw") var deviceWidth: Int? = null,
        @Expose @SerializedName("dh") var deviceHeight: Int? = null,
        @Expose @SerializedName("em") var embedded: Boolean = false,
        @Expose @SerializedName("vb") var videoBitrate: Int? = null,
        @Expose @SerializedName("vst") var videoStreamingType: String? = null,
        @Expose @SerializedName("vmt") var videoMimeType: String? = null,
        @Expose @SerializedName("ab") var audioBitrate: Int? = null,
        @Expose @SerializedName("amt") var audioMimeType: String? = null,
        @Expose @SerializedName("br") var brightness: Int? = null,
        @Expose @SerializedName("b") var battery: Int? = null,
        @Expose @SerializedName("p") var power: Boolean? = null,
        @Expose @SerializedName("net") var network: String? = null,
        @Expose @SerializedName("i") var ip: String? = null,
        @Expose @SerializedName("df") var dropFrame: Int? = null,
        @Expose @SerializedName("msc") var mediaSegmentCount: Int? = null,
        @Expose @SerializedName("mss") var mediaSegmentSize: Long? = null,
        @Expose @SerializedName("sdt") var segmentDownloadTime: Long? = null,
        @Expose @SerializedName("bh") var bufferHealth: Long? = null,
        @Expose @SerializedName("ct") var cdnType: String? = null,
        @Expose @SerializedName("cd") var cdnDomain: String? = null,
        @Expose @SerializedName("cp") var cdnProvider: String? = null,
        @Expose @SerializedName("auln") var audioLoudnessNo: Boolean? = null,
        @Expose @SerializedName("aulcom") var audioLoudnessClientOnlyMode: Boolean? = null,
        @Expose @SerializedName("autl") var audioTargetLoudness: Long? = null
) {
    // Writes the set fields under the "Snapshot" heading through printObject. The simple flag is
    // passed through unchanged.
    fun print(simple: Boolean = false) = printObject("Snapshot", simple) {
        // Each field is printed only when it is non-null, so unset values leave no line rather
        // than printing "null". A field added to the constructor shows up here only once it gets
        // its own block.
        deviceWidth?.let {
            print("deviceWidth: $it")
        }
        deviceHeight?.let {
            print("deviceHeight: $it")
        }
        videoBitrate?.let {
            print("videoBitrate: $it")
        }
        videoStreamingType?.let {
            print("videoStreamingType: $it")
        }
        videoMimeType?.let {
            print("videoMimeType: $it")
        }
        audioBitrate?.let {
            print("audioBitrate: $it")
        }
        audioMimeType?.let {
            print("audioMimeType: $it")
        }
        brightness?.let {
            print("brightness: $it")
        }
        battery?.let {
            print("battery: $it")
        }
        power?.let {
            print("power: $it")
        }
        network?.let {
            print("network: $it")
        }
        ip?.let {
            print("ip: $it")
        }
        dropFrame?.let {
            print("dropFrame: $it")
        }
        mediaSegmentCount?.let {
            print("mediaSegmentCount: $it")
        }
        mediaSegmentSize?.let {
            print("mediaSegmentSize: $it")
        }
        segmentDownloadTime?.let {
            print("segmentDownloadTime: $it")
        }
        bufferHealth?.let {
            print("bufferHealth: $it")
        }
        cdnType?.let {
            print("cdnType: $it")
        }
        cdnDomain?.let {
            print("cdnDomain: $it")
        }
        cdnProvider?.let {
            print("cdnProvider: $it")
        }
        // Boolean fields are nullable here, so false is still printed and only null is skipped.
        audioLoudnessNo?.let {
            print("audioLoudnessNo: $it")
        }
        audioLoudnessClientOnlyMode?.let {
            print("audioLoudnessClientOnlyMode: $it")
        }
        audioTargetLoudness?.let {
            print("audioTargetLoudness: $it")
        }
    }
}
