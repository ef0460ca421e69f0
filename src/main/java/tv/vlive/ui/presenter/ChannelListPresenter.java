package tv.vlive.ui.presenter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.util.ListUtils;
import com.naver.vapp.R;
import com.naver.vapp.VApplication;
import com.naver.vapp.databinding.StubChannellistBinding;
import com.naver.vapp.model.v.common.ChannelModel;
import com.navercorp.vlive.uisupport.utils.RxBus;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import tv.vlive.application.Event;
import tv.vlive.model.EventBanner;
import com.naver.vapp.model.ChannelArrow;
import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.viewmodel.ChannelArrowViewModel;
import tv.vlive.ui.viewmodel.ChannelViewModel;
import tv.vlive.ui.viewmodel.VBannerViewModel;

/**
 * Shows a horizontal strip of channels with an optional banner first and an optional trailing
 * arrow. At most MAX_VISIBLE_CHANNELS channels are shown.
 */
public class ChannelListPresenter extends StubPresenter<StubChannellistBinding, ChannelListPresenter.Model> {

    /**
     * Example: with 25 channels, 20 rows are added, hasMore is true, and the arrow is added when
     * showArrow is set.
     */
    private static final int MAX_VISIBLE_CHANNELS = 20;
    private int backgroundColor = 0;
    private boolean hasBackground = false;
    private String title = null;
    private boolean showArrow = true;
    private final CompositeDisposable disposables = new CompositeDisposable();
    public final boolean compact;

    public ChannelListPresenter(boolean compact) {
        super(Model.class);
        this.compact = compact;
    }

    public ChannelListPresenter(int backgroundColor, String title) {
        // Not compact, with a background and a title. showArrow keeps its default of true.
        this(false);
        this.backgroundColor = backgroundColor;
        this.hasBackground = true;
        this.title = title;
    }
    
    public ChannelListPresenter(int backgroundColor, String title, boolean showArrow, boolean compact) {
        super(Model.class);
        this.backgroundColor = backgroundColor;
        this.hasBackground = true;
        this.title = title;
        this.showArrow = showArrow;
        this.compact = compact;
    }

    public static Model createModel(List<ChannelModel> channels, EventBanner banner) {
        return new Model(channels, banner);
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.stub_channellist;
    }

    @Override
    public void onAttach(final ViewHolder<StubChannellistBinding, Model> holder) {
        // A ChannelVisit event refreshes every row whose channel has the visited channelSeq. More
        // than one matching row is each refreshed.
        disposables.add(Event.observeEvents(holder.context)
                .filter(event -> event instanceof Event.ChannelVisit)
                .cast(Event.ChannelVisit.class)
                .map(visit -> visit.channelSeq)
                .subscribe(channelSeq -> {
                    final PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
                    // If the event arrives before onCreate has set an adapter, it is ignored.
                    if (adapter == null) {
                        return;
                    }
                    for (int i = 0; i < adapter.size(); i++) {
                        final Object model = adapter.getObject(i);
                        if (model instanceof ChannelModel && ((ChannelModel) model).getChannelSeq() == channelSeq) {
                            adapter.notifyItemChanged(i);
                        }
                    }
                }));
    }

    @Override
    public void onCreate(@NonNull ViewHolder<StubChannellistBinding, Model> holder) {
        final PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(ChannelModel.class, R.layout.view_channel_list_item, ChannelViewModel.class, this));
        adapter.addPresenter(VBannerViewModel.class);
        // The arrow presenter is registered only when showArrow is set. onBind adds a ChannelArrow
        // under the same condition, so an arrow item always has a presenter.
        if (showArrow) {
            adapter.addPresenter(ChannelArrowViewModel.class);
        }
        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false));
        holder.binder.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(holder.context, 4.5f, 15));
        holder.binder.recyclerView.setAdapter(adapter);
        if (hasBackground) {
            holder.binder.getRoot().setBackgroundColor(backgroundColor);
        }
        if (title != null) {
            holder.binder.titleTextView.setText(title);
            holder.binder.titleTextView.setVisibility(View.VISIBLE);
        } else {
            holder.binder.titleTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDetach(final ViewHolder<StubChannellistBinding, Model> holder) {
        disposables.clear();
    }

    @Override
    public void onBind(ViewHolder<StubChannellistBinding, Model> holder, Model model) {
        final PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // The adapter is created once in onCreate and refilled on every bind. clear() keeps items
        // from an earlier model from staying behind.
        adapter.clear();
        // The banner is shown only in front of at least one channel. A model with no channels
        // renders nothing.
        if (model.banner != null && !ListUtils.isEmpty(model.channels)) {
            adapter.addObject(model.banner);
        }
        for (int i = 0; i < Math.min(model.channels.size(), MAX_VISIBLE_CHANNELS); i++) {
            adapter.addObject(model.channels.get(i));
        }
        if (showArrow && model.hasMore){
            adapter.addObject(new ChannelArrow(true));
        }
    }

    public static class Model {
        final boolean hasMore;
        public final List<ChannelModel> channels = new ArrayList<>();
        final EventBanner banner;

        /**
         * Only reachable through createModel. The channels are copied into this model's own list,
         * so later changes to the caller's list do not affect it. hasMore is computed from the
         * size of that copy.
         */
        private Model(List<ChannelModel> channels, EventBanner banner) {
            this.channels.addAll(channels);
            this.banner = banner;
            hasMore = this.channels.size() > MAX_VISIBLE_CHANNELS;
        }
    }
}
