package tv.vlive.feature.scheme;

/**
 * 커스텀 스킴 사용시 함께 넘어오는 constant 데이터 정의
 */
public class CustomSchemeConstant {

    //커스텀 스킴 패스
    public static final String VALUE_TICKET = "ticket";
    /**
     * Path values compared against custom scheme URIs. Changing one breaks links that use the old
     * string.
     */
    public static final String VALUE_MYCHANNEL = "mychannel";
    public static final String VALUE_PURCHASED = "purchased";
    public static final String VALUE_WATCHED = "watched";
    public static final String VALUE_RECENT = "recent";
    public static final String VALUE_LIVE = "live";
    public static final String VALUE_UPCOMING = "upcoming";
    public static final String VALUE_HOT = "hot";
    public static final String VALUE_DEFAULT = "default";
    public static final String VALUE_VOD = "vod";
    public static final String VALUE_MYSTAR = "mystar";

    //커스텀 스킴 안의 파라미터 Constant
    public static final String ARG_TAB = "tab";
    /**
     * Parameter names read from the scheme's query. They are all lowercase, so a link must use
     * exactly these spellings.
     */
    public static final String ARG_TAB_DOWNLOADED = "tab_downloaded";

    public static final String ARG_VIDEO_SEQ = "videoseq";
    public static final String ARG_PLAYLIST_SEQ = "playlistseq";
    public static final String ARG_CHANNEL_SEQ = "channelseq";

    public static final String ARG_TYPE = "type";

    /**
     * Parameters for purchase and product links.
     */
    public static final String ARG_PPTYPE = "pptype"; //요금제 그레이드 variation
    public static final String ARG_STORETYPE = "storetype";
    public static final String ARG_PACKAGE_ID = "packageid";
    public static final String ARG_BEGIN = "begin"; // 구독권 소장기간의 시작
    public static final String ARG_PRODUCT_ID = "productid";
    public static final String ARG_PACK_SEQ = "packseq";
    public static final String ARG_CHANNEL_CODE = "channelcode";
    public static final String ARG_CHANNEL_NAME = "channelname";
    public static final String ARG_QUALITY = "quality";
    public static final String ARG_WIDTH = "width";
    public static final String ARG_HEIGHT = "height";
    public static final String ARG_BITRATE = "bitrate";
    public static final String ARG_SEASON_SEQ = "seasonseq";
    public static final String ARG_VIDEO_TYPE = "videotype";
    /**
     * Carries a URL that is handled by its own custom scheme.
     */
    public static final String ARG_URL = "url"; // 특정 URL 핸들링 커스텀 스킴
    public static final String ARG_PACK_CODE = "packcode";
    public static final String ARG_VSTORE_SEQ = "vstoreseq";

    /**
     * Key that marks an ad-hoc custom scheme to be forwarded for handling.
     */
    public static final String FORWARD_CUSTOM_SCHEME = "FORWARD_CUSTOM_SCHEME"; // ad-hoc 커스텀 스킴핸들링



    //Shortcut
    public static final String EXTRA_SHORT_CUT = "extra_short_cut";
}
