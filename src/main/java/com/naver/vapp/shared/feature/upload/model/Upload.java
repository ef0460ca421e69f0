package com.naver.vapp.shared.feature.upload.model;

import androidx.annotation.Keep;

/**
 * Upload API Model
 */
@Keep
public class Upload {

	/*
	 * 업로드된 청크의 인덱스
	 */
	private int chunkIndex;

	/*
	 * 업로드된 청크의 크기
	 */
	private int chunkSize;

	/*
	 * 결과 성공: true, 실패: false
	 */
	private boolean result;

	public int getChunkIndex() {
		return chunkIndex;
	}
	public int getChunkSize() {
		return chunkSize;
	}
	public boolean getResult() {
		return result;
	}
	public void setChunkIndex(int chunkIndex) {
		this.chunkIndex = chunkIndex;
	}
	public void setChunkSize(int chunkSize) {
		this.chunkSize = chunkSize;
	}
	public void setResult(boolean result) {
		this.result = result;
	}

}
