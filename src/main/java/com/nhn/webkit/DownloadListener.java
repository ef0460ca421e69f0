package com.nhn.webkit;

/**
 * 다운로드 이벤트를 처리할 수 있는 리스너
 * 
 */
public interface DownloadListener {

	/**
	 * 다운로드 이벤트를 처리한다.
	 * 
	 * @param url 콘텐츠 다운로드를 할 수 있는 url
	 * @param userAgent user agent
	 * @param contentDisposition 콘텐츠 description
	 * @param mimetype 콘텐츠 유형 (image/jpeg ...)
	 * @param contentLength Content-Length (bytes)
	 */
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
	
}
