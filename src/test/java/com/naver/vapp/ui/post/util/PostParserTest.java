/*
 * Checks how PostParser and BasicPostItemParser split a post body that contains attachment tags
 * into text pieces and attachment objects. Each tag is matched by its id against the post's
 * Attachments map. The text() helper asserts that an item is a PostBody and reads its text.
 * PostParser is used through its shared getInstance() for parsing, plain-text conversion and tag
 * stripping.
 */
package com.naver.vapp.ui.post.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.naver.vapp.model.vfan.PostUnknownTypeItem;
import com.naver.vapp.model.vfan.post.Attachments;
import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.model.vfan.post.feature.PostItem;
import com.naver.vapp.model.vfan.post.feature.PostViewUsable;
import com.naver.vapp.ui.post.base.PostBody;
import com.naver.vapp.ui.post.common.BasicPostItemParser;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

/**
 * A post's body is shown as text pieces and attachments in source order (the post screen parses it with
 * BasicPostItemParser), and the comment screen's post header shows the body without its attachment tags.
 */
public class PostParserTest {

    /**
     * A self-closing photo tag with id p1, the key under which the tests register a photo.
     */
    private static final String PHOTO_TAG = "<v:attachment type=\"photo\" id=\"p1\" />";

    @Test
    public void postBodyIsShownAsTextAndItsPhotoInOrder() {
        Photo photo = new Photo();
        Post post = new Post();
        post.setBody("hello" + PHOTO_TAG + "world");
        // The photo is registered under p1, so the tag in the body resolves to this exact
        // instance, which assertSame checks.
        post.setAttachments(new Attachments(Collections.singletonMap("p1", photo), null, null, 1, 0));

        List<PostViewUsable> items = new BasicPostItemParser(post).getItems();

        assertEquals(3, items.size());
        assertEquals("hello", text(items.get(0)));
        assertSame(photo, items.get(1));
        assertEquals("world", text(items.get(2)));
        // toPlainText puts a line break where the photo was: hello, then a newline, then world.
        assertEquals("hello\nworld", PostParser.getInstance().toPlainText(PostParser.getInstance().parsePost(post)));
    }

    @Test
    public void translatedBodyIsParsedWhileTheTranslationIsShown() {
        Post post = new Post();
        post.setBody("original");
        post.setTranslatedBody("translated");
        // While the translation is showing, parsePost reads translatedBody, so the only piece is
        // translated.
        post.setTranslatedShowing(true);

        List<PostItem> items = PostParser.getInstance().parsePost(post);

        assertEquals(1, items.size());
        assertEquals("translated", text(items.get(0)));
    }

    @Test
    public void tagsWithoutTheirAttachmentAreDroppedButUnknownTypesKeepTheirMarkup() {
        String unknown = "<v:attachment type=\"sticker\" id=\"s1\" />";
        // The pieces are a, the mapped p1 photo, photo gone with no map entry, the sticker tag and
        // b. Four items are expected: the unmapped photo tag yields nothing, and the sticker tag
        // is kept with its markup in originBody.
        List<PostItem> items = PostParser.getInstance().parseContent(
                "a" + PHOTO_TAG + "<v:attachment type=\"photo\" id=\"gone\" />" + unknown + "b",
                new Attachments(Collections.singletonMap("p1", new Photo()), null, null, 1, 0));

        assertEquals(4, items.size());
        assertEquals("a", text(items.get(0)));
        assertTrue(items.get(1) instanceof Photo);
        assertTrue(items.get(2) instanceof PostUnknownTypeItem);
        assertEquals(unknown, ((PostUnknownTypeItem) items.get(2)).originBody);
        assertEquals("b", text(items.get(3)));
    }

    @Test
    public void strippedBodyCollapsesAdjacentTagsIntoOneLineBreak() {
        // Tags sit at the start, as an adjacent pair between the two words, and at the end. The
        // leading and trailing tags leave nothing, and the pair gives a single newline. The video
        // tag, written without a space before its closing slash, is matched as well.
        String body = PHOTO_TAG + "first" + PHOTO_TAG + "<v:attachment type=\"video\" id=\"v1\"/>" + "second" + PHOTO_TAG;

        assertEquals("first\nsecond", PostParser.getInstance().stripAttachments(body));
    }

    /**
     * Fails with the item in the message unless the item is a PostBody; String.valueOf turns
     * whatever getText returns into a String for the equality checks.
     */
    private static String text(Object item) {
        assertTrue("not a text piece: " + item, item instanceof PostBody);
        return String.valueOf(((PostBody) item).getText());
    }
}
