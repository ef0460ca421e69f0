package com.naver.vapp.ui.globaltab.feed.repository

/**
 * The two channel lists of the guest home.
 */
enum class ChannelType {
    POPULAR,
    NEW
}
