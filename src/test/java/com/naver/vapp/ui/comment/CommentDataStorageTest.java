/*
 * Appends a fresh CommentModel to a new CommentDataStorage, removes that same instance, and
 * expects getAllComments to be empty. The model has no fields set, so this also covers removing a
 * comment that holds only default values.
 */
package com.naver.vapp.ui.comment;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.naver.vapp.model.v.comment.CommentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Comments the viewer sends, shown before the server lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentDataStorageTest {

    @Test
    public void removedClientCommentIsNoLongerShown() {
        CommentDataStorage storage = new CommentDataStorage();
        CommentModel sending = new CommentModel();
        storage.appendComment(sending);

        storage.removeComment(sending);

        assertEquals(0, storage.getAllComments().size());
    }
}
