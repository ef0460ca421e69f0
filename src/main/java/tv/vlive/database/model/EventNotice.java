package tv.vlive.database.model;

/**
 * Plain holder, not a Room entity; it pairs a notice key with its time.
 */
public class EventNotice {
    public String noticeKey;
    public long noticeTime;

    public EventNotice(String noticeKey, long noticeTime) {
        this.noticeKey = noticeKey;
        this.noticeTime = noticeTime;
    }
}
