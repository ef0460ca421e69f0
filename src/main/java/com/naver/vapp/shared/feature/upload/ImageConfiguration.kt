package com.naver.vapp.shared.feature.upload

class ImageConfiguration {
    var server: ImageServer = ImageServer.Test
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, computed in Int before widening to Long.
     */
    val maxFileSize: Long = 5 * 1024 * 1024 // 5MB
}
