package com.naver.vapp.push.message;

/**
 * Payload keys shared by every push message type.
 */
public class PushMessageConstant {
    //------------------------------------------------------------------------------------------------------------------
    // Common
    //------------------------------------------------------------------------------------------------------------------
    public static final String VERSION_KEY = "version";
    /**
     * Read by getPushType to choose the action.
     */
    public final static String PUSH_TYPE_KEY = "pushType";
    /**
     * When true, the message is marked as a development push by isDev.
     */
    public final static String DEV_KEY = "dev";
    public static final String RAW_KEY = "raw";
}
