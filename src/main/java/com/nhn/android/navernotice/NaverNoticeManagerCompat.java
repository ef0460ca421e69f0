package com.nhn.android.navernotice;

/**
 * Public type codes mirroring the private ones in NaverNoticeManager; the numbers must stay equal.
 */
public class NaverNoticeManagerCompat {

	public static final int NOTICE_TYPE_NORMAL = 1;
	public static final int NOTICE_TYPE_UPDATE = 2;
	public static final int NOTICE_TYPE_EVENTPOPUP = 3;
	public static final int NOTICE_TYPE_EVENTPAGE = 4;

    public static void checkNewNoticeCountFinished() {
        NaverNoticeManager.getInstance().checkNewNoticeCountFinished();
    }
}
