package tv.vlive.ui.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubVideochartlistBinding;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;

import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.support.VerticalSpaceDecoration;
import tv.vlive.ui.viewmodel.RankingVideoViewModel;

/**
 * Shows the top video rankings with a "more" button that opens the chart screen.
 */
public class VideoChartListPresenter extends StubPresenter<StubVideochartlistBinding, VideoChartListPresenter.Model> {

    public static class Model {
        List<RankingModel<VideoModel>> rankings;

        Model(List<RankingModel<VideoModel>> rankings) {
            this.rankings = rankings;
        }
    }

    /**
     * A list of 10 rankings shows 3; fewer than 3 are all shown.
     */
    private final int maxItems = 3;

    public static Model createModel(List<RankingModel<VideoModel>> rankings) {
        return new Model(rankings);
    }

    public VideoChartListPresenter() {
        super(Model.class);
    }

    @Override
    public void onCreate(ViewHolder<StubVideochartlistBinding, Model> holder) {
        PresenterAdapter videoAdapter = new PresenterAdapter();
        videoAdapter.addPresenter(new ViewModelPresenter(RankingModel.class, R.layout.view_video_chart, RankingVideoViewModel.class));
        holder.binder.videoRecyclerView.setLayoutManager(new LinearLayoutManager(holder.context));
        holder.binder.videoRecyclerView.addItemDecoration(new VerticalSpaceDecoration(holder.context, 0.0F, 18.0F));
        holder.binder.videoRecyclerView.setAdapter(videoAdapter);
        // The click handler is attached once, at creation, and is not added again on each bind.
        holder.binder.moreButton.setOnClickListener(view -> openChart(holder.context));
    }

    @Override
    public void onBind(ViewHolder<StubVideochartlistBinding, Model> holder, Model model) {
        PresenterAdapter channelAdapter = (PresenterAdapter) holder.binder.videoRecyclerView.getAdapter();
        if (channelAdapter == null) {
            return;
        }
        // Clearing first stops rankings from an earlier bind adding to the new ones.
        channelAdapter.clear();
        for (int i = 0; i < Math.min(maxItems, model.rankings.size()); i++) {
            channelAdapter.addObject(model.rankings.get(i));
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_videochartlist;
    }

    private void openChart(Context context) {
        // The chart screen opens before the "more" click is logged.
        Screen.DiscoverChart.pushWithBundle(context, createChartArguments());
        AnalyticsLogger.getInstance().sendVideoChartMoreClick();
    }

    public Bundle createChartArguments() {
        Bundle bundle = new Bundle();
        // The chart screen is always opened with a CHART value of 0.
        bundle.putInt("CHART", 0);
        return bundle;
    }
}
