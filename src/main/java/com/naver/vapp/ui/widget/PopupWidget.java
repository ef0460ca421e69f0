package com.naver.vapp.ui.widget;

/**
 * Held by the old player screen (WatchActivity); it calls no members.
 */
public class PopupWidget {
}
