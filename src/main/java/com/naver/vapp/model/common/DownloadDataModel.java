package com.naver.vapp.model.common;

/**
 * Wraps a single raw string payload; toString prefixes it with "data:" so a null payload prints as
 * "data:null".
 */
public class DownloadDataModel extends BaseModel {
	public String data;
	public DownloadDataModel(String data) {
		this.data = data;
	}
	@Override
	public String toString() {
		return "data:" + data;
	}

}
