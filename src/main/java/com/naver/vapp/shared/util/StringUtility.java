package com.naver.vapp.shared.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.naver.vapp.shared.log.LogManager;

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

public class StringUtility {
    public static final String NULL_TEXT = "null";
    private static final Pattern UPPERCASE_PATTERN = Pattern.compile("([A-Z])");
    private static final String TAG = "StringUtility";

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean hasText(CharSequence str) {
        // The literal text "null", after trimming, counts as no text.
        return str != null && str.length() > 0 && !NULL_TEXT.equals(str.toString().trim());
    }

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * [Utils] if a ({@link CharSequence}) is null, empty string ('') or the text "null" after trimming return true. otherwise return false
     */
    public static boolean isBlank(CharSequence str) {
        return !hasText(str);
    }

    public static SpannableString applyBoldSpans(SpannableString target, String word) {
        if (target == null || word == null) {
            return target;
        }
        String targetStr = target.toString();
        if (!targetStr.contains(word)) {
            return target;
        }
        int offset = 0;
        do {
            // Offset skips one character past each match, so a match starting right after another
            // is missed; "aa" in "aaaa" bolds only the first pair.
            int pos = targetStr.indexOf(word, offset);
            if (pos == -1) {
                return target;
            }
            offset = pos + word.length();
            target.setSpan(new StyleSpan(Typeface.BOLD), pos, offset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            offset++;
        } while (offset < targetStr.length());
        return target;
    }

    public static SpannableString createBoldSpannable(String target, String[] words) {
        if (target == null || words == null || words.length == 0) {
            return new SpannableString("");
        }
        SpannableString result = new SpannableString(target);
        for (String word : words) {
            applyBoldSpans(result, word);
        }
        return result;
    }

    public static String formatNumber(int number) {
        DecimalFormat df = new DecimalFormat("#,##0");
        return df.format(number);
    }

    public static String formatLongNumber(long number) {
        DecimalFormat df = new DecimalFormat("#,##0");
        return df.format(number);
    }

    public static String formatDecimal(double number) {
        DecimalFormat df = new DecimalFormat("#,##0.00");
        return df.format(number);
    }

    public static String md5(String str) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // Uses the platform default charset, so the digest of non-ASCII text depends on it.
            final byte[] resultByte = messageDigest.digest(str.getBytes());
            // BigInteger drops leading zeros, so the hex is left-padded back to 32 digits.
            String result = new BigInteger(1, resultByte).toString(16);
            while (result.length() < 32) { //40 for SHA-1
                result = "0" + result;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            LogManager.e(TAG, "", e);
        }
        return null;
    }

    public static String collapseWhitespace(String in) {
        return in.replaceAll("\\s+", " ");
    }

    public static String removeLineBreaks(String text) {
        if (StringUtility.isEmpty(text)) {
            return text;
        }
        text = text.replace("\n", "").replace("\r", "");
        return text;
    }

    public static String stripLeadingZeros(String numberString) {
        if (isEmpty(numberString)) {
            return null;
        }
        int offset = 0;
        // If every character is '0', offset stays 0 and the string is returned unchanged, e.g.
        // "000" stays "000".
        for (int len = numberString.length(), numberZeros = 0; numberZeros < len; numberZeros++) {
            final char cursor = numberString.charAt(numberZeros);
            if (cursor != '0') {
                offset = numberZeros;
                break;
            }
        }
        return numberString.substring(offset);

    }

    public static SpannableStringBuilder replaceText(CharSequence sourceTargetCharSequence, String replaceWord, String targetWord) {
        SpannableStringBuilder builder = new SpannableStringBuilder(sourceTargetCharSequence);
        int i = -1;
        do {
            i++;
            // Marks each occurrence with a span first, so later replacements do not shift the
            // positions of earlier matches.
            i = TextUtils.indexOf(builder, replaceWord, i);
            if (i >= 0) {
                CharSequence cs = new String(replaceWord);
                builder.setSpan(cs, i, i + replaceWord.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } while (i >= 0);

        String[] spans = builder.getSpans(0, builder.length(), String.class);
        for (int index = 0; index < spans.length; index++) {
            int from = builder.getSpanStart(spans[index]);
            int to = builder.getSpanEnd(spans[index]);
            // The marker is matched by equal text, not by identity, and a start of -1 means the
            // span was removed by an earlier replace.
            if (replaceWord.equals(spans[index]) && from >= 0) {
                builder.replace(from, to, targetWord);
            }
        }
        return builder;
    }

    public static String replaceLineBreaksWithSpace(String text) {
        if (StringUtility.isEmpty(text)) {
            return text;
        }

        return text.replace("\n", " ").replace("\r", " ");
    }

    public static String stripHtml(String html, boolean isSendRecallMessageEnable) {
        html = html.replaceAll("</a>", "");
        // Each tag becomes "@" when the flag is set; otherwise tags are removed.
        html = isSendRecallMessageEnable ? html.replaceAll("<[^>]*>", "@") : html.replaceAll("<[^>]*>", "");
        html = html.replaceAll("&amp;", "&");
        return html;
    }

    public static String trimTrailingWhitespace(String source) {
        if (source == null || source.length() < 1) {
            return "";
        }

        int i = source.length() - 1;

        while (i >= 0 && Character.isWhitespace(source.charAt(i))) {
            i--;
        }

        return source.substring(0, i + 1);
    }

    public static String formatWithDefault(String format, String defaultValue, Object... args) {
        String result = defaultValue;
        try {
            result = String.format(format, args);
        } catch (Exception e) {
            LogManager.e(TAG, "", e);
        }
        return result;
    }

    public static String formatOrRaw(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (Exception e) {
            LogManager.e(TAG, "", e);
        }
        return format;
    }

    public static String formatOrTemplate(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (Exception e) {
            LogManager.e(TAG, "", e);
        }
        return format;
    }

    public static String highlightMatches(String text, String key) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(key)) {
            return "";
        }
        // The key is escaped so its characters match literally, then matched case-insensitively.
        key = escapeRegex(key);
        Pattern pattern = Pattern.compile("(?i)" + key);
        Matcher matcher = pattern.matcher(text);
        return matcher.replaceAll("<strong>$0</strong>");
    }

    public static CharSequence escapeSpanned(CharSequence spanned) {
        String[] enTok = {"&lt;", "&gt;", "&#x27;", "&amp;"};
        String[] kTok = {"<", ">", "'", "&"};

        // Runs in reverse so "&" is escaped before "<" and ">", which would otherwise have their
        // new "&" escaped again.
        for (int i = kTok.length - 1; i >= 0; i--) {
            spanned = replaceText(spanned, kTok[i], enTok[i]);
        }
        return spanned;
    }

    public static CharSequence unescapeSpanned(CharSequence spanned) {
        if (spanned != null) {
            String[] enTok = {"&lt;", "&gt;", "&amp;", "&#x27;"};
            String[] kTok = {"<", ">", "&", "'"};

            for (int i = 0; i < kTok.length; i++) {
                spanned = replaceText(spanned, enTok[i], kTok[i]);
            }
        }
        return spanned;
    }

    public static String unescapeHtml(String html) {
        if (html != null) {
            html = html.replace("&lt;", "<")
                    .replace("&gt;", ">")
                    .replace("&amp;", "&")
                    .replace("&#x27;", "'");
        }
        return html;
    }

    public static String escapeHtml(String html) {
        if (html != null) {
            // "&" goes first for the same reason: later entities must not be re-escaped.
            html = html.replace("&", "&amp;")
                    .replace("<", "&lt;")
                    .replace(">", "&gt;")
                    .replace("'", "&#x27;");
        }
        return html;
    }

    public static String removePercent(String input) {
        Pattern p = Pattern.compile("%");
        Matcher m = p.matcher(input);
        return m.replaceAll("");
    }

    public static String capitalize(String string) {
        if (string == null || string.length() == 0) {
            return string;
        }
        // Locale.ENGLISH keeps the first letter's case mapping fixed across device locales.
        return string.substring(0, 1).toUpperCase(Locale.ENGLISH) + string.substring(1);
    }

    public static String replaceSeparators(String input) {
        if (StringUtility.isEmpty(input)) {
            return input;
        }
        if (input.indexOf('|') != -1) {
            input = input.replace("|", "?");
        }
        if (input.indexOf(',') != -1) {
            input = input.replace(",", "?");
        }
        return input;
    }

    public static int compareNullSafe(final String str1, final String str2) {
        // handle nulls
        if (str1 == str2) {
            return 0;
        }
        if (str1 == null) {
            return -1;
        }
        if (str2 == null) {
            return 1;
        }
        return str1.compareTo(str2);
    }

    public static String escapeRegex(String key) {
        Pattern p = Pattern.compile("[{}()\\[\\].+*?^$\\\\|]");
        Matcher m = p.matcher(key);
        return m.replaceAll("\\\\$0");
    }

    public static boolean containsIgnoreCase(String target, String str) {

        boolean result = true;

        if (isNotEmpty(target) && isNotEmpty(str)) {
            target = target.toUpperCase();
            str = str.toUpperCase();
            result = target.contains(str);

        } else {
            result = false;
        }

        return result;
    }

    public static String ellipsize(String strValue, int nLength) {

        if (TextUtils.isEmpty(strValue)) {
            return "";
        }

        if (strValue.length() > nLength) {
            strValue = strValue.substring(0, nLength) + "...";
        }

        return strValue;

    }

    public static String readStream(InputStream is) {
        BufferedReader rd = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = rd.readLine()) != null) {
                // Line endings are normalized to "\n", and the trim also strips leading and
                // trailing whitespace from the content.
                sb.append(line + "\n");
            }
        } catch (IOException ie) {
            LogManager.e(TAG, "", ie);
        } catch (OutOfMemoryError oe) {
            LogManager.e(TAG, "", oe);
        }
        return sb.toString().trim();
    }

    // 특정문자열로 끝나는지에 대해 대소문자 무시 비교
    public static boolean endsWithIgnoreCase(String original, String toFind) {
        boolean bResult = false;
        if (original != null && toFind != null) {
            original = original.toLowerCase();
            toFind = toFind.toLowerCase();
            bResult = original.endsWith(toFind);
        }
        return bResult;
    }

    /**
     * Reads characters backward from the offset until a whitespace and returns them in reverse order.
     */
    public static StringBuffer readWordBackward(String text, int offset) {
        StringBuffer outStr = new StringBuffer();
        // The offset is inclusive; an out-of-range offset is skipped until pos comes back in
        // range.
        for (int pos = offset; pos >= 0; pos--) {
            final Character item;
            try {
                item = text.charAt(pos);
                if (item == null) {
                    continue;
                }
                if (Character.isWhitespace(item)) {
                    break;
                }
                if (Character.isSpaceChar(item)) {
                    break;
                }
                outStr.append(item);
            } catch (IndexOutOfBoundsException ouchex) {
                /** ignore */
            }
        }
        return outStr;
    }

    public static boolean equalsToString(String toType, Object value) {
        if (toType == value) {
            return true;
        }

        if (toType == null) {
            return false;
        }

        if (value == null) {
            return false;
        }

        return toType.equals(value.toString());
    }

    public static boolean equalsNullSafe(String source, String value) {
        if (source == value) {
            return true;
        }

        if (source == null) {
            return false;
        }

        return source.equals(value);
    }

    public static boolean equalsIgnoreCaseNullSafe(String source, String value) {
        if (source == value) {
            return true;
        }

        if (source == null) {
            return false;
        }

        return source.equalsIgnoreCase(value);
    }

    public static String extractDigits(String number) {
        if (number == null) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < number.length(); i++) {
            if (Character.isDigit(number.charAt(i))) {
                sb.append(number.charAt(i));
            }
        }
        return sb.toString();
    }

    public static SpannableStringBuilder stripStrongTags(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        Pattern pattern = Pattern.compile("<strong>(.+?)</strong>");
        Matcher matcher = pattern.matcher(text);

        List<Point> queuedDeletions = new ArrayList<Point>();
        while (matcher.find()) {
            // Each match queues two ranges: the opening tag and the closing tag.
            queuedDeletions.add(new Point(matcher.start(), matcher.start(1)));
            queuedDeletions.add(new Point(matcher.end(1), matcher.end()));
        }
        // Deletes from the end so earlier ranges keep their positions.
        for (ListIterator<Point> iter = queuedDeletions.listIterator(queuedDeletions.size()); iter.hasPrevious(); ) {
            final Point point = iter.previous();
            builder.delete(point.x, point.y);
        }

        return builder;
    }

    public static SpannableStringBuilder highlightStrong(String text, int pointColor) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        Pattern pattern = Pattern.compile("<strong>(.+?)</strong>");
        Matcher matcher = pattern.matcher(text);

        List<Point> queuedDeletions = new ArrayList<Point>();
        while (matcher.find()) {
            // replace <strong> with bold
            builder.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // apply point color
            if (pointColor != 0)
                builder.setSpan(new ForegroundColorSpan(pointColor), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // remove <strong> tags
            queuedDeletions.add(new Point(matcher.start(), matcher.start(1)));
            queuedDeletions.add(new Point(matcher.end(1), matcher.end()));
        }
        for (ListIterator<Point> iter = queuedDeletions.listIterator(queuedDeletions.size()); iter.hasPrevious(); ) {
            final Point point = iter.previous();
            builder.delete(point.x, point.y);
        }

        return builder;
    }

    public static boolean parseBooleanOrDefault(String value, boolean defaultValue) {
        try {
            // Boolean.valueOf never throws, so any non-empty text other than "true" (ignoring
            // case) gives false.
            return StringUtility.isNotEmpty(value) ? Boolean.valueOf(value) : defaultValue;
        } catch (NumberFormatException ex) {
            LogManager.e(TAG, "", ex);
        }
        return defaultValue;
    }

    public static int parseColorOrDefault(String color, int defaultValue) {
        int result = defaultValue;
        try {
            result = Color.parseColor(color);
        } catch (Exception e) {
            LogManager.e(TAG, "Color Format Error:", e);
        }
        return result;
    }

    public static int parseIntOrDefault(String value, int defaultValue) {
        try {
            return StringUtility.isNotEmpty(value) ? Integer.valueOf(value) : defaultValue;
        } catch (NumberFormatException ex) {
            LogManager.e(TAG, "", ex);
        }
        return defaultValue;
    }

    public static long parseLongOrDefault(String value, long defaultValue) {
        try {
            return StringUtility.isNotEmpty(value) ? Long.valueOf(value) : defaultValue;
        } catch (NumberFormatException ex) {
            LogManager.e(TAG, "", ex);
        }
        return defaultValue;
    }

    public static String getQuantityStringOrDefault(Resources res, int pluralId, int defaultId, int quantity, Object... args) {
        String result;
        try {
            result = res.getQuantityString(pluralId, quantity, args);
        } catch (Exception e) {
            // The fallback format receives quantity first, then the args array as one argument.
            result = formatWithDefault(res.getString(defaultId), "", quantity, args);
        }
        return result;
    }

    public static boolean containsSurrogate(String srcText) {
        if (isEmpty(srcText)) {
            return false;
        }
        for (int i = 0; i < srcText.length(); i++) {
            char c = srcText.charAt(i);
            // Checks only for a high surrogate, which every supplementary character starts with.
            if (Character.isHighSurrogate(c)) {
                return true;
            }
        }
        return false;
    }
}
