package com.peldatia.vfan.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for null-tolerant checks, HTML entity handling, span-based text edits and lenient
 * parsing and formatting.
 */
public class StringUtility {

	
	private static final Logger logger = Logger.forTag("StringUtility");
	
	private static final Pattern uppercaseLetterPattern = Pattern.compile("([A-Z])");
	
	public final static String NULL_STRING = "null";

	  /**
     * Nullsafe string comparator
     */
   
    public static int compareNullSafe(String lhs, String rhs) {
        // Orders null before any non-null string, so two nulls compare equal and sorting never
        // throws.
        if (lhs == null && rhs == null) {
            return 0;
        } else if (lhs == null) {
            return -1;
        } else if (rhs == null) {
            return +1;
        }
        return lhs.compareTo(rhs);
    }
	
	/**
	 * string이 null이거나 길이가 0이거나 trim()한 결과가 "null"인 경우 false를 리턴한다.
	 */
	public static boolean hasText(CharSequence data) {
		if(data == null) {
			return false;
		}
		if(data.length() <= 0) {
			return false;
		}

		// The literal text "null", even with surrounding whitespace, counts as having no text, as
		// when a null was turned into a string upstream.
		if(NULL_STRING.equals(data.toString().trim())) {
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * string이 null이거나 길이가 0인 경우 true를 리턴한다.
	 */
	public static boolean isEmpty(CharSequence data) {
		if(data == null) {
			return true;
		}
		if(data.length() <= 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * string이 null이거나 길이가 0인 경우 false를 리턴한다.
	 */
	public static boolean isNotEmpty(CharSequence data) {
		return !isEmpty(data);
	}
	
	

	
	/**
	 * hasText()의 반대 결과를 리턴한다.
	 */
	public static boolean isNoText(CharSequence data) {
		return !hasText(data);
	}
	
	
	/**
	 * 문자열 끝의 공백을 제거한다.
	 */
	public static String trimTrailingWhitespace(String data) {
		
		if(data == null || data.length() < 1) {
			return "";
		}
		
		int len = data.length();
		int idx = len - 1;
		
		// Walks back past every trailing whitespace character; an all-whitespace input leaves idx
		// at -1 and yields "".
		while(idx >= 0 && Character.isWhitespace(data.charAt(idx))) {
			idx--;
		}

		return data.substring(0, idx + 1);
	}
	
	public static String capitalize(String string) {

		if (string == null || string.length() == 0) {
			return string;
		}
		// Locale.ENGLISH keeps the first letter's case mapping independent of the device locale.
		return string.substring(0, 1).toUpperCase(Locale.ENGLISH) + string.substring(1);
	}
	
	/**
	 * nested된 string은 1번만 처리된다. (예: "&amp;amp;"는 "&amp;"로 처리된다!) 
	 */
	public static String unescapeHtmlString(String data) {
		if(data == null) {
			return data;
		}
		
		// "&amp;" is decoded after "&lt;" and "&gt;", so "&amp;lt;" becomes "&lt;" rather than
		// "<".
		return data.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").replace("&#x27;", "'");
	}
	
	public static String escapeHtml(String data) { 
		if(data == null) {
			return data;
		}
		
		// "&" must be escaped first; otherwise the "&" inside the "&lt;", "&gt;" and "&#x27;" just
		// produced would be escaped again.
		return data.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#x27;");
	}
	
	public static CharSequence escapeHtmlSequence(CharSequence data) {
		String[] srcs = new String[] {"&lt;", "&gt;", "&#x27;", "&amp;"};
		String[] dsts = new String[] {"<", ">", "'", "&" };
		
		// Runs the pairs backwards so "&" becomes "&amp;" before "<", ">" and "'" bring in
		// entities holding "&".
		for(int cnt=srcs.length - 1; cnt >= 0; --cnt) {
			data = replaceAllText(data, dsts[cnt], srcs[cnt]);
		}
		return data;
	}
	
	public static CharSequence unescapeHtml(CharSequence data) {

        if(data != null) {
            String unescapedChars[] = new String[]{"&lt;", "&gt;", "&amp;", "&#x27;"};
            String escapedChars[] = new String[]{"<", ">", "&", "'" };

            for(int i = 0; i < unescapedChars.length; ++i) {
                data = replaceAllText(data, unescapedChars[i], escapedChars[i]);
            }
        }
        return data;
    }

	public static boolean containsIgnoreCase(String text, String word) {
		if (isEmpty(text) || isEmpty(word)) {
			return false;
		}
		return text.toUpperCase().contains(word.toUpperCase());
	}
	
	/**
	 * Replaces every occurrence of src with dst and keeps any spans already on the text; plain
	 * CharSequence input comes back as a builder.
	 */
	public static SpannableStringBuilder replaceAllText(CharSequence string, String src, String dst) {
		
		SpannableStringBuilder builder = new SpannableStringBuilder(string);
		
		// Search starts one past the previous hit, so overlapping matches are also marked.
		int offset = -1;
		do {
			offset = offset + 1;
			offset = TextUtils.indexOf(builder, src, offset);
			if(offset >= 0) {
				// Each match is tagged with a fresh String object as a span marker, so every match
				// has its own span, while equals still tells markers from other String spans.
				builder.setSpan(new String(src), offset, offset + src.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} while(offset >= 0);
		
		String[] spannedStrings = builder.getSpans(0, builder.length(), String.class);
		for(int cnt=0; cnt < spannedStrings.length; ++cnt) {
			int startPos = builder.getSpanStart(spannedStrings[cnt]);
			int endPos = builder.getSpanEnd(spannedStrings[cnt]);

			// Skips String spans that belonged to the input and do not carry src.
			if(!src.equals(spannedStrings[cnt])) {
				continue;
			}
			
			// A span can report start -1 once an earlier replacement has removed it, so such
			// markers are skipped.
			if(startPos >= 0) {
				builder.replace(startPos, endPos, dst);
			}
		}
		return builder;
	}

	
	public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so the hash of non-ASCII text depends on that
            // charset.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Signum 1 reads the digest as a positive number, and the loop below pads back to 32
            // hex digits any leading zero bytes that toString drops.
            BigInteger number = new BigInteger(1, messageDigest);
            String md5 = number.toString(16);

            while (md5.length() < 32)
                md5 = "0" + md5;
            return md5;
        } catch (NoSuchAlgorithmException e) {
            logger.logThrowable(e);
        }
        return null;
    }
	
	/**
	 * <strong></strong> 사이의 body를 볼드체 및 글씨 색 변경해 주는 method. 
	 * @param resColor color가 필요 없을 경우 0 값을 넣어 주면 됨
	 */
	public static SpannableStringBuilder boldStrongTags(String message, int resColor) {
		SpannableStringBuilder builder = new SpannableStringBuilder(message);	
		// The lazy (.+?) makes each pair close at the nearest closing tag; an empty pair,
		// "<strong></strong>", is not matched.
		Matcher matcher = Pattern.compile("<strong>(.+?)</strong>").matcher(message);

        List<Point> deferredDeletions = new ArrayList<Point>();
        while (matcher.find()) {
            // Spans cover the tags as well as the body, and they shrink to the body when the tags
            // are deleted below.
            builder.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if(resColor != 0) {
            	builder.setSpan(new ForegroundColorSpan(resColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Each match queues two ranges, the opening tag and the closing tag, as (start, end)
            // in Point.x and Point.y.
            deferredDeletions.add(new Point(matcher.start(), matcher.start(1)));
            deferredDeletions.add(new Point(matcher.end(1), matcher.end()));
        }

        // We iterate the list of deletions backwards becuase deleting earlier spans changes the start and end positions of the following ones.
        ListIterator<Point> iter = deferredDeletions.listIterator(deferredDeletions.size());
        while (iter.hasPrevious()) {
            Point point = iter.previous();
            builder.delete(point.x, point.y);
        }
        return builder;
	}
	
	public static boolean endsWithIgnoreCase(String string, String prefix) {
		  
		if(string == null) {
			return false;
		} else if(prefix == null) {
			return false;
		}
		
		return string.toLowerCase().endsWith(prefix.toLowerCase());
	}

	public static boolean containsSurrogate(String string) {
		if (isEmpty(string)) {
			return false;
		}

		for (int cnt = 0; cnt < string.length(); ++cnt) {
			// Any high surrogate, which starts a supplementary character such as most emoji,
			// counts as a surrogate.
			if (Character.isHighSurrogate(string.charAt(cnt))) {
				return true;
			}
		}
		return false;
	}
	
	public static String stripHtmlTags(String string, boolean addAtMarkInsteadOfSpace) {
		
		// With the flag set, "</a>" is dropped before the other tags become "@", so a link leaves
		// a single "@" and not two.
		String result = string.replaceAll("</a>", "");
		if(addAtMarkInsteadOfSpace) {
			result = result.replaceAll("<[^>]*>", "@");
		} else {
			result = result.replaceAll("<[^>]*>", "");
		}
		result = result.replaceAll("&amp;", "&");
		
		logger.logInfo("replaceRecallSyntax(), %s", result);
		
		return result;
	}
	

	public static String highlightKeyword(String string, final String keyword) {
		if (TextUtils.isEmpty(string) || TextUtils.isEmpty(keyword)) {
			return "";
		} 
		// The keyword is regex-escaped, so it matches as literal text, case-insensitively.
		Pattern pattern = Pattern .compile("(?i)" + escapeRegex(keyword));

		Matcher matcher = pattern.matcher(string);

		// $0 keeps the matched text in its original case inside the tags.
		return matcher.replaceAll("<strong>$0</strong>");
	}

    public static long parseLongOrDefault(String string, long defaultValue) {
    	try {
            if(isNotEmpty(string)) {
                return Long.valueOf(string);
            }
        } catch (NumberFormatException e) {
            logger.logThrowable(e);
        }
        return defaultValue;
	}
    
	public static int parseIntOrDefault(String string, int defaultValue) {
		try {
			if(isNotEmpty(string)) {
				return Integer.valueOf(string);
			}
		} catch (NumberFormatException e) {
			logger.logThrowable(e);
		}
		return defaultValue;
	}
	
	public static int parseColorOrDefault(String string, int defaultValue) {
		int result = defaultValue;
		try {
			// Color.parseColor throws on null or malformed input, and the broad catch then keeps
			// defaultValue.
			result = Color.parseColor(string);
		} catch (Exception e) {
			logger.logVerbose("Color Format Error:", e);
		}
		
		return result;
		
	}
    
	public static boolean parseBooleanOrDefault(String string, boolean defaultValue) {
		try {
			if(isNotEmpty(string)) {
				// Boolean.valueOf never throws; any text other than "true", ignoring case, gives
				// false, not the default.
				return Boolean.valueOf(string);
			}
		} catch (NumberFormatException e) {
			logger.logThrowable(e);
		}
		return defaultValue;
	}

    /**
     * regex의 special character에 해당하는 characters를 escape한다.
     */
    public static String escapeRegex(String string) {
    	String regex = "[{}()\\[\\].+*?^$\\\\|]";
    	Pattern pattern = Pattern.compile(regex);
    	
    	Matcher matcher = pattern.matcher(string);
    	// "\\\\$0" puts one literal backslash before the matched character, so "a.b" becomes
    	// "a\.b".
    	return matcher.replaceAll("\\\\$0");
    }
    
	public static String removeNewlines(String string) {
        if(StringUtility.isEmpty(string)) {
            return string;
        }
        return string.replace("\n", "").replace("\r", "");
    }

    public static String replaceNewlinesWithSpace(String string) {
        if(StringUtility.isEmpty(string)) {
            return string;
        }
        return string.replace("\n", " ").replace("\r", " ");
    }


    public static String collapseWhitespace(String src) {
    	return src.replaceAll("\\s+", " ");
    }

    
	public static StringBuffer getWordBefore(String src, int startPos) {
		
		StringBuffer buffer = new StringBuffer();
		
		// Collects characters backwards from startPos, so the word comes out reversed; an
		// out-of-range startPos is skipped down to the last index.
		for(int pos=startPos ; pos >= 0; --pos) {
			
			Character ch = null;
			try {
				ch = src.charAt(pos);
			} catch(IndexOutOfBoundsException e) {
				continue;
			}
			
			if(ch == null) {
				continue;
			}
			
			if(Character.isWhitespace(ch) || Character.isSpaceChar(ch)) {
				break;
			}
			
			buffer.append(ch);
		}
		return buffer;
	}
        
	/**
	 * Null-safe equality: two nulls are equal, a null and a non-null are not.
	 */
	public static boolean isEqual(String one, String another) {
		return one == null ? another == null : one.equals(another);
	}

	public static boolean contentEquals(String one, Object another) {
		if (one == another) {
			return true;
		}

		if (one == null) {
			return false;
		}

		if (another == null) {
			return false;
		}

		return one.equals(another.toString());
	}
	
    public static String formatInteger(int value) {
		DecimalFormat decimalFormat = new DecimalFormat("#,##0");
		return decimalFormat.format(value);
	}

    public static String formatDecimal(double value) {
		DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
		return decimalFormat.format(value);
	}

	public static String removePercent(String src) {
	
		Pattern patternA = Pattern.compile("%");
		Matcher matchA = patternA.matcher(src);
		src = matchA.replaceAll("");
		
		return src;
	}

	public static String getQuantityStringOrFallback(final Resources resources, final int pluralResId, final int fallbackStringResId, final int quantity, final Object... formatArgs) {
		try {
			return resources.getQuantityString(pluralResId, quantity, formatArgs);
		} catch ( Exception e) {
			// The fallback string gets two arguments, the quantity and the original formatArgs
			// array as one object.
			return formatOrDefault(resources.getString(fallbackStringResId), "", new Object[]{quantity, formatArgs});
		}
	}
	
	public static String formatOrDefault(final String formatter, final String defaultText, final Object... formatArgs) {
		try {
			return String.format(formatter, formatArgs);
		} catch (Exception e) {
			logger.logThrowable(e);
			return defaultText;
		}
	}
	
    public static String formatSafely(String formatter, Object... formatArgs) {
        try {
            return String.format(formatter, formatArgs);
        } catch (Exception e) {
        	logger.logThrowable(e);
        }
        // On a bad pattern or bad arguments the raw pattern is returned unformatted.
        return formatter;
    }

	public static String format2(String formatter, Object... formatArgs) {
        try {
            return String.format(formatter, formatArgs);
        } catch (Exception e) {
        	 logger.logThrowable(e);
        }
       
        return formatter;
    }

	public static boolean equalsIgnoreCaseNullSafe(String a, String b) {
		if (a == b) {
			return true;
        } else if (a == null) {
			return false;
		}
		// Reached only when a is non-null; a.equalsIgnoreCase(null) returns false.
		return a.equalsIgnoreCase(b);
	}
	
	public static boolean equalsNullSafe(String a, String b) {
		if (a == b) {
			return true;
		} else if (a == null) {
			return false;
		}
		return a.equals(b);
	}

    public static String replaceDelimiters(String uaString) {
        if(StringUtility.isEmpty(uaString)) {
            return uaString;
        }
        if(uaString.indexOf("|") != -1) {
            uaString = uaString.replace("|", "?");
        }
        if(uaString.indexOf(",") != -1) {
            uaString = uaString.replace(",", "?");
        }
        return uaString;
    }

    public static String ellipsize(String string, int maxLength) {
		if (TextUtils.isEmpty(string)) {
			return "";
		}
		if (string.length() > maxLength) {
			// maxLength counts characters before the "..." is added, so the result can be up to
			// maxLength + 3 long.
			return string.substring(0, maxLength) + "...";
		}
		return string;
	}
	
	public static String getOnlyNumber(String str) {
		if(str == null) {
			logger.logError("getOnlyNumber(), param is null");
			return "";
		}

		StringBuffer sb = new StringBuffer();
		for(int cnt=0; cnt<str.length(); ++cnt) {
			if(Character.isDigit(str.charAt(cnt))) {
				sb.append(str.charAt(cnt));
			}
		}

		return sb.toString();
	}
	
	public static String stripLeadingZeros(String phoneNumber) {
		if(isEmpty(phoneNumber)) {
			logger.logError("phoneNumber is null");
			return null;
		}
		
    	int zeroToSkip = 0;
    	for(int cnt=0; cnt < phoneNumber.length(); ++cnt) {
    		// For "00123" zeroToSkip becomes 2 and gives "123"; all zeros leave zeroToSkip at 0
    		// and return the input unchanged.
    		if(phoneNumber.charAt(cnt) != '0') {
    			zeroToSkip = cnt;
    			break;
    		}
    	}
    	
    	return phoneNumber.substring(zeroToSkip);
	}
    
	/**
	 * <strong></strong> 태그를 제거한 결과를 반환한다.
	 */
	public static SpannableStringBuilder removeStrongTags(String message) {
		SpannableStringBuilder builder = new SpannableStringBuilder(message);
		Matcher matcher = Pattern.compile("<strong>(.+?)</strong>").matcher(message);

		List<Point> deferredDeletions = new ArrayList<Point>();
		while (matcher.find()) {
			deferredDeletions.add(new Point(matcher.start(), matcher.start(1)));
			deferredDeletions.add(new Point(matcher.end(1), matcher.end()));
		}

		// We iterate the list of deletions backwards becuase deleting earlier spans changes the start and end positions of the following ones.
		ListIterator<Point> iter = deferredDeletions.listIterator(deferredDeletions.size());
		while (iter.hasPrevious()) {
			Point point = iter.previous();
			builder.delete(point.x, point.y);
		}

		return builder;
	}

	/**
	 * InputStream에서 문자열을 읽어서 반환한다.
	 */
	public static String readStream(InputStream inStream) {

		BufferedReader br = new BufferedReader(new InputStreamReader(inStream));
		String line;
		StringBuilder buffer = new StringBuilder();

		try {
			while ((line = br.readLine()) != null) {
				// Line terminators are normalized to "\n", and the final trim removes the last one
				// plus any edge whitespace.
				buffer.append(line + "\n");
			}
		} catch (IOException e) {
			logger.logThrowable(e);
		} catch (OutOfMemoryError e) {
			logger.logThrowable(e);
		}
		
		return buffer.toString().trim();
	}
	
	
}
