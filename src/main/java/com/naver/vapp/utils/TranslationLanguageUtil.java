package com.naver.vapp.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TranslationLanguageUtil {
	/**
	 * Display priority order; unmodifiable once the static block has run.
	 */
	private static List<String> supportedLanguages;

	static {
		List<String> list = new ArrayList<>();
		list.add("ko");
		list.add("en");
		list.add("vi");
		list.add("zh-hans");
		list.add("zh-hant");
		list.add("ja");
		list.add("th");
		list.add("id");
		list.add("es");
		list.add("pt");
		list.add("de");
		list.add("ru");
		list.add("hi");
		supportedLanguages = Collections.unmodifiableList(list);
	}

	/**
	 * 1. values를 언어우선순위에 따라 정렬한다
	 * 2. 우선정렬에 해당하지 않는 언어는 맨 뒤에 붙인다
	 */
	public static List<String> sortValuesByLanguage(Map<String, String> values) {
		// Example: keys {fr, en, ko} give the values for ko, en, then fr; unknown keys keep the
		// map's iteration order.
		List<String> out = new ArrayList<>();
		final List<String> out2nd = new ArrayList<>();
		List<String> sequence = new ArrayList<>();
		// Copied so appending unknown keys leaves the shared unmodifiable list untouched.
		sequence.addAll(supportedLanguages);
		for (String key : values.keySet()) {
			if (sequence.contains(key)) {
				continue;
			}
			out2nd.add(key);
		}
		if (out2nd.size() != 0) {
			sequence.addAll(out2nd);
		}
		for (int idx = 0, cnt = sequence.size(); idx < cnt; idx++) {
			String value = values.get(sequence.get(idx));
			// Priority languages missing from the map, and null values, are skipped.
			if (value != null) {
				out.add(value);
			}
		}
		sequence.clear();
		return out;
	}

}
