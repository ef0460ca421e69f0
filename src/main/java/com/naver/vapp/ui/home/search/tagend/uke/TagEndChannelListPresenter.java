package com.naver.vapp.ui.home.search.tagend.uke;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.base.uke.viewmodel.ChannelViewModel;
import com.naver.vapp.databinding.FragmentRecyclerviewContainerBinding;
import com.naver.vapp.model.ChannelListModel;
import com.naver.vapp.model.ChannelModel;
import com.naver.vapp.model.common.Empty;
import com.naver.vapp.model.common.TagModel;
import com.naver.vapp.shared.util.NetworkUtil;
import com.naver.vapp.ui.home.search.tagend.LinearItemSpaceDecoration;

/**
 * Horizontal channel row for a tag page. It shows at most 15 channels plus a trailing view-all
 * item.
 */
public class TagEndChannelListPresenter extends StubPresenter<FragmentRecyclerviewContainerBinding, TagEndChannelListPresenter.Model> {

    private TagModel tagModel;
    private final int maxChannelCount = 15;

    public static class Model {
        public final ChannelListModel channelListModel;

        private Model(ChannelListModel origin) {
            channelListModel = origin;
        }
    }

    public TagEndChannelListPresenter() {
        super(Model.class);
    }

    public TagEndChannelListPresenter(TagModel tagModel) {
        this();
        this.tagModel = tagModel;
    }

    public static Model createModel(ChannelListModel origin) {
        return new Model(origin);
    }

    @Override
    public void onBind(ViewHolder<FragmentRecyclerviewContainerBinding, Model> viewHolder, Model model) {
        // Recycled view holders reuse the adapter created in onCreate, so it is cleared before it
        // is refilled.
        PresenterAdapter adapter = (PresenterAdapter) viewHolder.binder.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.clear();
            // Example: 20 channels show the first 15 and then one Empty item. Exactly 15 show all
            // 15 and no Empty.
            if(model.channelListModel.getChannelList().size() > maxChannelCount) {
                adapter.addAll(model.channelListModel.getChannelList().subList(0, maxChannelCount));
                adapter.addObject(new Empty());     // view all 등록
            } else {
                adapter.addAll(model.channelListModel.getChannelList());                    //채널 추가
            }
        }
    }

    /**
     * Shows a toast only when there is no network. The view argument is unused.
     */
    public void showNetworkToast(View view) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            Toast.makeText(VApplication.getAppContext(), R.string.Ty, Toast.LENGTH_SHORT).show();
        }
    }

    public void setTagModel(TagModel tagModel) {
        this.tagModel = tagModel;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.b4;
    }

    @Override
    public void onCreate(ViewHolder<FragmentRecyclerviewContainerBinding, Model> viewHolder) {
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(ChannelModel.class, R.layout.se, ChannelViewModel.class));
        adapter.addPresenter(new BindingPresenter(Empty.class, R.layout.mj, this));

        viewHolder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(viewHolder.context, LinearLayoutManager.HORIZONTAL, false));
        // Custom spacing in dp: top 18, bottom 21, side 5, edge 9.
        viewHolder.binder.recyclerView.addItemDecoration(new LinearItemSpaceDecoration(viewHolder.context, 18, 21, 5, 9));
        viewHolder.binder.recyclerView.setAdapter(adapter);
    }
}
