package com.naver.vapp.ui.comment;

/**
 * Held by the old player screen (WatchActivity); it calls no members.
 */
public class CommentSession {
}
