package com.naver.vapp.ui.deeplink;

/**
 * 외부 URL 용 CustomScheme
 */
public class CustomSchemeConstant {
    /**
     * Intent extra key for shortcut launches. Kept apart from the lowercase query-parameter keys
     * below, which are matched by exact string.
     */
    public static final String EXTRA_SHORT_CUT = "extra_short_cut";
    /**
     * Query-parameter names are all lowercase; changing a value breaks links already issued with
     * the old spelling.
     */
    public static final String VIDEO_SEQ = "videoseq";             // 비디오 번호
    public static final String CHANNEL_SEQ = "channelseq";         // 채널 번호
    public static final String CHANNEL_CODE = "channelcode";       // 채널 약어
    public static final String PLAYLIST_SEQ = "playlistseq";       // 플레이 리스트 번호
    public static final String WIDTH = "width";                    // 표시 가로너비
    public static final String HEIGHT = "height";                  // 표시 세로너비
    public static final String TYPE = "type";
    public static final String BITRATE = "bitrate";
    public static final String VSTORE_SEQ = "vstoreseq";
    public static final String SEASON_SEQ = "seasonseq";
    public static final String PACK_SEQ = "packseq";
    public static final String PACK_CODE = "packcode";
    public static final String VIDEO_TYPE = "videotype";
    public static final String BEGIN = "begin";
    public static final String QUALITY = "quality";
    public static final String PP_TYPE = "pptype";
    public static final String URL = "url";
    public static final String CHANNEL_NAME = "channelname"; // 채널 이름
    public static final String PURCHASED = "purchased";
    public static final String PRODUCT_ID = "productid";
    /**
     * Uppercase, unlike the other keys, so it cannot clash with a lowercase query parameter.
     */
    public static final String FORWARD_CUSTOM_SCHEME = "FORWARD_CUSTOM_SCHEME";
    public static final String TAB = "tab";
    public static final String STORE_TYPE = "storetype";
    public static final String PACKAGE_ID = "packageid";

    /**
     * Values for tab-style parameters rather than parameter names; they are compared as strings,
     * so keep them unchanged.
     */
    public static final String TAB_DOWNLOADED = "tab_downloaded";
    public static final String MY_STAR = "mystar";
    public static final String RECENT = "recent";
    public static final String HOT = "hot";
    public static final String LIVE = "live";
    public static final String VOD = "vod";
    public static final String UPCOMING = "upcoming";
    public static final String DEFAULT = "default";
    public static final String TICKET = "ticket";
    public static final String MY_CHANNEL = "mychannel";
    public static final String WATCHED = "watched";
}
