package com.nhn.android.navernotice;

/**
 * Shared constants for the notice module: notice type codes, response field names, preference
 * keys, intent and bundle extra keys. Changing a string here changes the key that is read or
 * written, so data saved under the old key is no longer found.
 */
public class NaverNoticeDefine {
	
	/**
	 * Notice type codes stay stable because they are compared against the type field of each
	 * notice.
	 */
	public static final int NOTICE_TYPE_NORMAL			= 1;
	public static final int NOTICE_TYPE_UPDATE			= 2;
	public static final int NOTICE_TYPE_EVENTPOPUP		= 3;
	public static final int NOTICE_TYPE_EVENTPAGE		= 4;

	public static final String NOTICE 			= "notice";
	public static final String ERROR 			= "error";
	public static final String TYPE			= "type";
	public static final String TITLE			= "title";
	public static final String CONTENT			= "content";
	public static final String CODE			= "code";
	public static final String COUNT			= "count";
	public static final String MSG				= "msg";
	public static final String BODY			= "body";
	public static final String LINKURL			= "linkURL";
	public static final String UPDATEVERSION	= "updateVersion";
	public static final String UPDATEVERSION_NAME	= "updateVersionName";
	public static final String EXPSSTARTDATE	= "expsStartDate";
	public static final String EXPSSTARTTIME	= "expsStartTime";
	public static final String EXPSENDDATE		= "expsEndDate";
	public static final String EXPSENDTIME		= "expsEndTime";
	public static final String SEQ 			= "seq";
	public static final String APPSTOREYN		= "appstoreYn";
	public static final String CLOSEDOPT		= "closedOPT";
	public static final String REQUIRED		= "required";
	public static final String PROVIDE			= "provide";
	
	/**
	 * This is a literal version value matched as text, not a number.
	 */
	public static final String ALLVERSION 						= "ALL";
	/**
	 * The close option values are compared as strings, so the text "NULL" is distinct from a Java
	 * null and from an absent field.
	 */
	public static final String EVENT_PAGE_OPTION_CLOSE 		= "NULL";	// not provided ==> event_close
	public static final String EVENT_PAGE_OPTION_DONT_OPEN 	= "0";	// ==> off
	public static final String EVENT_PAGE_OPTION_OTHER 		= "2";	// ==> on

	public static final String PREF_KEY_SAVED_UPDATE = "pref_key_saved_update";

    public static final String RESULT							= "result";
    public static final String PREF_KEY_NOTICES 				= "pref_key_notices";	
    public static final String PREF_SAVED_UPDATEINFO 			= "saved_updateinfo";
    public static final String PREF_CLOSE_OPTION 				= "closeOption";
    public static final String PREF_SAVED_UPDATETIME 			= "saved_updatetime";
    public static final String PREF_NOTICE_COUNT_UPDATETIME 	= "pref_key_notice_count_update";   

    
	public static final String INTENT_URL						= "intent_url";
    public static final String INTENT_NOTICE 					= "intent_notice";
    
    public static final String BUNDLE_APP_NAME 			= "app_name";
    public static final String BUNDLE_SERVER_DOMAIN 	= "server_domain";
    public static final String BUNDLE_HOST_DOMAIN 		= "intent_host_domain";
    public static final String BUNDLE_REFERER 			= "intent_referer";
    public static final String BUNDLE_USER_AGENT 		= "intent_user_agent";
    public static final String BUNDLE_IS_TEST			= "is_test";
    
    public static final String OSVERSION 						= "osVersion";
    
    /**
     * Sent as a string, so it keeps the form "3.0" rather than a double.
     */
    public static final String NOTICE_SERVER_API_VERSION	= "3.0";
	/**
	 * Capacity for notice lists; this is a size hint, not an enforced maximum.
	 */
	public static final int NOTICE_LISTS_CAPACITY 					= 20;
}
