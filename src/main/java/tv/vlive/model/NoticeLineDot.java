package tv.vlive.model;

/**
 * Immutable holder for one dotted notice line.
 */
public class NoticeLineDot {
    public final String content;

    public NoticeLineDot(String content) {
        this.content = content;
    }
}
