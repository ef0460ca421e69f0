package com.peldatia.vfan.feature.chat;

import android.content.Intent;
import android.os.Bundle;

import com.naver.vapp.model.vfan.channel.PromotionChat;
import com.naver.vapp.ui.channel.chat.ChatUserEntryDataManager;

public class VFanPromotionChatActivity extends VfanBaseChatActivity {

    private boolean celeb;

    private PromotionChat promotionChat;

    private ChatTitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideErrorView();
        readIntentExtras();
    }

    /**
     * Promotion chats always allow writing.
     */
    private void updateKeyboardHeight() {
        setCommentViewEnabled(true);
    }

    @Override
    protected ChatUserEntryDataManager createUserEntryManager() {
        // The celebrity flag becomes leaveOnExit, so only celebrities leave the room when exiting.
        return new PromotionChatUserDataManager(getChannelSeq(), getChatObjectId(), celeb);
    }

    /**
     * Requires the promotion_chat and channel extras; readIntentExtras reads both without a null
     * check.
     */
    private void hideErrorView() {
        Intent intent = getIntent();
        promotionChat = intent.getParcelableExtra("promotion_chat");
        celeb = intent.getBooleanExtra("is_celeb", false);
        channel = intent.getParcelableExtra("channel");
    }

    private void readIntentExtras() {
        titleView = new ChatTitleView(this);
        titleView.setTitle(promotionChat.getTitle());
        titleView.setChannelSeq(getChannelSeq());
        titleView.setChannel(channel);
        titleView.setChannelPlus(channel.isPlusChannel());
        titleView.setCloseButtonClickListener(v -> finish());

        setTitleView(titleView);
    }

    /**
     * Cleared so a new intent without the extra yields null and is not mixed with the old chat.
     */
    private void initViews() {
        promotionChat = null;
    }

    @Override
    public boolean isChatWriteLimited() {
        return true;
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        initViews();
        hideErrorView();
        readIntentExtras();
        updateKeyboardHeight();
    }
}
