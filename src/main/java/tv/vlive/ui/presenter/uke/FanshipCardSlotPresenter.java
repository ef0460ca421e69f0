package tv.vlive.ui.presenter.uke;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.material.tabs.TabLayout;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.zenrorex.UkeBindingPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.support.zenrorex.UkeHolder;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewMyFanshipInfoBinding;

import java.util.List;

import tv.vlive.model.MyFanship;
import tv.vlive.ui.home.account.MyFanshipEvent;
import tv.vlive.ui.model.FanshipPager;
import tv.vlive.ui.viewmodel.uke.MyFanshipInfoViewModel;

/**
 * Shows a horizontal, one-card-per-page carousel of fanship channels with a dot indicator and a
 * two-tab product row. pager.pageNumber holds the selected channelSeq and pager.pageSize the
 * selected fanshipProdSeq.
 */
public class FanshipCardSlotPresenter extends UkeBindingPresenter {
    private SnapHelper snapHelper;

    public FanshipCardSlotPresenter() {
        super(UkeConditionFactory.instanceOf(FanshipPager.class), R.layout.view_my_fanship_info);
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        UkeHolder holder = super.createHolder(parent);

        ViewMyFanshipInfoBinding binding = holder.as(ViewMyFanshipInfoBinding.class);
        // The snap helper is held in a single field, so the last created holder's helper is the
        // one the scroll listeners query.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
        ZenroRex adapter = new ZenroRex.Builder().addViewModelOfType(MyFanship.class, R.layout.view_fanship_card, MyFanshipInfoViewModel::new).build();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.indicatorLayout.setSelectedDot(R.drawable.dot_ffffff);
        binding.indicatorLayout.setNormalDot(R.drawable.dot_white_opa20);

        // Exactly two tabs are created. The bind code sets and selects only indexes 0 and 1.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("OFFICIAL"));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("ONGOING"));

        return holder;
    }

    @Override
    public void bind(UkeHolder holder, Object item) {
        super.bind(holder, item);

        FanshipPager pager = (FanshipPager) item;
        ViewMyFanshipInfoBinding binding = holder.as(ViewMyFanshipInfoBinding.class);
        ZenroRex adapter = (ZenroRex) binding.recyclerView.getAdapter();
        if (adapter == null || pager == null) {
            return;
        }

        adapter.clear();
        // Listeners from a previous bind are removed before new ones are added, so a recycled
        // holder does not fire stale callbacks.
        binding.recyclerView.clearOnScrollListeners();
        // Re-attaching this holder's snap helper restores its own scroll listener.
        final SnapHelper holderSnapHelper = (SnapHelper) binding.recyclerView.getOnFlingListener();
        holderSnapHelper.attachToRecyclerView(null);
        holderSnapHelper.attachToRecyclerView(binding.recyclerView);
        binding.tabLayout.clearOnTabSelectedListeners();

        adapter.addAll(pager.items);
        binding.indicatorLayout.setCount(pager.items.size());
        binding.indicatorLayout.updateDots(findSelectedChannelIndex(pager));
        binding.recyclerView.scrollToPosition(findSelectedChannelIndex(pager));
        // Assumes items is non-empty. Index 0 is the fallback, and get(0) throws on an empty list.
        List<MyFanship.ProductPackage> products = pager.items.get(findSelectedChannelIndex(pager)).productPackageList;
        boolean available =
            products.size() >= 2;
        if (available) {
            binding.tabRow.setVisibility(View.VISIBLE);
            binding.tabLayout.getTabAt(0).setText(products.get(0).badge);
            binding.tabLayout.getTabAt(1).setText(products.get(1).badge);
            // Selecting a tab here can fire onTabSelected, which posts a fanship event during
            // bind.
            binding.tabLayout.getTabAt(findSelectedProductIndex(pager)).select();
        } else {
            binding.tabRow.setVisibility(View.GONE);
        }
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(binding.recyclerView.getLayoutManager());
                    if (snapView == null) {
                        return;
                    }
                    int position = recyclerView.getChildAdapterPosition(snapView);
                    int channelSeq = pager.items.get(position).channelSeq;
                    // After a swipe, the channel's first package and its first product become the
                    // selection, so pageSize resets to that product. A channel without packages
                    // keeps the previous pageSize.
                    List<MyFanship.ProductPackage> snappedProducts = pager.items.get(position).productPackageList;
                    int productSeq = snappedProducts.isEmpty()
                        ? pager.pageSize
                        : snappedProducts.get(0).productList.get(0).fanshipProdSeq;
                    pager.pageNumber = channelSeq;
                    pager.pageSize = productSeq;
                    binding.indicatorLayout.updateDots(position);
                    MyFanshipEvent.postFanship(binding.getRoot().getContext(), productSeq, channelSeq);

                    boolean snappedAvailable =
                        snappedProducts.size() >= 2;

                    if (snappedAvailable) {
                        binding.tabRow.setVisibility(View.VISIBLE);
                        binding.tabLayout.getTabAt(0).setText(snappedProducts.get(0).badge);
                        binding.tabLayout.getTabAt(1).setText(snappedProducts.get(1).badge);
                        // This runs after pageSize was reset to the first product, so it always
                        // selects tab 0.
                        binding.tabLayout.getTabAt(findSelectedProductIndex(pager)).select();
                    } else {
                        binding.tabRow.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // The channel comes from pageNumber, not from the visible card. The product comes
                // from the first product of the package at the tab's position.
                int channelSeq = pager.items.get(findSelectedChannelIndex(pager)).channelSeq;
                int productSeq = pager.items.get(findSelectedChannelIndex(pager)).productPackageList.get(index).productList.get(0).fanshipProdSeq;
                pager.pageNumber = channelSeq;
                pager.pageSize = productSeq;
                MyFanshipEvent.postFanship(binding.getRoot().getContext(), productSeq, channelSeq);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Returns the index of the item whose channelSeq equals pageNumber, or 0 when none matches.
     */
    private int findSelectedChannelIndex(FanshipPager pager) {
        for (int i = 0; i < pager.items.size(); i++) {
            if (pager.pageNumber == pager.items.get(i).channelSeq) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Matches pageSize against the first product of each package in the selected channel. It
     * returns 0 when nothing matches.
     */
    private int findSelectedProductIndex(FanshipPager pager) {
        MyFanship selectedChannel = pager.items.get(findSelectedChannelIndex(pager));
        for (int i = 0; i < selectedChannel.productPackageList.size(); i++) {
            if (pager.pageSize == selectedChannel.productPackageList.get(i).productList.get(0).fanshipProdSeq) {
                return i;
            }
        }
        return 0;
    }
}
