package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.naver.vapp.shared.feature.upload.VideoConfiguration;

import java.io.File;

/**
 * Session API Model
 */
@Keep
public class SessionBody {

	private String token; // 필수, 토큰
	private String fileName;  // 필수, 업로드 파일 이름
	private Long fileSize; // 필수, 파일 사이즈
	private Boolean chunkUpload; // 필수, 청크 단위 업로드 여부
	private Integer chunkSize; // 필수, 단일 청크 크기
	private String delayIngestion; // 옵션
	@JsonInclude(JsonInclude.Include.NON_NULL)
	private String zone; // 옵션

	/**
	 * Always requests a chunked upload with the chunk size taken from the configuration and an
	 * empty delayIngestion. Zone stays null, and NON_NULL then leaves it out of the Jackson
	 * output.
	 */
	public SessionBody(final VideoConfiguration videoConfiguration, final VideoToken token, final File targetFile) {
		this.setToken(token.getToken());
		this.setFileName(targetFile.getName());
		// File.length returns 0 for a missing file, so a missing file gets a zero size here rather
		// than an exception.
		this.setFileSize(targetFile.length());
		this.setChunkUpload(true);
		this.setChunkSize(videoConfiguration.getChunkSize());
		this.setDelayIngestion("");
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
