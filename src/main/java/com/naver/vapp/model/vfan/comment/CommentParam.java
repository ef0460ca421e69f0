package com.naver.vapp.model.vfan.comment;

import com.naver.vapp.model.vfan.post.Sticker;

public class CommentParam {
	private String body;
	private Sticker[] sticker;
	private Boolean reportedStatus;

	public CommentParam(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	public Sticker[] getSticker() {
		return sticker;
	}

	/**
	 * A null sticker yields an empty array rather than null, so the sticker field is never null
	 * after this call.
	 */
	public void setSticker(Sticker sticker) {
		if (sticker == null) {
			this.sticker = new Sticker[0];
		} else {
			this.sticker = new Sticker[1];
			this.sticker[0] = sticker;
		}
	}

	public CommentParam(String body, Sticker sticker) {
		this.body = body;
		setSticker(sticker);
	}

	public CommentParam(Boolean isReport) {
		this.reportedStatus = isReport;
	}
}
