package com.naver.vapp.ui.globaltab.more.store;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubStoreListBinding;
import com.naver.vapp.model.store.main.CelebStoreList;
import com.naver.vapp.ui.uke.binder.StoreUkeBinder;
import com.naver.vapp.ui.uke.support.HorizontalSpaceDecoration;

import java.util.List;

import kotlin.Pair;

/**
 * Horizontal list of celeb stores that keeps its scroll position in the Model so it can be
 * restored when the row is rebound.
 */
public class StoreListPresenter extends StubPresenter<StubStoreListBinding, StoreListPresenter.Model> {

    public OnStoreItemClickListener listener;

    public StoreListPresenter(OnStoreItemClickListener listener) {
        super(Model.class);
        this.listener = listener;
    }

    public static class Model {
        /**
         * Running sum of horizontal scroll deltas; values above zero mean the user has scrolled
         * away from the start.
         */
        public int scrollOffset;
        /**
         * First visible position and its pixel offset, used when restoring the scroll.
         */
        public Pair<Integer, Integer> scrollPosition;
        public final List<CelebStoreList> celebStoreLists;

        private Model(List<CelebStoreList> celebStoreList) {
            this.scrollOffset = 0;
            this.scrollPosition = new Pair<>(0, 0);
            this.celebStoreLists = celebStoreList;
        }
    }

    public static Model createModel(List<CelebStoreList> celebStoreList) {
        return new Model(celebStoreList);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_store_list;
    }

    @Override
    public void onBind(StubPresenter.ViewHolder<StubStoreListBinding, Model> holder, Model model) {
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.channelStoreList.getAdapter();

        if (adapter != null) {
            // Contents are replaced when the item count changes or the holder is bound to a
            // different store list.
            if (adapter.size() != model.celebStoreLists.size()
                    || holder.binder.channelStoreList.getTag() != model.celebStoreLists) {
                holder.binder.channelStoreList.setTag(model.celebStoreLists);
                adapter.clear();
                adapter.addAll(model.celebStoreLists);
                adapter.notifyDataSetChanged();
            }
        }

        // Holders are reused across models, so the old listener must go or it would keep writing
        // to the previous model.
        holder.binder.channelStoreList.clearOnScrollListeners();
        holder.binder.channelStoreList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                model.scrollOffset += dx;
                model.scrollPosition = RecyclerViewExKt.getScrollPositionWithOffset(holder.binder.channelStoreList);
            }
        });
        if (model.scrollOffset > 0) { // restore the saved position once the list has been scrolled
            RecyclerView.LayoutManager layoutManager = holder.binder.channelStoreList.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager)layoutManager).scrollToPositionWithOffset(model.scrollPosition.getFirst(), model.scrollPosition.getSecond());
            }
        }
    }

    @Override
    public void onCreate(StubPresenter.ViewHolder<StubStoreListBinding, Model> holder) {
        PresenterAdapter adapter = new PresenterAdapter();
        // The listener is captured when the holder is created, not on each bind.
        adapter.addPresenter(new ViewModelPresenter(CelebStoreList.class, R.layout.view_store_celeb_item, StoreUkeBinder.class, listener));
        holder.binder.channelStoreList.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        holder.binder.channelStoreList.addItemDecoration(new HorizontalSpaceDecoration(holder.context, 4.5f, 15f));
        holder.binder.channelStoreList.setAdapter(adapter);
    }
}
