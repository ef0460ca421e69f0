/*
 * Wraps a channel named "Aurora" in a RankingModel with rank 3 and an activation rate of 42. It
 * hands that to a RankingChannelViewModel, binds the view model to the channel chart row, and
 * checks the row's description view against the view model's text.
 */
package com.naver.vapp.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v2.chart.RankingModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tv.vlive.ui.viewmodel.RankingChannelViewModel;

/** A channel chart row shows the channel's name, fan count and visit rate. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewChannelChartBindingImplTest {

    @Test
    public void descriptionShowsTheVisitRateText() {
        Application app = RuntimeEnvironment.getApplication();
        ChannelModel channel = new ChannelModel();
        channel.setName("Aurora");
        RankingModel<ChannelModel> model = new RankingModel<>();
        model.contentInfo = channel;
        model.rank = 3;
        model.channelActivateMemeberRate = 42;
        RankingChannelViewModel viewModel = new RankingChannelViewModel();
        viewModel.context = app;
        viewModel.model = model;

        ViewChannelChartBinding binding = ViewChannelChartBinding.inflate(LayoutInflater.from(app));
        binding.setViewModel(viewModel);
        binding.executePendingBindings();

        // The description is found by position, as the root's fifth child at index 4, and cast to
        // TextView. A change in child order or view type breaks this lookup.
        TextView description = (TextView) ((ViewGroup) binding.getRoot()).getChildAt(4);
        // The expected text comes from the view model's own getActivateRateText. The test
        // therefore checks the wiring from view model to view, not how the rate is formatted.
        assertEquals(viewModel.getActivateRateText(), description.getText().toString());
    }
}
