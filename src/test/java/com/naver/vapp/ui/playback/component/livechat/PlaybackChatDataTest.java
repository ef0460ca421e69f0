package com.naver.vapp.ui.playback.component.livechat;

import static org.junit.Assert.assertEquals;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.ui.chat.LiveChatModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The live chat list of a busy video: once it holds as many chats as the cap allows, a newly revealed chat is still
 * shown at the bottom and the oldest one makes room.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackChatDataTest {

    private static CommentModel comment(long commentNo) {
        CommentModel comment = new CommentModel();
        comment.setCommentNo(commentNo);
        return comment;
    }

    @Test
    public void aNewChatStillShowsWhenTheListIsFull() {
        int cap = Math.max(GpopValue.optional_network_polling_maxcommentcount.getInt(RuntimeEnvironment.getApplication(), 100), 500);
        PlaybackChatData data = new PlaybackChatData();
        List<CommentModel> first = new ArrayList<>();
        for (long no = 1; no <= cap; no++) {
            first.add(comment(no));
        }
        data.insertComments(first, false);

        data.insertComments(Collections.singletonList(comment(cap + 1)), false);
        data.showNextPendingChat();

        List<LiveChatModel> shown = data.getChatList().getValue();
        assertEquals(cap, shown.size());
        assertEquals(2L, shown.get(0).getCommentNo3());
        assertEquals(cap + 1, shown.get(shown.size() - 1).getCommentNo3());
    }
}
