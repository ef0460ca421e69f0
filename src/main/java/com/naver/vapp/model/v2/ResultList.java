package com.naver.vapp.model.v2;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultList<ResultType> {

	// need support GSON
	@SerializedName(
			value = "packList",
			alternate = {"versionList", "suggestionSticker", "stickers"}
	)
	public List<ResultType> list;

	/**
	 * Any of these four JSON keys fills the same field. If several appear, the last one parsed
	 * wins.
	 */
	@JsonProperty("packList")
	private void setPackList(List<ResultType> list) {
		this.list = list;
	}

	@JsonProperty("stickers")
	private void setStickerList(List<ResultType> list) {
		this.list = list;
	}

	@JsonProperty("suggestionSticker")
	private void setSuggestionList(List<ResultType> list) {
		this.list = list;
	}

	@JsonProperty("versionList")
	private void setVersionList(List<ResultType> list) {
		this.list = list;
	}
}
