package com.naver.vapp.shared.feature.upload;

/**
 * toString returns serverName, so concatenation yields e.g. "test-warp".
 */
public enum VideoServer {
    Test("test-warp"),
    Stage("stage-warp"),
    Real("warp");

    public String serverName;

    VideoServer(String serverName) {
        this.serverName = serverName;
    }

    @Override
    public String toString() {
        return serverName;
    }
}
