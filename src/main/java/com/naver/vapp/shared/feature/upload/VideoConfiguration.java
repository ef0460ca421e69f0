package com.naver.vapp.shared.feature.upload;

/**
 * Defaults to the Test server and 5,242,880-byte chunks.
 */
public class VideoConfiguration {
    private VideoServer server = VideoServer.Test;
    private int chunkSize = 5 * 1024 * 1024; // 5 MB

    public int getChunkSize() {
        return chunkSize;
    }

    public VideoServer getServer() {
        return server;
    }

    /**
     * The server that the session request goes to (RxUpload.session).
     */
    public VideoServer getSessionUrl() {
        return getServer();
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setServer(VideoServer server) {
        this.server = server;
    }
}
