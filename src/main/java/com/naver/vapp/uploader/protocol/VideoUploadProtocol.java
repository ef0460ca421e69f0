package com.naver.vapp.uploader.protocol;

/**
 * Upload settings with defaults, changed through chainable setters that each return this.
 */
public class VideoUploadProtocol {

	/**
	 * Static defaults are set when the class loads, before any instance field initializer reads
	 * them, so reading them from the fields below is safe.
	 */
	private static VideoUploadServer DEFAULT_SERVER = VideoUploadServer.Development;
	private static VideoUploadEncodeType DEFAULT_ENCODE_TYPE = VideoUploadEncodeType.UHD;
	private static VideoUploadHttpLogLevel DEFAULT_LOG_LEVEL = VideoUploadHttpLogLevel.HEADERS;

	private static String DEFAULT_HISTORY_DB_FILE_NAME = "video_upload_history.db";
	private static String DEFAULT_CHUNK_DB_FILE_NAME = "video_upload_chunk.db";

	private VideoUploadServer server = VideoUploadProtocol.DEFAULT_SERVER;
	private VideoUploadEncodeType encodeType = VideoUploadProtocol.DEFAULT_ENCODE_TYPE;
	private VideoUploadHttpLogLevel logLevel = VideoUploadProtocol.DEFAULT_LOG_LEVEL;

	private String userAgent = null;
	private String historyDbFileName = VideoUploadProtocol.DEFAULT_HISTORY_DB_FILE_NAME;
	private String chunkDbFileName = VideoUploadProtocol.DEFAULT_CHUNK_DB_FILE_NAME;

	/**
	 * The field initializers run before either constructor body, which then overwrites these
	 * values.
	 */
	private int serviceId = VideoUploadProtocol.DEFAULT_GLOBALV_SERVICE_ID;
	private int chunkSize = VideoUploadProtocol.DEFAULT_CHUNCK_SIZE;
	private int previewPlayDuration = VideoUploadProtocol.DEFAULT_PREVIEW_PLAY_DURATION;

    public String getChunkDbFileName() {
        return chunkDbFileName;
    }

    public int getChunkSize() {
		return chunkSize;
	}

	public VideoUploadEncodeType getEncodeType() {
		return encodeType;
	}

    public String getHistoryDbFileName() {
        return historyDbFileName;
    }

    public VideoUploadHttpLogLevel getHttpLogLevel() {
		return logLevel;
	}

	public int getPreviewPlayDuration() {
		return previewPlayDuration;
	}

	public int getRetryCount() {
		return retryCount;
	}

	private int retryCount = VideoUploadProtocol.DEFAULT_RETRY_COUNT;

	public VideoUploadServer getServer() {
		return server;
	}

	public int getServiceId() {
		return serviceId;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public VideoUploadProtocol setChunkDbFileName(String chunkDbFileName) {
        this.chunkDbFileName = chunkDbFileName;
        return this;
    }

	public VideoUploadProtocol setChunkSize(int chunkSize) {
		this.chunkSize = chunkSize;
		return this;
	}

	public VideoUploadProtocol setEncodeType(VideoUploadEncodeType encodeType) {
		this.encodeType = encodeType;
		return this;
	}

    public VideoUploadProtocol setHistoryDbFileName(String historyDbFileName) {
        this.historyDbFileName = historyDbFileName;
        return this;
    }

    public VideoUploadProtocol setHttpLogLevel(VideoUploadHttpLogLevel logLevel) {
		this.logLevel = logLevel;
		return this;
	}

	public VideoUploadProtocol setPreviewPlayDuration(int previewPlayDuration) {
		this.previewPlayDuration = previewPlayDuration;
		return this;
	}

	public VideoUploadProtocol setRetryCount(int retryCount) {
		this.retryCount = retryCount;
		return this;
	}

	public VideoUploadProtocol setServer(VideoUploadServer server) {
		this.server = server;
		return this;
	}

	public VideoUploadProtocol setServiceId(int serviceId) {
		this.serviceId = serviceId;
		return this;
	}

	public VideoUploadProtocol setUserAgent(String userAgent) {
		this.userAgent = userAgent;
		return this;
	}

	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes per chunk.
	 */
	private static int DEFAULT_GLOBALV_SERVICE_ID = 22028;
	private static int DEFAULT_CHUNCK_SIZE = 5 * 1024 * 1024;
	private static int DEFAULT_PREVIEW_PLAY_DURATION = 5;
    private static int DEFAULT_RETRY_COUNT = 3;


    /**
     * Uses every default. userAgent stays null and both database file names keep their defaults,
     * because neither constructor takes them.
     */
    public VideoUploadProtocol() {
		this(DEFAULT_GLOBALV_SERVICE_ID, DEFAULT_SERVER, DEFAULT_ENCODE_TYPE, DEFAULT_LOG_LEVEL, DEFAULT_CHUNCK_SIZE, DEFAULT_PREVIEW_PLAY_DURATION, DEFAULT_RETRY_COUNT);
    }

    /**
     * Field values are stored as given, with no range or null checks, so a zero chunk size or a
     * null server is kept as passed.
     */
    public VideoUploadProtocol(int serviceId, VideoUploadServer server, VideoUploadEncodeType encodeType, VideoUploadHttpLogLevel logLevel, int chunkSize, int previewPlayDuration, int retryCount) {
		this.serviceId = serviceId;
		this.server = server;
		this.encodeType = encodeType;
		this.logLevel = logLevel;
		this.chunkSize = chunkSize;
		this.previewPlayDuration = previewPlayDuration;
		this.retryCount = retryCount;
	}

}
