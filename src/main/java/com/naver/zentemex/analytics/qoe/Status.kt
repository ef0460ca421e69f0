package com.naver.zentemex.analytics.qoe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Status(
    @field:Expose
    @field:SerializedName("idl")
    var idle: Boolean? = null,

    @field:Expose
    @field:SerializedName("ps")
    var playbackStatus: String? = null,

    @field:Expose
    @field:SerializedName("sk")
    var seeking: Boolean? = null,

    @field:Expose
    @field:SerializedName("pr")
    var playbackRate: Int? = null,

    @field:Expose
    @field:SerializedName("vtn")
    var videoTrackNumber: Int? = null,

    @field:Expose
    @field:SerializedName("atn")
    var audioTrackNumber: Int? = null,

    @field:Expose
    @field:SerializedName("sm")
    var screenMode: String? = null,

    @field:Expose
    @field:SerializedName("pm")
    var playMode: String? = null,

    @field:Expose
    @field:SerializedName("vr")
    var vr: Boolean? = null,

    @field:Expose
    @field:SerializedName("fps")
    var fps: Int? = null,

    @field:Expose
    @field:SerializedName("vw")
    var videoWidth: Int? = null,

    @field:Expose
    @field:SerializedName("vh")
    var videoHeight: Int? = null,

    @field:Expose
    @field:SerializedName("vpw")
    var viewportWidth: Int? = null,

    @field:Expose
    @field:SerializedName("vph")
    var viewportHeight: Int? = null,

    @field:Expose
    @field:SerializedName("abr")
    var abr: Boolean? = null,

    @field:Expose
    @field:SerializedName("vo")
    var volume: Int? = null,

    @field:Expose
    @field:SerializedName("sub")
    var subtitle: String? = null,

    @field:Expose
    @field:SerializedName("subt")
    var subtitleType: String? = null,

    @field:Expose
    @field:SerializedName("so")
    var screenOrientation: String? = null,

    @field:Expose
    @field:SerializedName("aupd")
    var audioPumpingDetection: Long? = null,

    @field:Expose
    @field:SerializedName("auoil")
    var audioOutputIntegratedLoudness: Long? = null,

    @field:Expose
    @field:SerializedName("auld")
    var audioLoudnessDifference: Long? = null
) {
    // Logs only the fields that are set. A null field produces no line at all rather than a "null"
    // entry, so an empty status prints no field lines.
    fun print(simple: Boolean = false) {
        printObject("Status", simple) {
            // Lines follow the constructor's declaration order. Keep new fields in the same
            // position in both places so the log order stays predictable.
            idle?.let { print("idle: $it") }
            playbackStatus?.let { print("playbackStatus: $it") }
            seeking?.let { print("seeking: $it") }
            playbackRate?.let { print("playbackRate: $it") }
            videoTrackNumber?.let { print("videoTrackNumber: $it") }
            audioTrackNumber?.let { print("audioTrackNumber: $it") }
            screenMode?.let { print("screenMode: $it") }
            playMode?.let { print("playMode: $it") }
            vr?.let { print("vr: $it") }
            fps?.let { print("fps: $it") }
            videoWidth?.let { print("videoWidth: $it") }
            videoHeight?.let { print("videoHeight: $it") }
            viewportWidth?.let { print("viewportWidth: $it") }
            viewportHeight?.let { print("viewportHeight: $it") }
            abr?.let { print("abr: $it") }
            volume?.let { print("volume: $it") }
            subtitle?.let { print("subtitle: $it") }
            subtitleType?.let { print("subtitleType: $it") }
            screenOrientation?.let { print("screenOrientation: $it") }
            audioPumpingDetection?.let { print("audioPumpingDetection: $it") }
            audioOutputIntegratedLoudness?.let { print("audioOutputIntegratedLoudness: $it") }
            audioLoudnessDifference?.let { print("audioLoudnessDifference: $it") }
        }
    }
}
