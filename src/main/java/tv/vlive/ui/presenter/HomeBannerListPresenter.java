package tv.vlive.ui.presenter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.PresenterLoopAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.StubHomeBannerBinding;
import com.navercorp.vlive.uisupport.base.RxFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.model.EventBanner;
import tv.vlive.ui.viewmodel.EventBannerViewModel;

/**
 * Banner carousel that loops over the bound banners, snaps one page at a time, and auto-advances
 * every 3 seconds unless the user is touching it or let go less than 3 seconds ago.
 */
public class HomeBannerListPresenter extends StubPresenter<StubHomeBannerBinding, HomeBannerListPresenter.Model> {

	private static final String IGNORE_KEY = "Ignore";
	private static final String DISPOSABLE_KEY = "Disposable";
	private static final String IGNORE_FALSE_TIME_KEY = "IgnoreFalseTime";

	private RxFragment fragment;

	public HomeBannerListPresenter(RxFragment fragment) {
		super(Model.class);
		this.fragment = fragment;
	}

	public static Model createModel(List<EventBanner> banners) {
		return new Model(banners);
	}

	@Override
	@SuppressLint("ClickableViewAccessibility")
	public void onCreate(final ViewHolder<StubHomeBannerBinding, Model> holder) {
		// adapter
		final PresenterLoopAdapter adapter = new PresenterLoopAdapter();
		adapter.addPresenter(new ViewModelPresenter(EventBanner.class, R.layout.view_home_banner, EventBannerViewModel.class));

		// recycler view
		final LinearLayoutManager layoutManager = new LinearLayoutManager(holder.context, RecyclerView.HORIZONTAL, false);
		holder.binder.ratioRecyclerView.setLayoutManager(layoutManager);
		final SnapHelper snapHelper = new PagerSnapHelper();
		snapHelper.attachToRecyclerView(holder.binder.ratioRecyclerView);

		// scroll listener
		holder.binder.ratioRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView view, int newState) {
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					// When the scroll comes to rest, take the adapter position of the snapped
					// page.
					final int nextPosition = view.getChildAdapterPosition(snapHelper.findSnapView(layoutManager));
					// Middle page index of the loop; for 4 banners this is Integer.MAX_VALUE / 4 /
					// 2 = 268435455, so the start item is 268435455 * 4, a multiple of the count,
					// which shows banner 0.
					final int position = Integer.MAX_VALUE / adapter.size() / 2;
					// Nothing to update when the indicator already shows this banner.
					if (holder.binder.pagesView.getIndex() == nextPosition % adapter.size( )) {
						return;
					}
					// 第一页与最后一页切换 移动位置
					if (nextPosition == 0 || nextPosition == position * 2) {
						holder.binder.ratioRecyclerView.scrollToPosition(position * adapter.size());
						holder.binder.pagesView.setIndex(0);
					}
					holder.binder.pagesView.setIndex(nextPosition % adapter.size());
				}
			}
		});

		// Touch state drives the auto-scroll: a drag pauses it, and release stores the time so it
		// waits 3 seconds more. Returning false lets the RecyclerView still handle the touch.
		holder.binder.ratioRecyclerView.setOnTouchListener((v, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					break;
				case MotionEvent.ACTION_MOVE:
					holder.setObject(IGNORE_KEY,true);
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					holder.setObject(IGNORE_KEY,false);
					holder.setObject(IGNORE_FALSE_TIME_KEY,System.currentTimeMillis());
					break;
			}
			return false;
		});
		// bind adapter
		holder.binder.ratioRecyclerView.setAdapter(adapter);
	}

	/**
	 * Stops the auto-scroll timer and clears the key so the next bind starts a fresh one.
	 */
	@Override
	public void onUnbind(ViewHolder<StubHomeBannerBinding, Model> holder) {
		Disposable disposable = holder.getObject(DISPOSABLE_KEY, Disposable.class);
		if (disposable != null) {
			disposable.dispose();
			holder.setObject(DISPOSABLE_KEY,null);
		}
	}

	@Override
	public void onBind(final ViewHolder<StubHomeBannerBinding, Model> holder, Model model) {
		// model
		final PresenterAdapter adapter = (PresenterLoopAdapter) holder.binder.ratioRecyclerView.getAdapter();
		adapter.clear();
		adapter.addAll(model.banners);
		holder.binder.pagesView.setCount(model.banners.size());
		// An empty banner list has nothing to loop or scroll.
		if (adapter.size() == 0) {
			return;
		}

		// layout
		final int position = Integer.MAX_VALUE / adapter.size() / 2;
		holder.binder.ratioRecyclerView.scrollToPosition(position * adapter.size());

		// auto scroll
		scheduleAutoScroll(holder);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.stub_home_banner;
	}

	// auto scroll
	private void scheduleAutoScroll(final ViewHolder<StubHomeBannerBinding, Model> holder) {
		// Only one timer per holder; a rebind without an unbind keeps the running one.
		final Disposable disposable = holder.getObject(DISPOSABLE_KEY, Disposable.class);
		if (disposable == null) {
			holder.setObject(DISPOSABLE_KEY,Observable.interval(3, TimeUnit.SECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.takeUntil(fragment.lifecycle().destroyed())
					.subscribe(aLong -> {
						// if pressed not to change
						final Boolean ignore = holder.getObject(IGNORE_KEY, Boolean.class);
						if (ignore != null && ignore) {
							return;
						}
						// wait a while after the touch was released
						final Long time = holder.getObject(IGNORE_FALSE_TIME_KEY,Long.class);
						final long now = System.currentTimeMillis();
						if (time!=null && now - time < 3000) {
							return;
						}
						// move to the next banner
						final int position = ((LinearLayoutManager) holder.binder.ratioRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
						holder.binder.ratioRecyclerView.smoothScrollToPosition(position + 1);
					},throwable -> {
					}));
		}
	}

	public static class Model {
		public List<EventBanner> banners;

		private Model(List<EventBanner> banners) {
			this.banners = banners;
		}
	}

}
