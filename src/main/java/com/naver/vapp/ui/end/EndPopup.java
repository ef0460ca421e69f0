package com.naver.vapp.ui.end;

/**
 * A popup over the end (playback) screen; the product content keeps one as its listener.
 */
public interface EndPopup {
}
