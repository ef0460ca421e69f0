package com.naver.vapp.base.downloader;

/**
 * 다운로드 상태를 나타낸다.
 */
public enum DownloadState
{
	/** 기본 상태 */
	NONE,

	/** 다운로드 시작 전 상태 */
	QUEUE,

	/** 다운로드 중 */
	DOWNLOADING,

	/** 다운로드 일시 정지 상태 */
	PAUSED,

	/** 다운로드 오류로 중단된 상태 */
	ERROR_PAUSED,

	/** 다운로드 완료 상태 */
	COMPLETE;

	/**
	 * The enum constants are singletons, so this error is shared by every use of the constant and
	 * is left in place until it is overwritten.
	 */
	private DownloadCommons.DownloadException mError;

	public DownloadCommons.DownloadException getDownloadException()
	{
		return mError;
	}

	public void setDownloadError(DownloadCommons.DownloadException e)
	{
		mError = e;
	}
}
