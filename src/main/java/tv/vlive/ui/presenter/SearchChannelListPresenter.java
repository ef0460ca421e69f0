package tv.vlive.ui.presenter;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubSearchChannellistBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.utils.NetworkUtil;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.error.NoNetworkException;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.viewmodel.ChannelViewModel;

/**
 * Presents up to ten channels from a search result in a horizontal strip, with a button that opens
 * the full channel list.
 */
public class SearchChannelListPresenter extends StubPresenter<StubSearchChannellistBinding, SearchChannelListPresenter.Model> {

    public static class Model {
        public final ChannelListModel channelList;

        private Model(ChannelListModel channelList) {
            this.channelList = channelList;
        }
    }

    public static Model createModel(ChannelListModel channelList) {
        return new Model(channelList);
    }

    public SearchChannelListPresenter() {
        super(Model.class);
    }

    @Override
    public void onCreate(ViewHolder<StubSearchChannellistBinding, Model> holder) {
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(ChannelModel.class, R.layout.view_channel, ChannelViewModel.class));
        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        holder.binder.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(holder.context, 4.5f, 15.f));
        holder.binder.recyclerView.setAdapter(adapter);

        // The more button first checks the network; the channel list opens only when a value
        // arrives.
        holder.binder.seeAllTextView.setOnClickListener(v -> NetworkUtil.observeNetworkAvailable().subscribe(
                available -> openChannelList(holder.context),
                error -> {
                    // Only a missing network shows a toast; any other error is ignored without
                    // feedback.
                    if (error instanceof NoNetworkException) {
                        Toast.makeText(holder.context, R.string.no_network_connection, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onBind(ViewHolder<StubSearchChannellistBinding, Model> holder, Model model) {
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.clear();
            // At most 10 channels are shown here; the full list is reached through the more
            // button.
            adapter.addAll(model.channelList.getChannelList(), 10);
        }
    }

    private void openChannelList(Context context) {
        Screen.ChannelList.pushPlain(context);
        AnalyticsLogger.getInstance().logChannelListOpen();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_search_channellist;
    }
}
