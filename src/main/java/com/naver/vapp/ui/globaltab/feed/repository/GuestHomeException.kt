package com.naver.vapp.ui.globaltab.feed.repository

/**
 * The guest home was asked for while a user is logged in; the feed then leaves guest mode.
 */
class GuestHomeException : Exception("guest home requested while logged in")
