/*
 * Converts a JSONObject to UTF-8 bytes and bytes or text back to a JSONObject, logging any failure
 * and returning null instead of throwing.
 */
package com.navercorp.nni.library;

import com.navercorp.nni.NNILogger;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

public class JsonTranslator {
	/**
	 * Returns null for null input.
	 */
	public static byte[] toBytes(JSONObject json) {
		if (json == null)
			return null;

		try {
			return new String(json.toString()).getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			NNILogger.e(e);
			return null;
		}
	}

	public static JSONObject toJson(byte[] bytes) {
		try {
			final String strJson = new String(bytes, "UTF-8");
			return toJson(strJson);
		} catch (UnsupportedEncodingException e) {
			NNILogger.e(e);
		}

		return null;
	}

	/**
	 * Any parse error, including malformed text, yields null rather than an exception.
	 */
	public static JSONObject toJson(String json) {
		try {
			return new JSONObject(json);
		} catch (Exception e) {
            NNILogger.e(e);
        }

        return null;
    }
}
