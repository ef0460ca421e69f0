package com.naver.vapp.shared.feature.upload

enum class ImageServer(val serverName: String) {
    /**
     * serverName is a host name; Test differs only by the "test." prefix.
     */
    Test("test.photo-upload.example"),
    Real("photo-upload.example");
}
