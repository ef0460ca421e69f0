package com.navercorp.nelo2.android;

/**
 * If CrashHandler's mode is null, it matches none of these and falls into its unknown branch,
 * which passes the crash to the previous handler.
 */
public enum CrashReportMode {
	/**
	 * crash 발생시 사용자에게 묻지 않고 crash log 전송합니다.
	 */
	SLIENT,
	/**
	 * crash 발생시 dialog를 보여주고, 사용자에게 crash 로그를 전송할지 말지 결정하게 합니다.
	 */
	DIALOG,
	/**
	 * NONE은 Crashlog를 보내지 않습니다.
	 */
	NONE;
}
