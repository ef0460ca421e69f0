package com.naver.vapp.model.v.common;

import com.fasterxml.jackson.core.JsonParser;
import com.naver.support.util.ObjectUtils;

import java.io.IOException;

import tv.vlive.model.ModelCompat;

public class Notice extends ModelCompat {

	public String key, label;

	public Notice() { }

	/**
	 * Fills the fields straight from the parser's current position.
	 */
	public Notice(JsonParser jp) throws IOException {
		parseObjectResult(jp);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Matches on the exact class, so a subclass is never equal to a Notice.
		if (o == null || Notice.class != o.getClass()) {
			return false;
		}

		final Notice notice = (Notice) o;

		return ObjectUtils.equal(key, notice.key)
			&& ObjectUtils.equal(label, notice.label);
	}

	@Override
	public int hashCode() {
		// Uses the same two fields as equals, so equal notices get equal hashes.
		return ObjectUtils.hashOf(new Object[]{key, label});
	}

	@Override
	public String toString() {
		return ObjectUtils.dump(Notice.this);
	}

	public interface BO {

	}
}
