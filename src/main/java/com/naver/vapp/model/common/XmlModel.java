package com.naver.vapp.model.common;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.w3c.dom.Node;

/**
 * Base for models filled from a DOM node, with lenient number and time parsing helpers.
 */
public abstract class XmlModel extends BaseModel {
	public abstract void loadXml(Node rootNode) throws Exception;
	
	/**
	 * Returns the offset of value from the start of its day, in milliseconds. Both strings are
	 * parsed with the same pattern, so the date parts cancel out. Empty input or a parse failure
	 * gives 0.
	 */
	protected long parseDate(String format, String value) {
		if (TextUtils.isEmpty(format) || TextUtils.isEmpty(value)) {
			return 0;
		}
		try {
			DateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
			// Zeroes every hour, minute, second and millisecond pattern letter. For "HH:mm:ss"
			// this yields "00:00:00", so "01:02:03" gives 3723000.
			String zeroTime = format.replaceAll("[HmsS]", "0");
			
			Date current = simpleDateFormat.parse(value);
			Date startTime = simpleDateFormat.parse(zeroTime);
			return current.getTime() - startTime.getTime();
		} catch (ParseException e) {
			// malformed input yields 0
			return 0;
		}
	}
	
	/**
	 * Returns def for empty or non-numeric text. Out-of-int-range text also throws
	 * NumberFormatException, so it gives def too.
	 */
	protected int parseIntNumber(String value, int def) {
		
		if (TextUtils.isEmpty(value)) {
			return def;
		}
		
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			// malformed input yields the default value
			return def;
		}
	}
}
