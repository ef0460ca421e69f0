package tv.vlive.model;

/**
 * Enum fields default to UNKNOWN rather than null when absent.
 */
public class MyEventComment {
    public ApplyStatus applyStatus = ApplyStatus.UNKNOWN;
    public WinStatus winStatus = WinStatus.UNKNOWN;
    public String applyAt;
    public String nickName;
    public String profileImg;
    public int userSeq;
}
