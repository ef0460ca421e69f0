package com.naver.vapp.shared.feature.upload;

/**
 * toString gives the upload host that RxUpload.session puts before its path, e.g. "https://test-warp.vod.example",
 * or the server that the system property vapp.server names (the backend stand-in).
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
        String server = System.getProperty("vapp.server");
        return server != null && !server.isEmpty() ? server : "https://" + serverName + ".vod.example";
    }
}
