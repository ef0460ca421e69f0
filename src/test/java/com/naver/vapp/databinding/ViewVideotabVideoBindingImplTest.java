/*
 * Two tests bind a VideoViewModel over a bare VideoModel to the video tab row, through setVariable
 * and executePendingBindings. One sets isFocused after the first bind and flushes again, then
 * expects both the watched progress bar and the watched icon to show. The other marks the video
 * LIVE before binding and expects the live badge to show. Views without binding fields are found
 * by their child index under the root.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.BR;
import com.naver.vapp.model.v.common.VideoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.vlive.ui.viewmodel.VideoViewModel;

/** A row of the channel-home video tab shows the video and whether it was watched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewVideotabVideoBindingImplTest {

    @Test
    public void watchedIconShowsWhenTheWatchHistoryArrivesAfterBinding() {
        Application app = RuntimeEnvironment.getApplication();
        ViewVideotabVideoBinding binding = ViewVideotabVideoBinding.inflate(LayoutInflater.from(app));
        VideoViewModel viewModel = new VideoViewModel();
        viewModel.context = app;
        // A bare VideoModel leaves every field at its default, so only the values the tests set
        // can change the row.
        viewModel.model = new VideoModel();
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();

        // The watched-progress lookup reports this video's sequence once its history is loaded.
        viewModel.isFocused.set(true);
        // The second flush applies the isFocused change. Without it the views would keep the state
        // from the first bind.
        binding.executePendingBindings();

        // Index 6 is the watched icon's position under the root. Reordering the layout's children
        // breaks this lookup.
        View watchedIcon = ((ViewGroup) binding.getRoot()).getChildAt(6);
        assertEquals(View.VISIBLE, binding.watchedProgress.getVisibility());
        assertEquals(View.VISIBLE, watchedIcon.getVisibility());
    }

    @Test
    public void liveVideoShowsItsLiveBadge() {
        Application app = RuntimeEnvironment.getApplication();
        ViewVideotabVideoBinding binding = ViewVideotabVideoBinding.inflate(LayoutInflater.from(app));
        VideoViewModel viewModel = new VideoViewModel();
        viewModel.context = app;
        viewModel.model = new VideoModel();
        // The type is set on the model before setVariable, so the first bind already sees a live
        // video and no second flush is needed.
        viewModel.model.setType(VideoModel.VideoType.LIVE);
        binding.setVariable(BR.viewModel, viewModel);
        binding.executePendingBindings();

        // The live badge is found by position, as the root's third child at index 2.
        View liveBadge = ((ViewGroup) binding.getRoot()).getChildAt(2);
        assertEquals(View.VISIBLE, liveBadge.getVisibility());
    }
}
