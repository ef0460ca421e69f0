package tv.vlive.ui.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubChannelchartlistBinding;
import com.naver.vapp.model.v2.chart.ChartChannelModel;
import com.naver.vapp.model.v2.chart.RankingModel;

import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.viewmodel.RankingChannelViewModel;

/**
 * 채널 차트
 *
 */

public class ChannelChartListPresenter extends StubPresenter<StubChannelchartlistBinding, ChannelChartListPresenter.Model> {
    /**
     * The maximum number of rankings shown in the card.
     */
    private int count=3;



    public ChannelChartListPresenter() {
        super(Model.class);
        this.count=this.count;
    }

    @Override public void onCreate(@NonNull ViewHolder<StubChannelchartlistBinding, Model> holder) {
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(RankingModel.class, R.layout.view_channel_chart, RankingChannelViewModel.class));
        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context));
        holder.binder.recyclerView.setAdapter(adapter);
        holder.binder.seeAllTextView.setOnClickListener(v->{

            openChartScreen(holder.context);
        });
    }



    @Override public void onBind(@NonNull ViewHolder<StubChannelchartlistBinding, Model> holder, @NonNull Model data) {
        PresenterAdapter adapter = (PresenterAdapter)holder.binder.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.clear();
            // Shows at most count rankings. Fewer are shown if the model has fewer, and none if
            // the list is empty. A null rankings list would throw here.
            for (int i=0;i<Math.min(data.rankings.size(),count);i++) {
                adapter.addObject(data.rankings.get(i));
            }
        }
    }

    public void openChartScreen(Context context) {
        // The screen is opened first, and then the click is reported to analytics.
        Screen.DiscoverChart.pushWithBundle(context, createChartArguments());
        AnalyticsLogger.get().sendChartMoreClick();
    }

    /**
     * 차트 화면 인자 생성
     */
    public Bundle createChartArguments() {
        Bundle arguments = new Bundle();
        // The argument the chart screen reads is the "CHART" key set to 1.
        arguments.putInt("CHART", 1);
        return arguments;
    }

    @Override public int getLayoutResId() {
        return R.layout.stub_channelchartlist;
    }


    public static class Model {
        public List<RankingModel<ChartChannelModel>> rankings;

    }
}
