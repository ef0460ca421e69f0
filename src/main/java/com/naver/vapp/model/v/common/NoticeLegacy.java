package com.naver.vapp.model.v.common;

import com.fasterxml.jackson.core.JsonParser;
import com.naver.support.util.ObjectUtils;

import java.io.IOException;

import tv.vlive.model.ModelCompat;

public class NoticeLegacy extends ModelCompat {
	public String key;
	public String label;

	public interface BO {
	}

	public NoticeLegacy() {}

	public NoticeLegacy(JsonParser parser) throws IOException {
		parseObjectResult(parser);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		// Uses an exact class match, so subclasses are never equal to a NoticeLegacy.
		if (o == null || NoticeLegacy.class != o.getClass()) {
			return false;
		}

		NoticeLegacy that = (NoticeLegacy) o;
		return ObjectUtils.equal(key, that.key)
				&& ObjectUtils.equal(label, that.label);
	}

	@Override
	public int hashCode() {
		// Built from the same fields as equals, which keeps the two consistent.
		return ObjectUtils.hashOf(key, label);
	}

	@Override
	public String toString() {
		return ObjectUtils.dump(this);
	}
}
