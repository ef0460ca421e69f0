package tv.vlive.ui.presenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.FragmentRecyclerviewContainerBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.model.v2.v.Empty;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.utils.NetworkUtil;

import tv.vlive.ui.home.navigation.Boat;
import tv.vlive.ui.home.navigation.Screen;
import tv.vlive.ui.home.tag.LinearItemSpaceDecoration;
import tv.vlive.ui.viewmodel.ChannelViewModel;

/**
 * Shows a horizontal row of channels for a tag, capped at one page, with a trailing "more" item
 * that opens the full channel list.
 */
public class TagEndChannelListPresenter extends StubPresenter<FragmentRecyclerviewContainerBinding, TagEndChannelListPresenter.Model> {

    private TagModel tagModel;
    /**
     * A list of 16 channels shows 15 plus the "more" item; a list of exactly 15 shows all 15 with
     * no "more" item.
     */
    private final int pageSize = 15;

    public static class Model {
        public final ChannelListModel list;

        private Model(ChannelListModel list) {
            this.list = list;
        }
    }

    public TagEndChannelListPresenter() {
        super(Model.class);
    }

    public TagEndChannelListPresenter(TagModel tagModel) {
        this();
        this.tagModel = tagModel;
    }

    public void setTagModel(TagModel tagModel) {
        this.tagModel = tagModel;
    }

    @Override
    public void onCreate(ViewHolder<FragmentRecyclerviewContainerBinding, Model> holder) {

        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(ChannelModel.class, R.layout.view_channel, ChannelViewModel.class));
        // This presenter is the binding handler for the "more" item, so openChannelList is reached
        // from that layout.
        adapter.addPresenter(new BindingPresenter(Empty.class, R.layout.view_tagend_channel_more, this));

        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        holder.binder.recyclerView.addItemDecoration(new LinearItemSpaceDecoration(holder.context, 18, 21, 5, 9));
        holder.binder.recyclerView.setAdapter(adapter);
    }

    public static Model createModel(ChannelListModel list) {
        return new Model(list);
    }

    @Override
    public void onBind(ViewHolder<FragmentRecyclerviewContainerBinding, Model> holder, Model model) {
        // The adapter is set in onCreate; if it is missing the bind is skipped.
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // Clearing first prevents items from a previous bind being kept when the holder is reused.
        adapter.clear();
        // Show at most one page of channels, followed by a "more" item
        if(model.list.getChannelList().size() > pageSize) {
            adapter.addAll(model.list.getChannelList().subList(0, pageSize));
            adapter.addObject(new Empty());
        }else {
            adapter.addAll(model.list.getChannelList());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_recyclerview_container;
    }

    /**
     * Without a network no screen opens; a toast is shown instead.
     */
    public void openChannelList(View view) {
        if (NetworkUtil.isNetworkAvailable()) {
            Boat.Ticket.builder(view.getContext())
                    .setScreen(Screen.ChannelList)
                    .setArguments(createChannelListArguments())
                    .show();
        } else {
            Toast.makeText(VApplication.getAppContext(), R.string.no_network_connection, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The tag set at construction or through setTagModel is passed to the channel list screen; it
     * may be null if neither was used.
     */
    public Bundle createChannelListArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CHANNEL_CHART", tagModel);
        return bundle;
    }
}
