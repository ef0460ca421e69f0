package tv.vlive.ui.home.archive;

import android.content.Intent;
import android.graphics.Rect;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.navercorp.vlive.uisupport.base.RxFragment;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PageListFragmentBinding;
import com.naver.vapp.ui.common.BaseActivity;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import tv.vlive.api.service.RxContent;
import tv.vlive.application.ApiManager;
import tv.vlive.feature.store.Market;
import tv.vlive.model.vstore.SeasonHome;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.channelplus.ChannelplusDetailFragment;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;
import tv.vlive.ui.viewmodel.ArchiveChplusViewModel;
import tv.vlive.util.Calc;
import tv.vlive.util.IdPool;

/**
 * Channel+ tab of the archive pager. If a season has one Channel+ entry, its detail fragment is
 * shown in place. If it has several, they are laid out in a two-column grid.
 */
public class ArchiveChplusPage implements PagerPage {


    private UIExceptionExecutor exceptionExecutor;

    @Override
    public void onCreate(Object param) {
        bind((PageListFragmentBinding) param);
    }

    private PageListFragmentBinding binding;

    private PresenterAdapter adapter;
    private Market market;

    private RxContent contentService;
    private RxFragment fragment;
    private FragmentManager fragmentManager;
    private ChannelplusDetailFragment detailFragment;
    private int seasonId;
    private SeasonHome seasonHome;

    public ArchiveChplusPage(RxFragment fragment, FragmentManager fragmentManager, int seasonId) {
        this.fragment = fragment;
        this.contentService = ApiManager.from(fragment.getActivity()).getContentService();
        this.fragmentManager = fragmentManager;
        this.seasonId = seasonId;
        this.adapter = new PresenterAdapter();
        this.market = new Market((BaseActivity) fragment.getActivity());
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.page_list_fragment;
    }

    @Override
    public String getTitle() {
        return fragment.getString(R.string.ch_plus_eng);
    }

    public void bind(PageListFragmentBinding binding) {
        this.binding = binding;
        setupRecyclerView();
        // The short timer delays loading past the bind call, and it is dropped if the fragment's
        // lifecycle ends first.
        Observable.timer(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(fragment.lifecycle().ended())
                .subscribe(ignore -> {
                    loadSeasonHome();
                });

    }

    /**
     * Forwards results to the market for purchases and to the embedded detail fragment, but only
     * while that fragment is visible.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        market.onActivityResult(requestCode, resultCode, data);
        if (detailFragment != null && detailFragment.isVisible()) {
            detailFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestory() {

    }

    private void setupRecyclerView() {
        exceptionExecutor = new UIExceptionExecutor(fragmentManager, binding.errorLayout);
        // Gives the container an id from IdPool so that several pages sharing one fragment manager
        // do not clash on the same container id.
        binding.fragmentContainer.setId(IdPool.obtain(fragment.getFragmentManager(), binding.fragmentContainer.getId()));
        adapter.addPresenter(new EmptySpacePresenter());
        adapter.addPresenter(new ViewModelPresenter(SeasonHome.Chplus.class, R.layout.view_archive_chplus,
                ArchiveChplusViewModel.class));
        adapter.addPresenter(new FooterPresenter(it -> {
            binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }));
        GridLayoutManager layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // the footer spans both columns
                Object object = adapter.getObject(position);
                if (object instanceof Footer) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);
        // Animator is off, so appending the footer and spacer does not animate.
        binding.recyclerView.setItemAnimator(null);
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                       RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }
                // The trailing EmptySpace added after the footer gets no offsets.
                if (position > 0 && position == adapter.getItemCount() - 1
                        && adapter.getObject(position) instanceof EmptySpace) {
                    return;
                }
                if (position > 0 && adapter.getObject(position) instanceof Footer) {
                    RecyclerView.ViewHolder holder = parent.findViewHolderForAdapterPosition(position - 1);
                    if (holder != null && holder.itemView != null) {
                        // The footer's top offset fills the space left below the last row, so the
                        // footer sits at the bottom of a short list. It is never less than 40 dp.
                        // For example, 400 px left, a 100 px footer and 20 px of margins give 280.
                        int bottom = parent.getMeasuredHeight() - holder.itemView.getBottom();
                        int footerHeight = Calc.measureLayoutHeight(fragment.getActivity(), R.layout.view_footer);
                        int minHeight = DimenCalculator.dpToPx(40.0F);
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                        outRect.left = 0;
                        outRect.right = 0;
                        outRect.top = Math.max(bottom - footerHeight - layoutParams.bottomMargin - layoutParams.topMargin, minHeight);
                        outRect.bottom = 0;
                    }
                } else {
                    // Positions 0 and 1 (the first grid row) get top padding. Even positions are
                    // the left column, with 15 dp outside and 5 dp inside, so the gap between
                    // columns is 10 dp.
                    if (position / 2 == 0) {
                        outRect.top = DimenCalculator.dpToPx(24.0F);
                    }
                    if (position % 2 == 0) {
                        outRect.left = DimenCalculator.dpToPx(15.0F);
                        outRect.right = DimenCalculator.dpToPx(5.0F);
                    } else {
                        outRect.left = DimenCalculator.dpToPx(5.0F);
                        outRect.right = DimenCalculator.dpToPx(15.0F);
                    }
                    outRect.bottom = DimenCalculator.dpToPx(10.0F);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void loadSeasonHome() {
        binding.progress.setVisibility(View.VISIBLE);
        // Order of steps: connection check, then user coin load, then the season request. Any
        // failure goes to the error handler.
        NetworkUtil.checkConnection().flatMap(it -> {
            return market.loadUserCoin();
        }).flatMap(it-> {
            return contentService.storeSeason(seasonId, 0, Tab.Code.CHANNEL_PLUS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(fragment.event(6));
        }).doOnNext(response -> {
            this.seasonHome = response.result;
        }).doOnNext(response -> {
            showChannelPlusContent();
        }).delay(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(fragment.event(6))
                .subscribe(response -> {
                    // The footer and spacer are added only in grid mode. A single entry uses the
                    // detail fragment, and an empty list gets no footer.
                    if (seasonHome.channelPlus.size() > 1) {
                        adapter.addObject(new Footer());
                        adapter.addObject(new EmptySpace(0.0F));
                    }
                    // A successful load clears any earlier error view.
                    exceptionExecutor.clear();
                    binding.progress.setVisibility(View.GONE);
                }, throwable -> {
                    exceptionExecutor.handle(throwable);
                    binding.progress.setVisibility(View.GONE);
                });
    }

    private void showChannelPlusContent() {

        // The page may be called after the fragment has been detached; the transaction would fail
        // then, so it returns early.
        if (!fragment.isAdded()) {
            return;
        }
        if (seasonHome.channelPlus.size() == 1) {
            detailFragment = ChannelplusDetailFragment.newInstanceFromChplus(seasonHome.channelPlus.get(0));
            // Commit can throw after state is saved; the exception is logged and ignored, but the
            // views are still switched below.
            try {
                fragment.getFragmentManager().beginTransaction()
                        .replace(binding.fragmentContainer.getId(), detailFragment)
                        .commit();
            } catch (Exception e) {
                LogManager.debug("FragmentTransactionError", "ArchiveChplusPage.layout", e);
            }
            binding.recyclerView.setVisibility(View.GONE);
            binding.fragmentContainer.setVisibility(View.VISIBLE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.fragmentContainer.setVisibility(View.GONE);
            adapter.addAll(seasonHome.channelPlus);
        }
    }
}
