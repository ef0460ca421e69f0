package tv.vlive.ui.presenter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubWhatsNewBinding;

import java.util.List;

import tv.vlive.model.EventBanner;
import tv.vlive.ui.support.HorizontalSpaceDecoration;
import tv.vlive.ui.viewmodel.EventBannerViewModel;

/**
 * A horizontal banner carousel that snaps one page at a time and has a page indicator that tracks
 * the snapped banner.
 */
public class WhatsNewPresenter extends StubPresenter<StubWhatsNewBinding, WhatsNewPresenter.Model> {

    public static Model newModel(List<EventBanner> banners) {
        return new Model(banners);
    }

    public WhatsNewPresenter() {
        super(Model.class);
    }

    @Override
    public void onCreate(@NonNull ViewHolder<StubWhatsNewBinding, Model> holder) {

        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new ViewModelPresenter(EventBanner.class, R.layout.view_whats_new, EventBannerViewModel.class));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false);
        holder.binder.recyclerView.setLayoutManager(linearLayoutManager);
        // Adds the spacing between banners, configured with 2.5 and 15 (dp values).
        holder.binder.recyclerView.addItemDecoration(new HorizontalSpaceDecoration(holder.context, 2.5f, 15f));

        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(holder.binder.recyclerView);
        holder.binder.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The indicator is updated only once scrolling settles, so it does not flicker
                // while the user is dragging.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // This can be null when there are no children. getChildAdapterPosition would
                    // then fail, so the list must not be empty when it scrolls.
                    View centerView = snapHelper.findSnapView(linearLayoutManager);
                    int pos = recyclerView.getChildAdapterPosition(centerView);
                    holder.binder.indicator.setIndex(pos);
                }
            }
        });
        // The adapter is set after the snap helper and listener are attached. It is the same
        // adapter that onBind fetches and refills.
        holder.binder.recyclerView.setAdapter(adapter);

        holder.binder.indicator.setPageTextColor(Color.parseColor("#00C5D4"));
        holder.binder.indicator.setDividerColor(Color.parseColor("#33000000"));
        holder.binder.indicator.setCountTextColor(Color.parseColor("#66000000"));
    }

    @Override
    public void onBind(
        @NonNull ViewHolder<StubWhatsNewBinding, Model> holder,
        @NonNull Model data) {

        PresenterAdapter adapter = (PresenterAdapter)holder.binder.recyclerView.getAdapter();
        // This assumes onCreate already set the adapter. There is no null check here.
        adapter.clear();
        adapter.addAll(data.banners);
        // The indicator total has to match the banners just added, or the page numbers will be
        // off.
        holder.binder.indicator.setCount(data.banners.size());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.stub_whats_new;
    }

    public static class Model {
        public List<EventBanner> banners;

        private Model(List<EventBanner> banners) {
            // Stores the caller's list without copying it, so later changes to that list show up
            // in the model.
            this.banners = banners;
        }
    }
}
