package com.naver.vapp.ui.globaltab.feed

/**
 * Marker type shared by every entry shown in the feed list.
 */
interface FeedItem
