package tv.vlive.ui.channelhome.tab.home;

import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModel;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewHomeTabNewVideosBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.ChannelModelKt;
import com.naver.vapp.model.v.common.VideoModel;

import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.channelhome.ChannelHomeFragment;
import tv.vlive.ui.channelhome.tab.common.FanshipEvent;
import tv.vlive.ui.channelhome.tab.video.VideoTabFragment;
import tv.vlive.ui.fanship.FanshipColor;
import tv.vlive.ui.home.just.JustSpace;
import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.viewmodel.uke.VideoViewModel;

import static com.naver.vapp.model.v.common.ChannelModelKt.isChannelPlus;

/**
 * Row holding a horizontal strip of the channel's newest videos.
 */
@Keep
public class HomeTabNewVideos {
    public final ChannelHomeFragment fragment;
    public final ChannelModel        channel;
    /**
     * Must be non-null; onBindHolder reads its size.
     */
    public final List<VideoModel>    videoList;

    public HomeTabNewVideos(ChannelHomeFragment fragment, ChannelModel channel, List<VideoModel> videoList) {
        this.fragment = fragment;
        this.channel = channel;
        this.videoList = videoList;
    }

    /**
     * The channel is fixed at construction because onCreateHolder picks the item layout once per
     * holder. Holders aren't rebuilt if the channel type changes.
     */
    public static class Presenter extends UkeViewModelPresenter {
        public final ChannelModel channel;

        public Presenter(ChannelModel channel) {
            super(UkeConditionFactory.instanceOf(HomeTabNewVideos.class), R.layout.view_home_tab_new_videos, ViewModel::new);
            this.channel = channel;
        }

        @Override
        public UkeHolder createHolder(ViewGroup parent) {
            UkeHolder holder = super.createHolder(parent);
            ViewHomeTabNewVideosBinding binding = holder.as(ViewHomeTabNewVideosBinding.class);
            // Each holder gets its own inner adapter. onBindHolder only refills it.
            ZenroRex.Builder builder = new ZenroRex.Builder()
                    .setPipeName("newvideos")
                    .addPresenter(JustSpace.createPresenter());

            // Plus channels use the fanship item layout; all other channels use the normal one.
            int layout = ChannelModelKt.isChannelPlus(channel) ? R.layout.view_home_tab_new_video_fanship : R.layout.view_home_tab_new_video_normal;

            ZenroRex adapter = builder
                    .addViewModelClassOfType(VideoModel.class, layout, VideoViewModel.class)
                    .eventHandler(getEvent())
                    .build();

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.recyclerView.setAdapter(adapter);

            // Adds horizontal spacing between the strip's items.
            binding.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(parent.getContext(), 5, 15));

            return holder;
        }

        @Override
        public void bind(UkeHolder holder, Object model) {
            super.bind(holder, model);
            ViewHomeTabNewVideosBinding binding = holder.as(ViewHomeTabNewVideosBinding.class);
            HomeTabNewVideos target = (HomeTabNewVideos) model;

            ZenroRex adapter = (ZenroRex)binding.recyclerView.getAdapter();
            // Null only if onCreateHolder didn't run for this holder; nothing is shown then.
            if(adapter == null)return;

            // Cleared first, because a recycled holder still holds the previous row's videos.
            adapter.clear();
            // At most 10 videos are shown. For example, 14 videos show items 0 to 9, and 3 videos
            // show all 3.
            for(int i = 0 ; i < Math.min(target.videoList.size(), 10) ; i++){
                adapter.add(target.videoList.get(i));
            }
        }
    }

    public static class ViewModel extends UkeViewModel<HomeTabNewVideos>{

        public int getBackgroundColor(){
            return FanshipColor.getBgColor3(context(), isChannelPlus(model().channel));
        }

        public int getTextColor(){
            return FanshipColor.getTextColor6(context(), isChannelPlus(model().channel));
        }

        public int getIconColor(){
            return FanshipColor.getTextColor1(context(), isChannelPlus(model().channel));
        }

        /**
         * Switches to the video tab sorted newest first, then logs the click.
         */
        public void openNewestVideos(){
            FanshipEvent.sendVideoTab(model().fragment, VideoTabFragment.VideoMinSortType.NEWEST);
            AnalyticsLogger.get().logNewVideosMoreClick(isChannelPlus(model().channel), model().channel.getName());
        }

    }
}
