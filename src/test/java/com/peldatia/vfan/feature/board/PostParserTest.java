/*
 * Runs the shared PostParser over posts whose body mixes text and attachment tags. Each post
 * registers one photo under ph1 and one video under v1 in its maps. parseItems turns the body into
 * a list of items, looks attachments up in those maps, and fills the post's photo list as it goes.
 * toPlainText and stripAttachmentTags produce text-only forms. The photo and video objects are
 * fields reused by every built post, so items can be checked by identity with assertSame.
 */
package com.peldatia.vfan.feature.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.peldatia.vfan.entity.board.Photo;
import com.peldatia.vfan.entity.board.Post;
import com.peldatia.vfan.entity.board.PostBody;
import com.peldatia.vfan.entity.board.PostUnknownTypeItem;
import com.peldatia.vfan.entity.board.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A post's body is text with attachment tags; the feed and the post view split it into text, photo and video items,
 * and "copy" takes the text without the tags.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostParserTest {
    private final PostParser parser = PostParser.getInstance();
    private final Photo photo = new Photo("ph1");
    private final Video video = new Video();

    private Post post(String body) {
        Post post = new Post();
        post.setBody(body);
        Map<String, Photo> photos = new HashMap<>();
        photos.put("ph1", photo);
        post.setPhotoMap(photos);
        video.setVideoId("v1");
        Map<String, Video> videos = new HashMap<>();
        videos.put("v1", video);
        post.setVideoMap(videos);
        return post;
    }

    @Test
    public void feedSplitsABodyIntoTextAndItsAttachments() {
        Post post = post("Hi all<v:attachment type=\"photo\" id=\"ph1\" />see the clip"
                + "<v:attachment type=\"video\" id=\"v1\" />bye");

        List<PostItem> items = parser.parseItems(post);

        // Five items: text, photo, text, video, text, the two tags splitting the body into three
        // text runs.
        assertEquals(5, items.size());
        assertEquals("Hi all", ((PostBody) items.get(0)).getText().toString());
        assertSame(photo, items.get(1));
        assertSame(video, items.get(3));
        // Only the photo lands in the post's photo list; the video is looked up but not added
        // there.
        assertEquals(List.of(photo), post.getPhotoList());
        // the feed's text: the text items one to a line
        assertEquals("Hi all\nsee the clip\nbye", parser.toPlainText(items));
    }

    @Test
    public void attachmentsTheAnswerLacksAreDroppedAndUnknownTypesKeptAsPlaceholders() {
        // Two tags name ids absent from the maps, and the sticker tag has a type the parser does
        // not handle.
        Post post = post("<v:attachment type=\"photo\" id=\"gone\" /><v:attachment type=\"video\" id=\"gone\" />"
                + "<v:attachment type=\"sticker\" id=\"s1\" />text<v:attachment type=\"photo\" id=\"ph1\" />");

        List<PostItem> items = parser.parseItems(post);

        // Three items: the missing photo and video leave nothing behind, the sticker becomes a
        // PostUnknownTypeItem, and the text and the known photo follow.
        assertEquals(3, items.size());
        assertTrue(items.get(0) instanceof PostUnknownTypeItem);
        assertEquals("text", ((PostBody) items.get(1)).getText().toString());
        assertSame(photo, items.get(2));
        // parsing the same post again (a refresh) does not list its photos twice
        parser.parseItems(post);
        assertEquals(List.of(photo), post.getPhotoList());
    }

    @Test
    public void copiedTextHasEachRunOfTagsAsOneLineBreak() {
        // Leading and trailing tags vanish, and the two adjacent tags between a and b collapse
        // into a single newline, giving a, newline, b.
        assertEquals("a\nb", parser.stripAttachmentTags("<v:attachment type=\"photo\" id=\"ph1\" />a"
                + "<v:attachment type=\"photo\" id=\"ph1\" /><v:attachment type=\"video\" id=\"v1\" />b"
                + "<v:attachment type=\"photo\" id=\"ph1\" />"));
    }
}
