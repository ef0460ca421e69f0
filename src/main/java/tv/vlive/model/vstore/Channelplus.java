package tv.vlive.model.vstore;

/**
 * Plain data holder for a channel entry.
 */
public class Channelplus {
    public String channelCode;
    public String name;
    public String coverImg;
    public String profileImg;
    public boolean subscribed;
    public int channelSeq;
    public boolean isLast;
}
