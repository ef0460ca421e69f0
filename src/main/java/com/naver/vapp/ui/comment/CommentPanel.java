package com.naver.vapp.ui.comment;

/**
 * Screen mode of the old player's comment area.
 */
public enum CommentPanel {
    PORTRATE, LANDSCAPE, MINIMIZED
}
