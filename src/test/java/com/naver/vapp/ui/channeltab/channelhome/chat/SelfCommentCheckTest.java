/*
 * Runs SelfCommentCheck as a doOnNext consumer on a ChannelCommentInfo with two word lists and
 * collects the errors it raises. Words of the first list match inside the text regardless of case,
 * spaces, line breaks and commas, so "b a d,\nword" hits BadWord. Words of the second list match
 * case-sensitively after HTML entities are decoded, so "&lt;b&gt;" hits "<b>" while "spam" misses
 * "Spam".
 */
package com.naver.vapp.ui.channeltab.channelhome.chat;

import static org.junit.Assert.assertEquals;

import com.naver.vapp.model.comment.ChannelCommentInfo;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.comment.UploadState;
import com.naver.vapp.model.comment.UserChannelRole;
import com.naver.vapp.shared.api.exception.VCommentApiException;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;

/** A chat comment is refused (code 5020) before sending when it holds one of the channel's prohibited words. */
public class SelfCommentCheckTest {
    /**
     * The first list holds words matched loosely, the second words matched exactly.
     */
    private final ChannelCommentInfo info = new ChannelCommentInfo(Arrays.asList("BadWord"), Arrays.asList("Spam", "<b>"),
            UserChannelRole.NONE, null, "fan", null, "p1", null, true);

    private static List<Throwable> send(String contents, ChannelCommentInfo info) {
        CommentModel comment = new CommentModel(0L, null, null, contents, "fan", "", "", false, null, "en", null,
                UploadState.COMPLETED, null);
        // A throw from the doOnNext consumer becomes the Observable's error, which test() collects
        // instead of throwing.
        return Observable.just(info).doOnNext(new SelfCommentCheck(comment)).test().errors();
    }

    private static void assertRefused(List<Throwable> errors) {
        assertEquals(1, errors.size());
        // The cast expects the error to be a VCommentApiException; any other error type fails the
        // test with ClassCastException.
        assertEquals(5020, ((VCommentApiException) errors.get(0)).getCode());
    }

    @Test
    public void likeWordsMatchIgnoringCaseSpacesAndCommas() {
        assertRefused(send("what a b a d,\nword", info));
        assertRefused(send("xxBADWORDxx", info));
    }

    @Test
    public void exactWordsMatchCaseSensitivelyOnDecodedText() {
        assertRefused(send("so &lt;b&gt;bold", info));
        assertEquals(0, send("spam", info).size());
    }

    @Test
    public void cleanOrEmptyCommentsAndEmptyListsPass() {
        assertEquals(0, send("hello", info).size());
        // Empty contents pass.
        assertEquals(0, send("", info).size());
        // Null word lists leave nothing to check, so even text holding both words passes.
        ChannelCommentInfo noLists = new ChannelCommentInfo(null, null, UserChannelRole.CELEB, null, "star", null, "p2", null, true);
        assertEquals(0, send("BadWord Spam", noLists).size());
    }
}
