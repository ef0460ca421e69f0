package com.peldatia.core.sos.library.core;

/**
 * Options of one upload call: how many files are sent at once, the timeout of each request in
 * seconds and the chunk size of file bodies. Built with Builder.
 */
public class UploadOptions {
    private final int threadCount;
    private final int timeoutSeconds;
    private final int chunkSize;

    private UploadOptions(Builder builder) {
        this.threadCount = builder.threadCount;
        this.timeoutSeconds = builder.timeoutSeconds;
        this.chunkSize = builder.chunkSize;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public static class Builder {
        private int threadCount = 3;
        private int timeoutSeconds = 30;
        private int chunkSize = 64 * 1024;

        public Builder setThreadCount(int threadCount) {
            this.threadCount = threadCount;
            return this;
        }

        public Builder setTimeoutSeconds(int timeoutSeconds) {
            this.timeoutSeconds = timeoutSeconds;
            return this;
        }

        public UploadOptions build() {
            return new UploadOptions(this);
        }
    }
}
