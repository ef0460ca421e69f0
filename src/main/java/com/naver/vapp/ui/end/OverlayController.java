package com.naver.vapp.ui.end;

import com.naver.vapp.model.v.common.NoticeLegacy;
import com.naver.vapp.ui.end.model.EndLiveStatusModel;

/**
 * Which overlay the old player shows over its comments: the one-time tips (the more-menu tooltip
 * and the chat tip) and the notice banner of the video.
 */
public class OverlayController {
    /** Overlay states given to the comment area. */
    public static final int STATE_NONE = 0;
    public static final int STATE_SHOWING = 1;

    /** Comment modes: the chat tip still to be shown, or closed. */
    public static final int COMMENT_MODE_TIP = 0;
    public static final int COMMENT_MODE_NORMAL = 1;

    private static boolean tooltipShown;
    private static boolean tipClosed;

    private NoticeLegacy notice;
    private boolean showing;
    private boolean paused;

    public boolean canShowMoreTooltip() {
        return !tooltipShown && !paused;
    }

    public void setTooltipShown() {
        tooltipShown = true;
    }

    public boolean canShowChatPopup() {
        return !tipClosed && !paused;
    }

    public void closeTip() {
        tipClosed = true;
    }

    public int getCommentMode() {
        return tipClosed ? COMMENT_MODE_NORMAL : COMMENT_MODE_TIP;
    }

    public int getOverlayState() {
        return showing ? STATE_SHOWING : STATE_NONE;
    }

    /** Shows the notice of a live status as the banner; no notice hides it. */
    public void show(EndLiveStatusModel status) {
        setNotice(status == null ? null : status.notice);
    }

    public void setNotice(NoticeLegacy notice) {
        this.notice = notice;
        showing = notice != null && !paused;
    }

    public boolean isShowing() {
        return showing;
    }

    public void pause() {
        paused = true;
        showing = false;
    }

    public void resume() {
        paused = false;
        showing = notice != null;
    }
}
