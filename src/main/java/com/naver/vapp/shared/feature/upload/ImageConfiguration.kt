package com.naver.vapp.shared.feature.upload

class ImageConfiguration {
    var server: ImageServer = ImageServer.Test
    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, computed in Int before widening to Long.
     */
    val maxFileSize: Long = 5 * 1024 * 1024 // 5MB
    /**
     * Bytes one image session key is used for: a key is reused while a file smaller than this
     * pool follows, so one key covers up to one full-size file.
     */
    val sessionPoolSize: Long = maxFileSize
}
