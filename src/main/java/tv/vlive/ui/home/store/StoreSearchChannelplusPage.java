package tv.vlive.ui.home.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.naver.vapp.R;
import com.naver.vapp.databinding.PageOnlyListBinding;
import com.naver.vapp.utils.DimenCalculator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import tv.vlive.application.ApiManager;
import tv.vlive.model.vstore.Channelplus;
import tv.vlive.model.vstore.StoreSearchSection;
import tv.vlive.model.vstore.Tab;
import tv.vlive.ui.error.SearchNoResultException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.support.PaginatedLoader;

public class StoreSearchChannelplusPage extends StoreSearchPage {

	private PaginatedLoader<Channelplus> loader;

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void onCreate(Object binding) {
		bindView((PageOnlyListBinding) binding);
	}

	public StoreSearchChannelplusPage(Context context, StoreSearchFragment parent, FragmentManager fm, StoreSearchFragment.SectionContext holder) {
		super(context, parent, fm, holder);
	}

	@Override
	public String getTitle() {
		return context.getString(R.string.ch_plus_eng).toUpperCase();
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void bindView(PageOnlyListBinding binding) {
		super.bindView(binding);
		binding.pageOnlyErrorFragment.setId(R.id.store_search_channelplus_error_fragment);
		exceptionExecutor = new UIExceptionExecutor(fragmentManager, binding.pageOnlyErrorFragment);

		LinearLayoutManager lm = new LinearLayoutManager(context);
		// Paging starts from the second argument, 5, with 10 items per page.
		loader = new PaginatedLoader.Builder<Channelplus>(lm, 5)
				.pageSize(10)
				.source(page -> {
					// the first page is already part of the search result
					if (page.number == 1) {
						// Page 1 is served from the list already in the section context, so only
						// later pages hit the network.
						return Observable.just(sectionContext.channelplusList);
					} else {
						return ApiManager.from(context)
								.getContentService()
								.storeSearch(Tab.Code.CHANNEL_PLUS, sectionContext.keyword, null, page.number, page.size, true)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.map(result -> {
									// If the response has no Channel_Plus section, an empty page
									// is returned instead of an error.
									for (StoreSearchSection section : result.result.sections) {
										if (section.code == StoreSearchSection.Code.Channel_Plus) {
											return section.channels;
										}
									}
									return new ArrayList<Channelplus>();
								});
					}
				})
				.onNext(channels -> adapter.addAll(channels))
				.onLoadStarted(() -> adapter.addObject(new tv.vlive.ui.model.More()))
				.onLoadFinished(() -> {
					int index = adapter.getItemCount() - 1;
					if (adapter.getObject(index) instanceof tv.vlive.ui.model.More) {
						adapter.remove(index);
					}
				}).build();

		// The loader is a scroll listener, so it asks for the next page as the list nears its end.
		binding.recyclerView.addOnScrollListener(loader);
		binding.recyclerView.setLayoutManager(lm);
		binding.recyclerView.setAdapter(adapter);
		// Returning false lets the list still handle the touch after the keyboard is hidden.
		binding.recyclerView.setOnTouchListener((v, event) -> {
			fragment.hideKeyboard();
			return false;
		});
		// Loads only when the search returned results in some section. Otherwise the page stays
		// empty with no error shown.
		if (sectionContext.results.size() > 0) {
			loadResults();
		}
	}

	/**
	 * Clears and resets before loading, so a refresh starts again from page 1.
	 */
	private void loadResults() {
		if (loader != null) {
			adapter.clear();
			loader.reset();
			loader.load()
					.doOnNext(list -> {
						// An empty first page becomes SearchNoResultException, which goes to the
						// error handler instead of the list.
						if (list.size() == 0) {
							throw new SearchNoResultException();
						}
					})
					.subscribe(
							list -> {
								adapter.addAll(list);
								exceptionExecutor.dismiss();
							},
							throwable -> exceptionExecutor.show(throwable));
		}
	}

	@Override
	protected void refresh() {
		loadResults();
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
		super.getItemOffsets(outRect, view, parent);

		int position = parent.getChildAdapterPosition(view);
		if (position == RecyclerView.NO_POSITION) {
			return;
		}

		// Only the first item gets the 24dp top gap.
		if (position == 0) {
			outRect.top = DimenCalculator.dpToPx(24.0F);
		}
	}

	@Override
	public void onDestory() {
	}
}
