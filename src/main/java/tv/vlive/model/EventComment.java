package tv.vlive.model;

/**
 * One user who applied to an event. Ids and times stay as strings.
 */
public class EventComment {
    public String nickname;
    public String profileImg;
    public String userSeq;
    public String applyAt;
}
