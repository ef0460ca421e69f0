package tv.vlive.ui.home.archive;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import tv.vlive.model.vstore.SeasonHome;
import tv.vlive.model.vstore.Sticker;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.UIExceptionExecutor;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.FooterPresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.viewmodel.StickerViewModel;
import tv.vlive.util.Calc;

/**
 * Sticker tab of a store season. Loads on create, on pull-to-refresh and, after a failure, from
 * hasContent.
 */
public class ArchiveStickerPage extends ArchivePage {
	private SeasonHome season;
	private PageOnlyListBinding binding;
	private UIExceptionExecutor exceptionExecutor;

	public ArchiveStickerPage(RxFragment fragment, FragmentManager fm, int storeSeq) {
		super(fragment, fm, storeSeq);
	}

	private void setupList() {
		exceptionExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);
		this.adapter = new ZenroRex.Builder()
			.addPresenter(UkeLegacyPresenter.of(new EmptySpacePresenter()))
			.addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(Sticker.class, R.layout.view_sticker, StickerViewModel.class)))
			.addPresenter(UkeLegacyPresenter.of(new FooterPresenter((pos) -> {
				binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
			})))
			.build();
		LinearLayoutManager layout = new LinearLayoutManager(fragment.getActivity());
		// Each load clears and refills the adapter, so change animations are turned off.
		binding.recyclerView.setItemAnimator(null);
		binding.recyclerView.setLayoutManager(layout);
		binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// A view that is being removed reports -1 here, which is why the range is checked.
				int pos = parent.getChildAdapterPosition(view);
				if (pos < 0 || pos >= adapter.getItemCount()) {
					return;
				}
				if (adapter.get(pos) instanceof EmptySpace) {
					return;
				}
				if (adapter.get(pos) instanceof Footer) {
					// The footer's offset is based on the item just above it. If that item has no
					// laid-out holder, the footer gets no offset.
					pos--;
					RecyclerView.ViewHolder hd = parent.findViewHolderForAdapterPosition(pos);
					if (hd != null && hd.itemView != null) {
						// Push the footer down to the bottom of the list, keeping at least 40dp above it
						int height = parent.getMeasuredHeight();
						int gap = height - hd.itemView.getBottom();
						int footH = Calc.measureLayoutHeight(fragment.getActivity(), R.layout.view_footer);
						int min = DimenCalculator.dpToPxCached(40.0F);

						RecyclerView.LayoutParams param = (RecyclerView.LayoutParams)hd.itemView.getLayoutParams();
						outRect.left = 0;
						outRect.right = 0;
						// With a 1000px parent and the item above ending at 600px, the gap is 400.
						// A 100px footer, no margins and 24dp = 48px at density 2 leave 252px.
						// When the items nearly fill the screen, the 40dp floor (80px) is used
						// instead.
						outRect.top = Math.max(gap - footH - param.bottomMargin - param.topMargin
							- DimenCalculator.dpToPxCached(24.0F), min);
						outRect.bottom = 0;
					}
					return;
				}
				if (pos == 0) {
					outRect.top = DimenCalculator.dpToPxCached(30.0F);
				}
				// The 24dp bottom spacing matches the 24dp subtracted for the footer above.
				outRect.bottom = DimenCalculator.dpToPxCached(24.0F);
			}
		});
		binding.recyclerView.setAdapter(adapter);
		binding.pullToRefresh.setOnRefreshListener(() -> loadStickers());
	}

	@SuppressLint("CheckResult")
	private void loadStickers() {
		// The refresh header already shows progress during pull-to-refresh, so the loading view
		// only appears for other loads.
		if (!binding.pullToRefresh.isRefreshing()) {
			binding.loadingView.setVisibility(View.VISIBLE);
		}
		NetworkUtil.observeNetworkAvailable()
			.flatMap(v -> contentService.storeSeason(storeSeq, 0, Tab.Code.STICKER)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.takeUntil(fragment.lifecycle().destroyEvents()))
			.doOnNext(r -> {
				season = r.result;
			})
			.doOnNext(r -> updateStickers())
			.delay(10, java.util.concurrent.TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.takeUntil(fragment.lifecycle().destroyEvents())
			.subscribe(r ->  {
				// Footer and then EmptySpace are appended after updateStickers has refilled the
				// items, so both stay last. The footer decoration depends on this order.
				adapter.add(new Footer());
				adapter.add(new EmptySpace(0.0F));
				exceptionExecutor.clear();
				binding.pullToRefresh.setRefreshing(false);
				binding.loadingView.setVisibility(View.GONE);
			}, e -> {
				exceptionExecutor.handle(e);
				binding.pullToRefresh.setRefreshing(false);
				binding.loadingView.setVisibility(View.GONE);
			});
	}

	@Override
	public void onCreate(PageOnlyListBinding binding) {
		this.binding = binding;
		setupList();
		// The first load starts from a short main-thread timer rather than directly in onCreate.
		disposables.add(Observable.timer(10, java.util.concurrent.TimeUnit.MILLISECONDS)
			.observeOn(AndroidSchedulers.mainThread())
			.takeUntil(fragment.lifecycle().destroyed())
			.subscribe(v -> loadStickers()));
	}

	@Override
	public String getTitle() {
		return fragment.getString(R.string.stickers_eng);
	}

	@Override
	public void onDestory() {
	}

	private void updateStickers() {
		// A response that arrives after the fragment is detached leaves the list unchanged, though
		// season has already been assigned.
		if (!fragment.isAdded()) {
			return;
		}
		adapter.clear();
		adapter.addAll(season.stickers);
	}

	@Override
	public boolean hasContent() {
		if (exceptionExecutor.getException() != null) {
			loadStickers();
			return true;
		}
		return false;
	}
}
