package com.naver.vapp.ui.mediaviewer;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.naver.vapp.model.vfan.post.Photo;
import com.naver.vapp.model.vfan.post.Video;
import com.naver.vapp.model.vfan.post.feature.FeedPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/**
 * The media viewer opens on the tapped item of a post and shows "page / count"; each settled swipe selects the page,
 * and the photo-only controls follow whether that page is a photo. The link back to the post shows only with an id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaViewerViewModelTest {

    private static List<FeedPreview> photoVideoPhoto() {
        return Arrays.asList(new Photo(), new Video("v1", null, null, null, null, null, true, false, null, 0L), new Photo());
    }

    @Test
    public void viewerOpensOnTheTappedItemWithItsPageAndCount() {
        MediaViewerViewModel viewModel = new MediaViewerViewModel();

        viewModel.initialize(photoVideoPhoto(), 1, true, 7, "post-1");

        assertEquals("2", viewModel.getPageNumber().getValue());
        assertEquals("3", viewModel.getCountText().getValue());
        assertEquals(false, viewModel.getNotVideo().getValue());
        assertEquals(true, viewModel.getHasGoToPost().getValue());
    }

    @Test
    public void swipingFollowsThePageKindAndABlankPostIdHidesThePostLink() {
        MediaViewerViewModel viewModel = new MediaViewerViewModel();
        viewModel.initialize(photoVideoPhoto(), 1, false, 7, " ");

        viewModel.selectPage(2);
        assertEquals("3", viewModel.getPageNumber().getValue());
        assertEquals(true, viewModel.getNotVideo().getValue());
        assertEquals(false, viewModel.getHasGoToPost().getValue());
    }
}
