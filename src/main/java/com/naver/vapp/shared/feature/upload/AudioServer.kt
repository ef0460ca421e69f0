package com.naver.vapp.shared.feature.upload

enum class AudioServer(val serverName: String) {
    /**
     * Both entries hold the same path, so either choice yields identical serverName.
     */
    Test("audiopapp/audiopfileconapiapp/contents/cp"),
    Real("audiopapp/audiopfileconapiapp/contents/cp");
}
