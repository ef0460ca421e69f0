/*
 * Has one no-argument callback for each tappable element of the channel info header. Adding a
 * clickable element means adding a method here and implementing it in every class that implements
 * this interface.
 */
package com.peldatia.vfan.databinding;

/**
 * Click callbacks of the channel info header layouts (vfan_view_channel_info, vfan_view_channel_plus_info).
 */
public interface ChannelInfoViewHandler {
    void onBackClick();

    void onChatClick();

    void onChemiClick();

    void onChemiLevelClick();

    void onFifthIconClick();

    void onFirstIconClick();

    void onFollowClick();

    void onFollowerClick();

    void onHomeClick();

    void onLinkedChannelClick();

    void onLinkedChannelsClick();

    void onMemberListClick();

    void onMemberSlotClick();

    void onMembersClick();

    void onMembershipClick();

    void onMoreClick();

    void onNoticeClick();

    void onProfileClick();

    void onShareClick();

    void onStoreClick();

    void onThirdIconClick();

    void onVstoreClick();
}
