package com.naver.vapp.model.vfan.channel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChatTest {
    // A chat with only a promotion chat prints as empty text.
    @Test
    public void promotionOnlyChatPrintsEmpty() {
        Chat chat = new Chat();
        chat.setPromotionChat(new PromotionChat());
        assertEquals("", chat.toString());
    }
}
