package com.naver.vapp.model.v.comment;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.common.JsonModel;

import java.io.IOException;

/**
 * Paging block of a comment list response, parsed field by field from a Jackson stream; every
 * field stays 0 when absent or not an integer.
 */
public class CommentPageModel extends JsonModel {
	private static final String JSON_PAGE = "page";
	private static final String JSON_PAGE_SIZE = "pageSize";
	private static final String JSON_INDEX_SIZE = "indexSize";
	private static final String JSON_START_ROW = "startRow";
	private static final String JSON_END_ROW = "endRow";
	private static final String JSON_TOTAL_ROWS = "totalRows";
	private static final String JSON_START_INDEX = "startIndex";
	private static final String JSON_TOTAL_PAGES = "totalPages";
	private static final String JSON_FIRST_PAGE = "firstPage";
	private static final String JSON_PREV_PAGE = "prevPage";
	private static final String JSON_NEXT_PAGE = "nextPage";
	private static final String JSON_LAST_PAGE = "lastPage";

	public int page;
	public int pageSize;
	public int indexSize;
	public int startRow;
	public int endRow;
	public int totalRows;
	public int startIndex;
	public int totalPages;
	public int firstPage;
	public int prevPage;
	public int nextPage;
	public int lastPage;

	public CommentPageModel() {
	}

	/**
	 * True whenever the current page is below the last one, e.g. page 2 of 5; with totalPages 0 it
	 * is always false.
	 */
	public boolean hasPrevious() {
		return totalPages > 0 && page < totalPages;
	}

	@Override
	public void loadJson(JsonParser jp) throws IOException {
		if (jp == null)
			return;

		// Each pass reads a field name token, then advances to its value before dispatching.
		while (jp.nextToken() != JsonToken.END_OBJECT) {
			String fieldName = jp.getCurrentName();
			// A token without a name is skipped without consuming a value.
			if (TextUtils.isEmpty(fieldName))
				continue;

			JsonToken valueToken = jp.nextToken();
			if (JSON_PAGE.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					page = jp.getIntValue();
				} else {
					// Non-integer values such as null or a string are skipped whole so the stream
					// stays aligned with the next field name.
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_PAGE_SIZE.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					pageSize = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_INDEX_SIZE.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					indexSize = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_START_ROW.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					startRow = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_END_ROW.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					endRow = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_TOTAL_ROWS.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					totalRows = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_START_INDEX.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					startIndex = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_TOTAL_PAGES.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					totalPages = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_FIRST_PAGE.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					firstPage = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_PREV_PAGE.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					prevPage = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_NEXT_PAGE.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					nextPage = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else if (JSON_LAST_PAGE.equals(fieldName)) {
				if (valueToken == JsonToken.VALUE_NUMBER_INT) {
					lastPage = jp.getIntValue();
				} else {
					ignoreUnknownField(jp, valueToken);
				}
			} else {
				// Unrecognised fields are skipped, including nested objects or arrays, so new
				// server fields do not break parsing.
				ignoreUnknownField(jp, valueToken);
			}
		}
	}

	public String toString() {
		return "{"
			  + " page: " + page
			  + ", pageSize: " + pageSize
			  + ", indexSize: " + indexSize
			  + ", startRow: " + startRow
			  + ", endRow: " + endRow
			  + ", totalRows: " + totalRows
			  + ", startIndex: " + startIndex
			  + ", totalPages: " + totalPages
			  + ", firstPage: " + firstPage
			  + ", prevPage: " + prevPage
			  + ", nextPage: " + nextPage
			  + ", lastPage: " + lastPage
			  + " }";
	}

	/**
	 * Parses immediately; a null parser leaves all fields at 0.
	 */
	public CommentPageModel(JsonParser jp) throws IOException {
		loadJson(jp);
	}
}
