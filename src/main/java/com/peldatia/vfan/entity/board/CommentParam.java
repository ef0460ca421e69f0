package com.peldatia.vfan.entity.board;

/**
 * Request body for posting a comment, or for sending only a reported status.
 */
public class CommentParam {
    private String body;
    private int channelSeq;
    private Sticker[] sticker;
    private Boolean reportedStatus;

    public String getBody() {
        return body;
    }

    public int getChannelSeq() {
        return channelSeq;
    }

    public Sticker[] getSticker() {
        return sticker;
    }

    /**
     * A null sticker gives an empty array rather than null, so the field is present but holds no
     * entries.
     */
    public void setSticker(final Sticker stk) {
        if (stk == null) {
            sticker = new Sticker[0];
        } else {
            sticker = new Sticker[1];
            sticker[0] = stk;
        }
    }

    public CommentParam(String body, int channelSeq) {
        this.body = body;
        this.channelSeq = channelSeq;
    }

    public CommentParam(String body, Sticker sticker, int channelSeq) {
        this.body = body;
        this.channelSeq = channelSeq;
        this.setSticker(sticker);
    }

    /**
     * Sets only reportedStatus; body stays null and channelSeq stays 0.
     */
    public CommentParam(Boolean reportedStatus) {
        this.reportedStatus = reportedStatus;
    }
}
