package tv.vlive.ui.presenter;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubDiscoverChannellistBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v2.v.Empty;

import java.util.List;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.viewmodel.ChannelViewModel;

public class DiscoverChannelChartPresenter extends StubPresenter<StubDiscoverChannellistBinding, DiscoverChannelChartPresenter.Model> {
    private Context context;

    public DiscoverChannelChartPresenter() {
        super(Model.class);
    }

    public static Model newModel(List<ChannelModel> channelModels) {
        return new Model(channelModels);
    }

    public void openChartScreen() {
        Screen.DiscoverChart.pushWithBundle(context, createChartBundle());
        AnalyticsLogger.get().sendDiscoverChartMoreClick();
    }


    @Override
    public void onCreate(ViewHolder<StubDiscoverChannellistBinding, Model> holder) {
        // Kept so openChartScreen can push a screen later; until onCreate runs the context is
        // null.
        context = holder.context;
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(ChannelModel.class, R.layout.view_channel, ChannelViewModel.class));
        // This presenter is passed as the binding handler so the trailing "more" cell can call
        // openChartScreen.
        adapter.addPresenter(new BindingPresenter(Empty.class, R.layout.view_chart_channel_more, this));
        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.binder.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(context, 4.5f, 15f));
        holder.binder.recyclerView.setAdapter(adapter);
        holder.binder.seeAllTextView.setOnClickListener(view -> openChartScreen());

    }

    @Override
    public void onBind(ViewHolder<StubDiscoverChannellistBinding, Model> holder, Model data) {
        // The adapter set in onCreate is reused; it is cleared on every bind so rows from a
        // previous model never linger.
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.clear();
            if(data != null) {
                // The trailing Empty item renders the "more" cell, and is added only when there is
                // at least one channel, so an empty or null list shows nothing at all.
                if (data.channels != null && data.channels.size() > 0) {
                    adapter.addAll(data.channels);
                    adapter.addObject(new Empty());
                }
            }
        }
    }

    public Bundle createChartBundle() {
        Bundle arguments = new Bundle();
        // The chart screen reads this "CHART" value to choose what it shows.
        arguments.putInt("CHART", 1);
        return arguments;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_discover_channellist;
    }

    public static class Model {
        public final List<ChannelModel> channels;

        private Model(List<ChannelModel> channels) {
            this.channels = channels;
        }
    }
}
