package com.nhn.android.neoid.connection;

import android.text.TextUtils;
import android.util.Log;

import com.nhn.android.neoid.data.NeoIdDefine;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

/**
 * Result of one HTTP call. The stat starts as SUCCESS and is only changed by setResultCode, so a
 * fresh instance reads as a success until something fails. mStatusCode is -1 until a response code
 * is read.
 */
public class ResponseData {
	private final String TAG = "NeoId|ResponseData";

	public String mUrl;
	public ResponseDataStat mStat;
	public int mStatusCode;
	public String mContent;
	public List<String> mCookieList;
	public String mErrorDetail;

	public String mXmlEncoding;

	public ResponseData(String url) {
		mUrl = url;
		mStat = ResponseDataStat.SUCCESS;
		mStatusCode = -1;
		mContent = "";
		mCookieList = new ArrayList<String>();
		mErrorDetail = "";
		mXmlEncoding = "utf-8";
	}

	// [callResult stat 종류]
	// stat : SUCCESS, BUSY, CANCEL, URL_ERROR, CONNECTION_TIMEOUT,
	// CONNECTION_FAIL, EXCEPTION_FAIL

	public enum ResponseDataStat {
		SUCCESS("SUCCESS"), 
		BUSY("BUSY"),
		CANCEL("CANCEL"),
		URL_ERROR("URL_ERROR"), 
		CONNECTION_TIMEOUT("CONNECTION_TIMEOUT"),
		CONNECTION_FAIL("CONNECTION_FAIL"), 
		EXCEPTION_FAIL("EXCEPTION_FAIL"),
		NO_PEER_CERTIFICATE("NO_PEER_CERTIFICATE"),
		EXCEPTION_SSL_PEER_UNVERIFIED("EXCEPTION_SSL_PEER_UNVERIFIED"),
		EXCEPTION_SSL_PROTOCOL("EXCEPTION_SSL_PROTOCOL"),
		EXCEPTION_SSL_KEY("EXCEPTION_SSL_KEY"),
		EXCEPTION_SSL_HANDSHAKE("EXCEPTION_SSL_HANDSHAKE"),
		EXCEPTION_SSL("EXCEPTION_SSL"),
		FAIL("FAIL");

		private String stat;

		private ResponseDataStat(String stat) {
			this.stat = stat;
		}

		public String getValue() {
			return stat;
		}
	}

	/**
	 * Reads the whole stream in 1024-char chunks. An unknown charset falls back to the platform
	 * default decoder. On an IO or runtime error the stat becomes EXCEPTION_FAIL and the text read
	 * so far is still returned.
	 */
	private String getContent(InputStream inputStream, String charset) {

		char[] buffer = new char[1024];
		int len = 0;

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(inputStream, charset));
		} catch (UnsupportedEncodingException e) {
			reader = new BufferedReader(new InputStreamReader(inputStream));
		}

		StringBuilder sb = new StringBuilder();
		try {
			while (true) {
				len = reader.read(buffer, 0, buffer.length);
				// read returns -1 at end of stream. Zero is also treated as the end here.
				if (len <= 0)
					break;
				sb.append(buffer, 0, len);
			}
			// The reader is closed only on the success path.
			reader.close();
		} catch (IOException e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "getContentUnder()-IOException:" + e.getMessage());
		} catch (RuntimeException e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "getContentUnder()-RuntimeException:" + e.getMessage());
		}

		return sb.toString();
	}

	// SDK23 이하 전용 메서드
	private String getContentUnderSDK23(InputStream inputStream, String charset) {
		return getContent(inputStream, charset);
	}

	// SDK23 이상 전용 메서드
	private String getContentUpperSDK23(HttpURLConnection conn, String charset) {
		// HttpURLConnection throws on getInputStream for error statuses. The error stream is read
		// instead so the body of a 4xx or 5xx response is still captured.
		try {
			return getContent(conn.getInputStream(), charset);
		} catch (IOException exception) {
			return getContent(conn.getErrorStream(), charset);
		}
	}

	private String getEncodingFromResponseUnderSDK23(HttpResponse httpResponse) {

		String xmlEncoding = NeoIdDefine.DEFAULT_RESPONSE_CHARSET;
		Header[] headerList = httpResponse.getHeaders("Content-Type");

		try {
			for (Header h : headerList) {
				// Parses a header such as "text/html; charset=utf-8" by splitting on ';' and then
				// '='. The value must be longer than 2 chars, so "utf-8" is taken as it stands,
				// including any leading space.
				String[] splited = h.getValue().split(";");
				if (splited != null) {
					for (String s : splited) {
						if (s.contains("charset")) {
							String[] date = s.split("=");
							// A "charset" part without '=' makes date[1] throw. Here that is
							// caught by the surrounding catch, and the default charset is kept.
							if (date != null && date[1].length() > 2) {
								xmlEncoding = date[1];
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return xmlEncoding;
	}

	private String getEncodingFromResponseUpperSDK23(Map<String, List<String>> headers) {

		String xmlEncoding = NeoIdDefine.DEFAULT_RESPONSE_CHARSET;
		// The map lookup uses exactly "Content-Type". With no such key, DEFAULT_RESPONSE_CHARSET
		// is used.
		List<String> headerList = headers.get("Content-Type");

		if (headerList != null && !headerList.isEmpty()) {
			for (String header : headerList) {
				String[] splited = header.split(";");
				if (splited != null) {
					for (String item : splited) {
						if (item.contains("charset")) {
							String[] date = item.split("=");
							// This loop has no try, so a "charset" item without '=' throws. The
							// caller's catch then sets EXCEPTION_FAIL.
							if (date != null && date[1].length() > 2) {
								xmlEncoding = date[1];
							}
						}
					}
				}
			}
		}

		return xmlEncoding;
	}

	/**
	 * The cookie list is replaced only when one is given, so a null keeps the empty list set in
	 * the constructor.
	 */
	public void setResponseDataUnderSDK23(HttpResponse httpResponse, List<String> cookieList) {
		if (cookieList != null)
			this.mCookieList = cookieList;

		if (httpResponse == null) {
			Log.e(TAG, "error : httpResponse is null !!");
			setResultCode(ResponseDataStat.FAIL, "setResponseDataUnderSDK23() - httpResponse is null");
			return;
		}

		try {
			InputStream inputStream = httpResponse.getEntity().getContent();
			// The charset is resolved before the body is read, because decoding depends on it.
			mXmlEncoding = getEncodingFromResponseUnderSDK23(httpResponse);
			if (NeoIdDefine.DEVELOPER_VERSION)
				Log.d(TAG, "http-response charset : " + mXmlEncoding);
			mContent = getContentUnderSDK23(inputStream, mXmlEncoding);
			mStatusCode = httpResponse.getStatusLine().getStatusCode();
			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "headers:" + httpResponse.getAllHeaders().toString());
				Log.d(TAG, "status:" + httpResponse.getStatusLine().toString());
			}
		} catch (IllegalStateException e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "setResponseDataUnderSDK23()-IllegalStateException:"
					+ e.getMessage());
		} catch (Exception e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "setResponseDataUnderSDK23()-Exception:" + e.getMessage());
		}
	}

	public void setResponseDataUpperSDK23(HttpURLConnection connection, List<String> cookieList) {
		if (cookieList != null)
			this.mCookieList = cookieList;

		if (connection == null) {
			Log.e(TAG, "error : httpURLConnection is null !!");
			setResultCode(ResponseDataStat.FAIL, "setResponseDataUpperSDK23() - httpURLConnection is null");
			return;
		}

		try {
			// Headers are read first, which makes the connection perform the request. The body is
			// then decoded with the charset found there.
			mXmlEncoding = getEncodingFromResponseUpperSDK23(connection.getHeaderFields());
			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "http-response charset : " + mXmlEncoding);
				Log.d(TAG, "http-response charset : " + mXmlEncoding);
				Log.d(TAG, "http-response charset : " + mXmlEncoding);
			}
			mContent = getContentUpperSDK23(connection, mXmlEncoding);
			// Taken after the body is read. If reading the body fails, getContent swallows the
			// error and the code is still recorded here.
			mStatusCode = connection.getResponseCode();
			if (NeoIdDefine.DEVELOPER_VERSION) {
				Log.d(TAG, "headers:" + connection.getHeaderFields().toString());
				Log.d(TAG, "status:" + connection.getResponseMessage());
			}
		} catch (IllegalStateException e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "setResponseDataUpperSDK23()-IllegalStateException:"
					+ e.getMessage());
		} catch (Exception e) {
			setResultCode(ResponseDataStat.EXCEPTION_FAIL, "setResponseDataUpperSDK23()-Exception:" + e.getMessage());
		}
	}

	/**
	 * Sets the stat and the detail together. The last call wins, so a later failure replaces an
	 * earlier one.
	 */
	public void setResultCode(ResponseDataStat stat, String errorDetail) {
		this.mStat = stat;
		this.mErrorDetail = errorDetail;
	}

	public String toString() {
		return "Statuscode:" + mStatusCode + ", Content:" + mContent + ", Cookie:" + TextUtils.join("|", mCookieList)
				+ ", ErrorDetail:" + mErrorDetail;
	}
}
