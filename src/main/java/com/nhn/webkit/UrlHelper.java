package com.nhn.webkit;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class UrlHelper {
	public static final String MAIN_URL_PORTRAIT = "http://m.me.naver.com/mobile/main.nhn?vMode=p";
	public static final String MAIN_URL_NORMAL = "http://m.me.naver.com/mobile/main.nhn?vMode=n";
	public static final String MAIN_URL_FULL = "http://m.me.naver.com/mobile/main.nhn?vMode=f";
	public static final String COMMUNICATOR_URL = "http://m.me.naver.com/mobile/communicator.nhn?p__g=i__n";
	public static final String MARKET_DETAILS_URL = "http://market.android.com/details?";
	public static final String MARKET_SEARCH_URL = "http://market.android.com/search?";
	public static final String SMS_MMS_PATTERN = "(sms|mms):.*";
	public static final String TEL_PATTERN = "tel:.*";
	public static final String NID_LOGIN_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.login(\\?.*)?";
	public static final String NID_LOGOUT_PATTERN = "https?://([^/]*\\.)?nid.naver.com/nidlogin.logout(\\?.*)?";
	public static final String NAVER_DOMAIN_PATTERN = "https?://[^/]*\\.naver.com(/.*)?";

	public static final String LOGIN_TYPE_KEY = "logintype";
	public static final String APP_LOGIN_VALUE = "applogin";

	public static final String[] SERVICE_URLS = { "http://m.mail.naver.com/", "http://m.calendar.naver.com/main.nhn", "http://m.commcast.naver.com/", "http://m.commcast.naver.com/", "http://m.kin.naver.com/mobile/mykin/messageList.nhn", "http://m.ndrive.naver.com/",
			"http://m.nphoto.naver.com/", "http://m.contact.naver.com/", "http://m.note.naver.com/" };
	public static final String[] SERVICE_HOSTS = { "m.mail.naver.com", "m.mail.naver.com/write/index.nhn", "m.calendar.naver.com/main.nhn", "m.calendar.naver.com", "m.kin.naver.com/mobile/mykin/messageList.nhn", "m.kin.naver.com/mobile/qna/question.nhn",
			"m.ndrive.naver.com", "m.nphoto.naver.com", "m.contact.naver.com", "moneybook.naver.com/m", "m.myshelf.naver.com", "m.memo.naver.com", "m.memo.naver.com/plugin/view.nhn", "m.memo.naver.com/mobile/memo.nhn", "m.note.naver.com",
			"m.me.naver.com/mobile/main.nhn", "nid.naver.com/mobile/user/help/myInfo.nhn", "m.bookmark.naver.com/mobile/index.nhn", "m.me.naver.com/mobile/main.nhn?vTabCode=V0001" };

	/**
	 * Returns the decoded value of the first "param=" found after the '?', or null when the URL
	 * has no '?' or lacks that text. The search is plain substring, so "url" also matches inside
	 * "returl=". E.g. for "a?x=1&url=b%2Fc" and "url" it returns "b/c".
	 */
	public static String getParameter(String url, String param) {
		int uStart = url.indexOf('?');
		if (uStart >= 0) {
			param = param + "=";
			uStart++;
			int pStart = url.indexOf(param, uStart);
			// Searched from pStart even when pStart is -1, but the result is only used once pStart
			// is known to be non-negative.
			int pEnd = url.indexOf('&', pStart);
			if (pStart >= 0) {
				if (pEnd >= 0) {
					// The value ends at the next '&'; without one it runs to the end of the
					// string, fragment included.
					return URLDecoder.decode(url.substring(pStart + param.length(), pEnd));
				} else {
					return URLDecoder.decode(url.substring(pStart + param.length()));
				}
			}
		}
		return null;
	}

	public static String getUrlParameter(String url) {
		return getParameter(url, "url");
	}

	public static String getReturnUrlParameter(String url) {
		return getParameter(url, "returl");
	}

	/**
	 * True if any character lies in one of the three Hangul Unicode blocks; an empty string gives
	 * false.
	 */
	public static boolean containsHangul(String url) {
		for (int i = 0; i < url.length(); i++) {
			Character.UnicodeBlock unicodeBlock = Character.UnicodeBlock.of(url.charAt(i));
			if (Character.UnicodeBlock.HANGUL_SYLLABLES.equals(unicodeBlock) ||
					Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO.equals(unicodeBlock) ||
					Character.UnicodeBlock.HANGUL_JAMO.equals(unicodeBlock)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A URL on a naver.com host counts as a service URL when it carries logintype=applogin, or
	 * when host plus path exactly equals an entry of SERVICE_HOSTS.
	 */
	public static boolean isNaverServiceUrl(String url) {
		boolean isService = false;
		if (Pattern.matches(NAVER_DOMAIN_PATTERN, url)) {
			String appLoginValue = getParameter(url, LOGIN_TYPE_KEY);
			if (appLoginValue != null) {
				isService = appLoginValue.equals(APP_LOGIN_VALUE);
			}
			if (!isService) {
				try {
					URL u = new URL(url);
					String host = u.getHost();
					String path = u.getPath();
					if (!TextUtils.isEmpty(path) && path.length() > 1) {
						host = host + path;
					}
					for (String serviceHost : SERVICE_HOSTS) {
						// Comparison is exact and case-sensitive; a trailing slash on a longer
						// path stops the match.
						if (serviceHost.equals(host)) {
							isService = true;
							break;
						}
					}
				} catch (MalformedURLException e) {
					// unparsable URL: fall back to comparing the whole string
					for (String serviceUrl : SERVICE_URLS) {
						if (serviceUrl.equals(url)) {
							isService = true;
							break;
						}
					}
				}
			}
		}
		return isService;
	}

	/**
	 * Plain prefix checks; the https form of these market URLs is not matched.
	 */
	public static boolean isMarketUrl(String url) {
		return url.startsWith(MARKET_DETAILS_URL) || url.startsWith(MARKET_SEARCH_URL);
	}

	public static boolean isAddContactUrl(String url) {
		return url.startsWith("naverapp://addContact");
	}

	public static boolean isViewMapUrl(String url) {
		return url.startsWith("naverapp://viewMap?");
	}
	
	public static boolean isNaverAppUrl(String url) {
		return url.startsWith("naverapp://");
	}

	public static boolean isNidLoginUrl(String url) {
		return Pattern.matches(NID_LOGIN_PATTERN, url);
	}

	public static boolean isNidLogoutUrl(String url) {
		return Pattern.matches(NID_LOGOUT_PATTERN, url);
	}

	public static boolean isSmsUrl(String url) {
		return Pattern.matches(SMS_MMS_PATTERN, url);
	}

	public static boolean isSmsOrTelUrl(String url) {
		boolean sms = Pattern.matches(SMS_MMS_PATTERN, url);
		boolean tel = Pattern.matches(TEL_PATTERN, url);
		return sms || tel;
	}

	public static boolean isWebUrl(String url) {
		return Pattern.matches(WebURLPattern.WEB_URL_PATTERN, url) || Pattern.matches(WebURLPattern.INLINE_SCHEME_PATTERN, url);
	}

	/**
	 * Checks the host against DOMAIN_PATTERN, which needs at least one dot, e.g. "naver.com"
	 * passes and "localhost" fails. A string without a scheme has no host on the first parse,
	 * hence the second attempt.
	 */
	public static boolean hasValidHost(String url) {
		String host = null;
		Uri uri = Uri.parse(url);
		if (uri != null) {
			host = uri.getHost();
			if (!TextUtils.isEmpty(host)) {
				return Pattern.matches(WebURLPattern.DOMAIN_PATTERN, host);
			}
		}
		// retry with a scheme prepended so that bare host names are parsed
		uri = Uri.parse("http://" + url);
		if (uri != null) {
			host = uri.getHost();
			if (!TextUtils.isEmpty(host)) {
				return Pattern.matches(WebURLPattern.DOMAIN_PATTERN, host);
			}
		}
		return false;
	}

	/**
	 * Regex fragments for recognizing web URLs. Patterns are used with Pattern.matches, so each
	 * must match the whole input.
	 */
	public class WebURLPattern {
		private static final String TLD_NAMES = "(biz|com|info|name|net|org|pro|aero|asia|cat|coop|edu|gov|int|jobs|mil|mobi|museum|tel|travel|ero|gov|post|geo|cym|arpa|ac|ad|ae|af|ag|ai|al|am|an|ao|aq|ar|as|at|au|aw|ax|az|ba|bb|bd|be|bf|bg|bh|bi|bj|bm|bn|bo|br|bs|bt|bw|by|bz|ca|cc|cd|cf|cg|ch|ci|ck|cl|cm|cn|co|cr|cu|cv|cx|cy|cz|de|dj|dk|dm|do|dz|ec|ee|eg|er|es|et|eu|fi|fj|fk|fm|fo|fr|ga|gd|ge|gf|gg|gh|gi|gl|gm|gn|gp|gq|gr|gs|gt|gu"
				+ "|gwgy|hk|hm|hn|hr|ht|hu|id|ie|il|im|in|io|iq|ir|is|it|je|jm|jo|jp|ke|kg|kh|ki|km|kn|kr|kw|ky|kz|la|lb|lc|li|lk|lr|ls|lt|lu|lv|ly|ma|mc|me|md|mg|mh|mk|ml|mm|mn|mo|mp|mq|mr|ms|mt|mu|mv|mw|mx|mt|mz|na|nc|ne|nf|ng|ni|nl|no|np|nr|nu|nz|om|mpa|pe|pf|pg|p|pk|pl|pn|pr|ps|pt|pw|py|qa|re|ro|rs|ru|rw|sa|sb|sc|sd"
				+ "|se|sg|sh|sk|sl|sm|sn|sr|st|sv|sy|sz|tc|td|tf|tg|th|tj|tk|tl|tm|tn|to|tr|tt|tv|tw|tz|ua|ug|uk|us|uy|uz|va|vc|ve|vg|vi|vn|wf|ws|ye|za|zm|zw)";
		private static final String SCHEME_HTTP = "(https?):\\/\\/";
		private static final String USER_INFO = "([0-9a-zA-Z-]+(:[0-9a-zA-Z-]*)?@)?";
		/**
		 * The optional ":?[0-9]*" tail allows a port after the host, so "host:8080" fits this
		 * part.
		 */
		private static final String HOST_PART = "[0-9a-zA-Z-]+(\\.[0-9a-zA-Z-]+)*:?[0-9]*";
		private static final String PATH_PART = "((/|\\?)[^ \n\r]*)*";
		private static final String HTTP_URL_PATTERN = "(" + SCHEME_HTTP + USER_INFO + HOST_PART + PATH_PART + ")";
		private static final String WWW_URL_PATTERN = "(((www|WWW)\\.)" + HOST_PART + PATH_PART + ")";
		private static final String DOMAIN_URL_PATTERN = ("(([0-9a-zA-Z-_]+\\.)+" + TLD_NAMES + PATH_PART + ")");
		/**
		 * Any one of the three alternatives matching the whole string is enough.
		 */
		public static final String WEB_URL_PATTERN = HTTP_URL_PATTERN + "|" + WWW_URL_PATTERN + "|" + DOMAIN_URL_PATTERN;
		public static final String INLINE_SCHEME_PATTERN = "(inline|data|about|content|javascript):.*";

		private static final String SCHEME_PREFIX = "((https?|ftp)\\:\\/\\/)?";
		private static final String USER_CREDENTIALS = "([0-9a-zA-Z+!*(),;?&=\\$_.-]+(\\:[0-9a-zA-Z+!*(),;?&=\\$_.-]+)?@)?";
		/**
		 * Allows Hangul syllables in labels; the last dot splits the name from the final label.
		 */
		private static final String DOMAIN_PATTERN = "([가-힣0-9a-zA-Z-_.]*)\\.([가-힣0-9a-zA-Z-]+)";
		private static final String PORT_PART = "(\\:[0-9]{2,5})?";
		private static final String PATH_SEGMENTS = "(\\/([0-9a-zA-Z+\\$_-]\\.?)+)*\\/?";
		private static final String QUERY_PART = "(\\?[0-9a-zA-Z+&\\$_.-][0-9a-zA-Z;:@&%=+\\/\\$_.-]*)?";
		private static final String FRAGMENT_PART = "(#[0-9a-zA-Z_.-][0-9a-zA-Z+\\$_.-]*)?";

		public static final String FULL_URL_PATTERN = SCHEME_PREFIX + USER_CREDENTIALS + DOMAIN_PATTERN + PORT_PART + PATH_SEGMENTS + QUERY_PART + FRAGMENT_PART;
	}
}
