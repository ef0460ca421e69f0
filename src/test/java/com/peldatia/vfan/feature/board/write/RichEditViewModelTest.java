/*
 * Puts a RichEditViewModel into UPDATE mode for an existing post on board 7 and builds a posting
 * from an empty item list. The test then checks that the posting's type and content identify the
 * post to update.
 */
package com.peldatia.vfan.feature.board.write;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.feature.board.write.service.PostingObject;
import com.peldatia.vfan.feature.board.write.service.PostingType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

/** Editing a post builds the posting that ApiCallWorker sends to updatePost. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RichEditViewModelTest {

    @Test
    public void updateModePostingCarriesPostId() {
        Post post = new Post();
        post.setPostId("0-18372645");
        post.setBoardIds(Collections.singletonList(7));
        RichEditViewModel viewModel = new RichEditViewModel();
        viewModel.setWriteMode(WriteMode.UPDATE);
        viewModel.setPost(post);
        viewModel.setBoardId(7);

        // The item list is empty, so the result rests only on the mode, post and board set above.
        PostingObject posting = viewModel.applyDragDropItems(Collections.emptyList(), false);

        // updatePost takes the post id from getContent().
        assertEquals(PostingType.UPDATE_POST, posting.postingType);
        assertEquals("0-18372645", posting.getContent());
    }
}
