package com.naver.vapp.shared.feature.upload

class AudioConfiguration {
    /**
     * Starts as Test until a caller assigns another server.
     */
    var server: AudioServer = AudioServer.Test

    companion object {
        const val serviceName = "vlive"
    }
}
