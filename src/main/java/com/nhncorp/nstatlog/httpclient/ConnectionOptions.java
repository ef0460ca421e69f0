package com.nhncorp.nstatlog.httpclient;

/**
 * 연결 옵션을 나타내는 클래스.
 */
public class ConnectionOptions {
    /**
     * All options start at 0 / false until a with/force method sets them.
     */
    private int connectTimeout;
    private int readTimeout;
    private boolean forceKeepAliveOff;
    private boolean forceChunkStreamMode;

    /**
     * {@link #connectTimeout}을 반환한다.
     * 
     * @return 연결 타임 아웃
     */
    public int getConnectTimeout() {
        return connectTimeout;
    }

    /**
     * {@link #connectTimeout}을 설정한다.
     * 
     * @param connectTimeout 연결 타임아웃 값
     * @return 연결 타임아웃 값이 설정된 {@link ConnectionOptions}
     */
    public ConnectionOptions withConnectTimeout(int connectTimeout) {
        // Setters return this so calls can be chained on one instance.
        this.connectTimeout = connectTimeout;
        return this;
    }

    /**
     * @param readTimeout {@link #readTimeout}
     * @return readTimeout값이 설정된 {@link ConnectionOptions}
     */
    public ConnectionOptions withReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    /**
     * {@link #readTimeout}을 반환한다.
     * 
     * @return readTimeout
     */
    public int getReadTimeout() {
        return readTimeout;
    }
    
    /**
     * forceKeepAliveOff
     * @return forceKeepAliveOff
     */
    public boolean withIsForceKeepAliveOff() {
        return forceKeepAliveOff;
    }

    /**
     * {@link #forceKeepAliveOff}을 설정한다.
     * 
     * <p>
     * 커넥션 풀링을 사용하지 않으려면 true로 설정한다. 
     * </p>
     * 
     * @param forceKeepAliveOff keep alive off 여부 
     * @return keepAliveOff 값이 설정된 {@link ConnectionOptions}
     */
    public ConnectionOptions forceKeepAliveOff(boolean forceKeepAliveOff) {
        // Setting true makes the connector turn off keep-alive for the whole process.
        this.forceKeepAliveOff = forceKeepAliveOff;
        return this;
    }
    
    /**
     * forceChunkStreamMode
     * @return forceChunkStreamMode
     */
    public boolean isForceChunkStreamMode() {
        return forceChunkStreamMode;
    }

    /**
     * {@link #forceChunkStreamMode}을 설정한다.
     * 
     * @param forceChunkStreamMode ChunkStream 모드 강제 여부 
     * @return forceChunkStreamMode 값이 설정된 {@link ConnectionOptions}
     */
    public ConnectionOptions forceChunkStreamMode(boolean forceChunkStreamMode) {
        this.forceChunkStreamMode = forceChunkStreamMode;
        return this;
    }

    @Override
    public String toString() {
        return "ConnectionOptions [connectTimeout=" + connectTimeout + ", readTimeout=" + readTimeout
                + ", forceChunkStreamMode=" + forceChunkStreamMode + ", forceKeepAliveOff=" + forceKeepAliveOff + "]";
    }
}
