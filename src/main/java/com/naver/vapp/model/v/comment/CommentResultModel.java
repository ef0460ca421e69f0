package com.naver.vapp.model.v.comment;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;
import com.naver.vapp.model.common.JsonModelList;

import java.io.IOException;

/**
 * Result body of a comment call: a single comment, the ordinary and manager comment lists, and
 * paging. Any part missing from the JSON stays null.
 */
public class CommentResultModel extends JsonModel {
	private static final String JSON_COMMENT = "comment";
	private static final String JSON_COMMENT_LIST = "commentList";
	private static final String JSON_PAGE_MODEL = "pageModel";
	private static final String JSON_MANAGER_COMMENT_LIST = "managerCommentList";

	public CommentModel comment;

	public JsonModelList<CommentModel> commentList;
	public JsonModelList<CommentModel> managerCommentList;
	public CommentPageModel pageModel;

	public CommentResultModel() {
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException {
		if (jp == null)
			return;

		// Same field loop as the other models: name, then value token, then dispatch on name.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			if (TextUtils.isEmpty(fieldName))
				continue;

			JsonToken valueToken = jp.nextToken();
			if (JSON_COMMENT.equals(fieldName)) {
				// Nested models are built only when the value really opens an object or array,
				// because each child parser consumes tokens up to its own closing token.
				if (valueToken == JsonToken.START_OBJECT) {
					comment = new CommentModel(jp);
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_COMMENT_LIST.equals(fieldName)) {
				if (valueToken == JsonToken.START_ARRAY) {
					// The list parser starts on START_ARRAY and builds one CommentModel per
					// element.
					commentList = new JsonModelList<>(jp, CommentModel.class);
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_PAGE_MODEL.equals(fieldName)) {
				if (valueToken == JsonToken.START_OBJECT) {
					pageModel = new CommentPageModel(jp);
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_MANAGER_COMMENT_LIST.equals(fieldName)) {
				if (valueToken == JsonToken.START_ARRAY) {
					managerCommentList = new JsonModelList<>(jp, CommentModel.class);
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else {
				ignoreUnknownField(jp, valueToken);
			}
		}
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("{ ");
		builder.append(JSON_COMMENT).append(": ").append(comment);
		builder.append(", ").append(JSON_COMMENT_LIST).append(": ").append(commentList);
		// The manager list is printed only when present, while the other parts print as "null"
		// when missing.
		if (managerCommentList != null) {
			builder.append(", ").append(JSON_MANAGER_COMMENT_LIST).append(": ").append(managerCommentList);
		}
		builder.append(", ").append(JSON_PAGE_MODEL).append(": ").append(pageModel);
		builder.append(" }");
		return builder.toString();
	}

	public CommentResultModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
