package tv.vlive.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Kept from shrinking so its field and accessor names still match the session JSON.
 */
@Keep
public class Session {

    /**
     * Fields are public and also have accessors; a binder may use either, so keep both names in
     * step.
     */
    public int chunkSize;
    public boolean chunkUpload;
    public String delayIngestion;
    public String fileName;
    /**
     * Long, so files over 2 GB fit; chunkSize stays an int.
     */
    public long fileSize;
    public long fileSizeLimit;
    public long hashValue;
    /**
     * The only private field here, so it is reachable only through getKey and setKey.
     */
    private String key;
    public String region;
    /**
     * May be null when absent from the response; callers should check before indexing.
     */
    public String[] servers;
    public int serviceId;
    public long sessionExpireTime;
    public long sessionTime;
    public String userId;
    public String zone;

    /**
     * Plain accessors with no checks; unset primitives read as zero or false.
     */
    public int getChunkSize() {
        return chunkSize;
    }

    public boolean getChunkUpload() {
        return chunkUpload;
    }

    public String getDelayIngestion() {
        return delayIngestion;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getFileSizeLimit() {
        return fileSizeLimit;
    }

    public long getHashValue() {
        return hashValue;
    }

    public String getKey() {
        return key;
    }

    public String getRegion() {
        return region;
    }

    public String[] getServers() {
        return servers;
    }

    public int getServiceId() {
        return serviceId;
    }

    public long getSessionExpireTime() {
        return sessionExpireTime;
    }

    public long getSessionTime() {
        return sessionTime;
    }

    public String getUserId() {
        return userId;
    }

    public String getZone() {
        return zone;
    }

    public void setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public void setChunkUpload(boolean chunkUpload) {
        this.chunkUpload = chunkUpload;
    }

    public void setDelayIngestion(String delayIngestion) {
        this.delayIngestion = delayIngestion;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileSizeLimit(long fileSizeLimit) {
        this.fileSizeLimit = fileSizeLimit;
    }

    public void setHashValue(long hashValue) {
        this.hashValue = hashValue;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setServers(String[] servers) {
        this.servers = servers;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public void setSessionExpireTime(long sessionExpireTime) {
        this.sessionExpireTime = sessionExpireTime;
    }

    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }
}
