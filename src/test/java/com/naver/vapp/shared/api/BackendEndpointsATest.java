/*
 * Starts a local backend from a sample data file once for the class, then calls its endpoints
 * through the services the app's ApiManager returns. Each call blocks on its Rx result and checks
 * the decoded models against the sample values. The tests cover app init, the home and channel
 * feeds, channel info and grouped boards, VOD and live details with their play info, and posts.
 * Any server or decoding error is rethrown by the blocking call and fails that test.
 */
package com.naver.vapp.shared.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.naver.vapp.StartApp;
import com.naver.vapp.model.board.Board;
import com.naver.vapp.model.board.BoardSortType;
import com.naver.vapp.model.board.GroupedBoards;
import com.naver.vapp.model.channelhome.ChannelInfo;
import com.naver.vapp.model.channelhome.ChannelInfoFields;
import com.naver.vapp.model.common.VideoModel;
import com.naver.vapp.model.end.EndLivePlayInfoModel;
import com.naver.vapp.model.end.EndVodPlayInfoModel;
import com.naver.vapp.model.feed.ContentModel;
import com.naver.vapp.model.feed.FeedModel;
import com.naver.vapp.model.vfan.post.Post;
import com.naver.vapp.shared.api.managers.ApiManager;
import com.naver.vapp.shared.api.managers.InitModel;
import com.naver.vapp.shared.api.service.RxFanship;
import com.naver.vapp.shared.api.service.RxPlayback;
import com.naver.vapp.ui.channeltab.channelhome.board.filter.BoardContentType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import tv.vlive.feature.playback.CaptionTextFormatter;

/**
 * The backend stand-in's endpoints through the app's own services (ApiManager, as NetModule and PlaybackApi take
 * them) and models, with the values of stubs/data/sample.json: channel F8EC9 "Aurora", boards 201/202, posts
 * 3001 (video 5001, VOD) and 3002, post 3004 (video 5002, live).
 */
@RunWith(RobolectricTestRunner.class)
public class BackendEndpointsATest {
    /** Before Robolectric creates the application, whose process-wide clients keep the first server. */
    @BeforeClass
    public static void startBackend() throws Exception {
        StartApp.serve("../stubs/data/sample.json");
    }

    /**
     * Each test gets its services from the Robolectric application of that run instead of keeping
     * one ApiManager in a field.
     */
    private static ApiManager api() {
        return ApiManager.from(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appInit() {
        // blockingFirst waits for the first emission and rethrows any error, then result unwraps
        // the payload of the init response.
        InitModel init = api().getContentCompatService().init().blockingFirst().result;
        assertEquals("US", init.getGccInternal());
        // Comparing with a List checks order as well as values, so the qualities must arrive
        // ascending as listed.
        assertEquals(Arrays.asList(270, 360, 480, 720, 1080), init.getQualityList());
        assertEquals("en_US", init.getLocaleLabelList().get(0).locale);
    }

    @Test
    public void homeAndChannelFeeds() {
        RxFanship fanship = api().getFanshipApi();
        // blockingGet waits for the single feed response.
        FeedModel feed = fanship.getFeed(false, 30, "ANDROID", null).blockingGet();
        ContentModel welcome = null;
        // Scans the whole feed and keeps the last item with id 3002, so where the feed places it
        // doesn't matter; with no match, welcome stays null and the next line throws a
        // NullPointerException instead of a failed assertion.
        for (ContentModel content : feed.getContentList()) {
            if ("3002".equals(content.getId())) {
                welcome = content;
            }
        }
        assertEquals("POST", welcome.getType());
        assertEquals("Welcome to the channel", welcome.getContent().getTitle());

        // The posts must come back in server order with 3001 before 3002, and data unwraps the
        // list from its envelope.
        List<Post> starPosts = fanship.celebNewPosts("F8EC9", "postId,title,author", null, 20).blockingGet().data;
        assertEquals(Arrays.asList("3001", "3002"), Arrays.asList(starPosts.get(0).getPostId(), starPosts.get(1).getPostId()));
        assertEquals("Aurora", starPosts.get(1).getAuthor().getNickname());
    }

    @Test
    public void channelPageAndBoards() {
        RxFanship fanship = api().getFanshipApi();
        // makeFieldsString joins the chosen field constants into the one fields argument; only
        // name, color and member count are asked for, matching the three checks below.
        ChannelInfo channel = fanship.channelInfo("F8EC9", ChannelInfoFields.makeFieldsString(Arrays.asList(
                ChannelInfoFields.CHANNEL_NAME, ChannelInfoFields.REPRESENTATIVE_COLOR, ChannelInfoFields.MEMBER_COUNT)))
                .blockingGet();
        assertEquals("Aurora", channel.getChannelName());
        assertEquals("#6C5CE7", channel.getRepresentativeColor());
        assertEquals(1200, channel.getMemberCount());

        // Board.FIELDS supplies the field list, and the two groups must come back with the star
        // group first.
        List<GroupedBoards> groups = fanship.getGroupedBoards("F8EC9", null, Board.FIELDS).blockingGet();
        assertEquals(2, groups.size());
        assertEquals("Star", groups.get(0).getGroupTitle());
        // The first board of the first group is expected to be board 201, with the channel's name
        // as its title.
        Board star = groups.get(0).getBoards().get(0);
        assertEquals(201, star.getBoardId());
        assertEquals("Aurora", star.getTitle());
        assertEquals("Fan board", groups.get(1).getBoards().get(0).getTitle());
    }

    @Test
    public void videoAndLiveDetailsAndPlayInfo() {
        Application app = RuntimeEnvironment.getApplication();
        RxPlayback playback = api().getPlaybackService();
        // Device id and model are read once from the application and passed unchanged to all four
        // playback calls.
        String deviceId = CaptionTextFormatter.getDeviceId(app);
        String deviceModel = CaptionTextFormatter.getDeviceModel(app);

        // Details and play info are separate calls keyed by the same video number; the play info
        // gives the master id and a source list whose first entry is expected to be the 720 file.
        VideoModel vod = playback.vod(5001, null, deviceId, deviceModel).blockingFirst().result;
        assertEquals("Studio session", vod.getTitle());
        EndVodPlayInfoModel vodPlayInfo = playback.vodPlayInfo(5001, deviceId, deviceModel, true, false, null)
                .blockingFirst().result;
        assertEquals("V5001", vodPlayInfo.getMeta().getMasterVideoId());
        assertEquals("https://media.example.test/v5001/720.mp4", vodPlayInfo.getVideos().getList().get(0).getSource());

        // The live video 5002 goes through the same two steps, and its play info carries status,
        // the adaptive stream address and a stream list whose first value is 720.
        VideoModel live = playback.live(5002, null, deviceId, deviceModel).blockingFirst().result;
        assertEquals("Live from the stage", live.getTitle());
        EndLivePlayInfoModel livePlayInfo = playback.livePlayInfo(5002, deviceId, deviceModel, true).blockingFirst().result;
        assertEquals("ON_AIR", livePlayInfo.getStatus());
        assertEquals("https://media.example.test/live5002/master.m3u8", livePlayInfo.getAdaptiveStreamUrl());
        assertEquals(720, livePlayInfo.getStreamList().get(0).getStreamValue());
    }

    @Test
    public void posts() {
        RxFanship fanship = api().getFanshipApi();
        Post post = fanship.getPost("3002", null).blockingGet();
        assertEquals("Welcome to the channel", post.getTitle());
        assertEquals("Thank you all for joining!", post.getBody());
        assertEquals(42, post.getEmotionCount());
        assertEquals("Aurora", post.getAuthor().getNickname());

        // Looks the post up by video number, not post id, so 5001 must map back to post 3001 with
        // its official video set.
        Post videoPost = fanship.getPostByVideoSeq(5001, false, "postId,title,officialVideo").blockingGet();
        assertEquals("3001", videoPost.getPostId());
        assertEquals(5001, videoPost.getOfficialVideo().getVideoSeq());

        // Reads board 202 with BoardContentType.ALL and LATEST order; the nulls and the empty map
        // add no further arguments, and blockingFirst takes the first page of items.
        List<Post> boardPosts = fanship.getPosts(202, BoardContentType.ALL.getPath(), null, null, null, null, null, null,
                BoardSortType.LATEST, "postId,body,author", Collections.emptyMap()).blockingFirst().getItems();
        // The sample data has a single post on board 202, written by a fan rather than the
        // channel.
        assertEquals(1, boardPosts.size());
        assertEquals("Can't wait for the next live!", boardPosts.get(0).getBody());
        assertEquals("Sample Fan", boardPosts.get(0).getAuthor().getNickname());
    }
}
