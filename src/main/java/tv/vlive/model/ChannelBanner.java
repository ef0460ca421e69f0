package tv.vlive.model;

/**
 * 채널 배너 정보.
 */
public class ChannelBanner {
    /**
     * 배너 이미지 path.
     */
    public String image;

    /**
     * 클릭 링크. 클릭하면 이동할 링크 URL.
     */
    public String link;

    /**
     * Banner width; the unit is not shown here.
     */
    public int width;

    public int height;
}
