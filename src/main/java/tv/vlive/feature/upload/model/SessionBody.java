package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.File;

import tv.vlive.feature.upload.Configuration;

/**
 * Request body for opening a session, filled from the token, the file and the configuration.
 */
@Keep
public class SessionBody {

    /**
     * Boxed types let each field be null until set, unlike the primitives in Session.
     */
    private Integer chunkSize;
    private Boolean chunkUpload;
    private String delayIngestion;
    private String fileName;
    private Long fileSize;
    private String token;
    /**
     * Omitted from JSON while null; the constructor never sets it, so it is sent only after
     * setZone.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String zone;

    /**
     * Reads name and length from the file; File.length() gives 0 when the file is missing, so size
     * is not checked here.
     */
    public SessionBody(Configuration configuration, Token token, File file) {
        setToken(token.getToken());
        setFileName(file.getName());
        setFileSize(file.length());
        // Always requests chunked upload, with the chunk size taken from the configured maximum
        // file size.
        setChunkUpload(true);
        setChunkSize(configuration.getMaxFileSize());
        // Sent as an empty string rather than null, so the key always appears in the JSON.
        setDelayIngestion("");
    }

    public Integer getChunkSize() {
        return chunkSize;
    }

    public Boolean getChunkUpload() {
        return chunkUpload;
    }

    public String getDelayIngestion() {
        return delayIngestion;
    }

    public String getFileName() {
        return fileName;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public String getToken() {
        return token;
    }

    public String getZone() {
        return zone;
    }

    public void setChunkSize(Integer chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setChunkUpload(Boolean chunkUpload) {
        this.chunkUpload = chunkUpload;
    }

    public void setDelayIngestion(String delayIngestion) {
        this.delayIngestion = delayIngestion;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
