/*
 * Calls more endpoints through the app's services against the same locally served sample data,
 * blocking on each result. The tests cover comments and replies, chat history, search, store
 * listings, my-page lists and notices, plus one test that writes and then reads each change back.
 * That write test relies on the server keeping state between calls within the run. Two helpers
 * turn comment and channel lists into plain string lists so the tests can use contains checks.
 */
package com.naver.vapp.shared.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.naver.support.gpop.generated.GpopValue;
import com.naver.vapp.StartApp;
import com.naver.vapp.model.ChannelListModel;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.comment.CommentModel;
import com.naver.vapp.model.popup.Popup;
import com.naver.vapp.model.search.SearchChannelModel;
import com.naver.vapp.model.search.SearchVideoListModel;
import com.naver.vapp.model.search.SearchVideoSortType;
import com.naver.vapp.model.store.common.CelebStoreChannelBundle;
import com.naver.vapp.model.store.main.CelebStoreList;
import com.naver.vapp.model.vfan.comment.Comment;
import com.naver.vapp.model.vfan.comment.CommentParam;
import com.naver.vapp.model.vfan.comment.SortType;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.model.vfan.post.PostingContent;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.service.RxContent;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.api.service.RxVhs;
import com.naver.vapp.ui.channeltab.my.items.ChannelMyFilter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * More of the backend stand-in's endpoints through the app's own services (ApiManager, as NetModule and CommentApi
 * take them) and models, with the values of stubs/data/sample.json: comments 4001-4003 on post 3001, chat C7001,
 * channels F8EC9/101 "Aurora" (followed) and F8DCB/102 "Nova", the signed-in member M1001. The writes go to Nova's
 * post 3004 and board 203, which no other test reads.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendEndpointsBTest {
    /**
     * Sent as the acting member on every write; the created post must report it back as its author
     * id.
     */
    private static final String MEMBER_ID = "M1001";

    /** Before Robolectric creates the application, whose process-wide clients keep the first server. */
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    private static ApiManager api() {
        return ApiManager.from(RuntimeEnvironment.getApplication());
    }

    /**
     * Keeps list order; an empty list gives an empty result, so later contains checks fail instead
     * of throwing.
     */
    private static List<String> commentBodies(List<Comment> comments) {
        List<String> bodies = new ArrayList<>();
        for (Comment comment : comments) {
            bodies.add(comment.getBody());
        }
        return bodies;
    }

    /**
     * Collects channel names in the order the list model holds them.
     */
    private static List<String> channelNames(ChannelListModel list) {
        List<String> names = new ArrayList<>();
        for (ChannelModel channel : list.getChannelList()) {
            names.add(channel.getName());
        }
        return names;
    }

    /**
     * Called before and after subscribing, each time as a new request, so it shows the server's
     * current follow list.
     */
    private static ChannelListModel following() {
        return api().getContentService().userChannelFollowing(1, 20, ChannelListModel.Order.UPDATED).blockingFirst().result;
    }

    @Test
    public void commentsAndReplies() {
        RxFanship fanship = api().getFanshipApi();
        // Only top-level comments come back, two of them; the reply under 4001 counts toward its
        // comment count of 1 and is fetched separately below.
        List<Comment> comments = fanship.getCommentList("post-3001", null, "first", null, SortType.LATEST, null,
                Comment.FIELDS, Collections.emptyMap()).blockingGet().getItems();
        assertEquals(2, comments.size());
        assertEquals("4001", comments.get(0).getCommentId());
        assertEquals("Love this song!", comments.get(0).getBody());
        assertEquals("Another Fan", comments.get(0).getAuthor().getNickname());
        assertEquals(1, comments.get(0).getCommentCount());
        assertEquals("Thanks for listening", comments.get(1).getBody());

        // Replies are fetched by the parent comment id, 4001.
        List<Comment> replies = fanship.getReplyList("4001", null, null, null, null, Comment.FIELDS,
                Collections.emptyMap()).blockingGet().getItems();
        assertEquals(1, replies.size());
        assertEquals("Same here!", replies.get(0).getBody());
        assertEquals("Sample Fan", replies.get(0).getAuthor().getNickname());
    }

    @Test
    public void chatHistory() {
        // The template id comes from GpopValue with the application context and is passed into the
        // chat list call.
        String templateId = GpopValue.optional_api2_comment_template.getString(RuntimeEnvironment.getApplication());
        // blockingFirst waits for the chat page, and result unwraps it before its comment list is
        // read.
        List<CommentModel> chat = api().getCommentService().list("globalv", "en", "C7001", null, templateId, 1, 30,
                null, true, "cbox4").blockingFirst().result.getCommentList();
        assertEquals(2, chat.size());
        assertEquals(8001, chat.get(0).getCommentNo());
        assertEquals("Hello everyone!", chat.get(0).getRawContents());
        assertEquals("Aurora", chat.get(0).get_userName());
        assertEquals("Hi!", chat.get(1).getRawContents());
    }

    @Test
    public void search() {
        RxFanship fanship = api().getFanshipApi();
        // One hit is expected for "studio" in region US, sorted by ONAIR_DESC: video 5001.
        SearchVideoListModel videos = fanship.searchVideo("studio", "US", SearchVideoSortType.ONAIR_DESC, null, 1, 20)
                .blockingFirst().result;
        assertEquals(1, videos.getTotalCount());
        assertEquals(5001, videos.getVideoList().get(0).getVideoSeq());
        assertEquals("Studio session", videos.getVideoList().get(0).getTitle());

        // The prefix "nov" must match only the second channel, with its code, name and member
        // count of 800.
        List<SearchChannelModel> channels = fanship.searchChannel("nov", null, null, 30,
                "channelName,channelProfileImage,channelCoverImage,memberCount,openAt").blockingFirst().data;
        assertEquals(1, channels.size());
        assertEquals("F8DCB", channels.get(0).getChannelCode());
        assertEquals("Nova", channels.get(0).getChannelName());
        assertEquals(800, channels.get(0).getMemberCount());
    }

    @Test
    public void storeAndFanshipListings() {
        RxVhs vhs = api().getVhsService();
        List<CelebStoreList> stores = vhs.storeList().blockingGet();
        assertEquals(1, stores.size());
        assertEquals("F8EC9", stores.get(0).getChannelCode());
        assertEquals("Aurora", stores.get(0).getName());

        // Uses the page size constant from RxVhs for the first page, as the app's own calls can.
        List<CelebStoreChannelBundle> bundles = vhs.globalStoreMembershipByPage(1, RxVhs.GLOBAL_MEMBERSHIP_PAGE_SIZE)
                .blockingGet();
        assertEquals(1, bundles.size());
        assertEquals(1, bundles.get(0).getBundleSeq());
        assertEquals("Aurora membership", bundles.get(0).getName());
    }

    @Test
    public void myPageLists() {
        // The member's list on the first channel must include their reply and exclude the comment
        // written by another fan.
        List<Comment> mine = api().getFanshipApi().getMyComments("F8EC9",
                "root,parent,commentId,body,createdAt,sticker,viewerAvailableActions,blindType",
                ChannelMyFilter.LATEST.name(), null, 20, true).blockingGet().data;
        assertTrue(commentBodies(mine).contains("Same here!"));
        assertFalse(commentBodies(mine).contains("Love this song!"));

        // The first channel must already be followed before any write happens.
        assertTrue(channelNames(following()).contains("Aurora"));
    }

    @Test
    public void notices() {
        // The notice popup list holds one popup, number 11.
        List<Popup> popups = api().getNoticePopupService().getNoticePopup().blockingGet();
        assertEquals(1, popups.size());
        assertEquals(11, popups.get(0).getNoticeSeq());
        assertEquals("Aurora goes live tonight.", popups.get(0).getContent().getDescription());

        // The first notice post of the channel is the welcome post that the feed tests also read.
        assertEquals("Welcome to the channel",
                api().getFanshipApi().channelNoticePosts("F8EC9").blockingGet().getNoticePosts().get(0).getTitle());
    }

    @Test
    public void writesAreServedBack() {
        RxContent content = api().getContentService();
        RxFanship fanship = api().getFanshipApi();
        // Shows the second channel is not yet followed, so the later true check proves the
        // subscribe call caused it; if the server keeps the subscription, a second run against the
        // same server fails here.
        assertFalse(channelNames(following()).contains("Nova"));
        // Subscribes by channel number 102 and expects that number echoed in the result.
        assertEquals(102, content.addChannelSubscription(102).blockingFirst().result.getChannelSeq());
        assertTrue(channelNames(following()).contains("Nova"));

        // The emotion id returned by the like must later show as the viewer's own emotion on the
        // post, whose count must then read 8.
        String emotionId = fanship.postLike(MEMBER_ID, "3004", "redirectToLocation", "emotionId").blockingGet()
                .getEmotionId();
        Post liked = fanship.getPost("3004", null).blockingGet();
        assertEquals(8, liked.getEmotionCount());
        assertEquals(emotionId, liked.getViewerEmotionId());

        // The created comment must carry the member's nickname, and the comment list of that post
        // must then contain its body.
        Comment comment = fanship.createComment(MEMBER_ID, "post-3004", new CommentParam("See you at the show"),
                "redirectToLocation", Comment.FIELDS).blockingGet();
        assertEquals("Sample Fan", comment.getAuthor().getNickname());
        assertTrue(commentBodies(fanship.getCommentList("post-3004", null, "first", null, SortType.LATEST, null,
                Comment.FIELDS, Collections.emptyMap()).blockingGet().getItems()).contains("See you at the show"));

        // Creates a post on board 203; fetching it again by its new id must give back the same
        // body.
        Post post = api().getPostApi().createPost(203, "redirectToLocation", "postId,author,authorId", true,
                new PostingContent(203, "", "Hello from a fan", null, null, null, null, null, null, false, true, false))
                .blockingGet();
        assertEquals(MEMBER_ID, post.getAuthorId());
        assertEquals("Hello from a fan", fanship.getPost(post.getPostId(), null).blockingGet().getBody());
    }
}
