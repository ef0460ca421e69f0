package tv.vlive.ui.home.stick;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewStickPagerBinding;

/**
 * Presents the stick's detail images as a snapping horizontal pager.
 */
public class StickPagerPresenter extends UkeViewModelPresenter {

    /**
     * This helper only locates the current page; each holder attaches its own snap helper.
     */
    private SnapHelper snapHelper = new PagerSnapHelper();

    public StickPagerPresenter() {
        super(UkeConditionFactory.instanceOf(StickPager.class), R.layout.view_stick_pager, StickPagerViewModel::new);
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);
        ViewStickPagerBinding binding = holder.as(ViewStickPagerBinding.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.previewRecyclerView.setLayoutManager(layoutManager);
        // Page snapping depends on this holder's own helper; the scroll listener below uses the
        // shared one only to find the current page.
        new PagerSnapHelper().attachToRecyclerView(binding.previewRecyclerView);
        ZenroRex adapter = new ZenroRex.Builder()
                .addBindingOfType(StickPagerItem.class, R.layout.view_stick_pager_item)
                .build();
        binding.previewRecyclerView.setAdapter(adapter);
        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Object model) {
        super.bind(holder, model);
        ViewStickPagerBinding binding = holder.as(ViewStickPagerBinding.class);
        StickPager item = (StickPager) model;
        ZenroRex adapter = (ZenroRex) binding.previewRecyclerView.getAdapter();
        // The holder sets an adapter when it is created, so null only guards against a holder
        // built some other way.
        if (adapter == null) return;
        adapter.clear();
        // Empty image fields are skipped, so the pager can show fewer than three pages.
        if (!TextUtils.isEmpty(item.detailImage1)) {
            adapter.add(new StickPagerItem(item.detailImage1));
        }
        if (!TextUtils.isEmpty(item.detailImage2)) {
            adapter.add(new StickPagerItem(item.detailImage2));
        }
        if (!TextUtils.isEmpty(item.detailImage3)) {
            adapter.add(new StickPagerItem(item.detailImage3));
        }
        // Removes the listener from an earlier bind so a recycled holder does not write to an old
        // item.
        binding.previewRecyclerView.clearOnScrollListeners();
        binding.previewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // The page is read only once scrolling stops.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                if (snapView == null) {
                    return;
                }
                int position = recyclerView.getChildAdapterPosition(snapView);
                // Pages are shown from 1, so position 0 shows "1".
                binding.pageText.setText(String.valueOf((position + 1)));
                item.position = position;
            }
        });
        // Restores the page saved by the listener on an earlier bind.
        binding.previewRecyclerView.scrollToPosition(item.position);
        // The total is always shown as 3, whatever number of pages was added.
        binding.totalText.setText(String.valueOf(3));
    }
}
