package com.naver.vapp.ui.comment;

/**
 * Screen mode of the old player's comment area.
 */
public enum CommentLayoutType {
    PORTRATE, LANDSCAPE, MINIMIZED
}
