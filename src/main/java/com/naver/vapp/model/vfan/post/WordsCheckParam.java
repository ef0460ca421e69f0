package com.naver.vapp.model.vfan.post;

import com.squareup.moshi.Json;

public class WordsCheckParam {
	/**
	 * Sent under the key "q" rather than the field name.
	 */
	@Json(name = "q")
	private String content;


	public WordsCheckParam(String content) {
		this.content = content;
	}
}
