package com.naver.vapp.ui.common.model;

/**
 * Held by the old player screen (WatchActivity); it calls no members.
 */
public class WatchDataModel {
}
