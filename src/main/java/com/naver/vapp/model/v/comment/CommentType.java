package com.naver.vapp.model.v.comment;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Comment kinds; constant names must stay valid identifiers, so the API value "stk+txt" maps to
 * stk_txt.
 */
public enum CommentType {
	txt,
	stk,
	stk_txt,
	unknown;

	@JsonIgnore
	public static CommentType safeParse(String type) {
		if (!TextUtils.isEmpty(type)) {
			if (txt.name().equalsIgnoreCase(type)) {
				return txt;
			} else if (stk.name().equalsIgnoreCase(type)) {
				return stk;
			} else if ("stk+txt".equalsIgnoreCase(type)) {
				return stk_txt;
			}
		}
		return unknown;
	}

	@JsonIgnore
	public String getCommentApiType() {
		switch (this) {
			case txt:
				return "txt";
			case stk:
				return "stk";
			case stk_txt:
				return "stk+txt";
			default:
				return "unknown";
		}
	}
}
