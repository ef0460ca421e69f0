package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Session API Model
 */
@Keep
public class Session {
    /**
     * Public fields with matching accessors, so both field and property based mappers can fill
     * this model.
     */
    public int chunkSize;
    public boolean chunkUpload;
    public String delayIngestion;
    public String fileName; // 원본 파일 이름
    public long fileSize; // 파일 크기
    /**
     * The array may be null or empty if the response omits it; callers index into it at their own
     * risk.
     */
    public String[] servers; // 업로드할 서버 리스트
    public long fileSizeLimit; // 파일 사이즈 제한
    public int serviceId; // 서비스 ID
    public String userId; // 사용자 ID
    public String zone;
    public long sessionExpireTime; // 세션 만료 시간
    public long sessionTime;
    public long hashValue;
    /**
     * Unlike the other fields, key is private and reachable only through getKey and setKey.
     */
    private String key;
    public String region;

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
