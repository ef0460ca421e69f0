package com.naver.vapp;

import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peldatia.vfan.api.entity.Page;
import com.peldatia.vfan.api.entity.Pageable;
import com.peldatia.vfan.entity.board.Author;
import com.peldatia.vfan.helper.ToastHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.support.util.DimensionUtils;
import com.naver.support.util.ListUtils;
import com.naver.vapp.databinding.FragmentFanPostBinding;
import com.naver.vapp.utils.LogManager;
import com.naver.vapp.utils.NetworkUtil;
import com.navercorp.vlive.uisupport.base.RxActivity;
import com.navercorp.vlive.uisupport.base.RxSchedulers;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import tv.vlive.api.exception.VApiException;
import tv.vlive.application.PostManager;
import tv.vlive.feature.channelhome.VfanCompat;
import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.model.PostSource;
import tv.vlive.model.PostV2;
import tv.vlive.ui.error.NoPostException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.base.uke.legacy.EmptySpace;
import tv.vlive.ui.model.Footer;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.uke.EmptySpacePresenter;
import tv.vlive.ui.presenter.uke.FanPostPresenter;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.ui.support.VerticalSpaceDecoration;
import tv.vlive.ui.viewmodel.EmptyViewModel;
import tv.vlive.util.RxUtil;

public class FanPostFragment extends HomeFragment implements AppBarLayout.OnOffsetChangedListener {

	private static final String TAG = FanPostFragment.class.getSimpleName();
	private static final int PAGE_SIZE = 20;
	private static final int ITEM_SPACING_HORIZONTAL = 6;
	private static final int ITEM_SPACING_VERTICAL = 6;
	private static final int COLLAPSE_DISTANCE = 69;

	private FragmentFanPostBinding binding;	

	private UIExceptionExecutor exceptionExecutor;
	private LinearLayoutManager layoutManager;
	private ZenroRex adapter;
	private String channelNamesText;
	private Page nextPage;
	private Author author;
	private RectF collapsedRect = new RectF();
	private RectF expandedRect = new RectF();
	private PaginatedLoader<PostV2> loader;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() == null) {
			return;
		}
		author = (Author) getArguments().getParcelable("FAN_INFO");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = FragmentFanPostBinding.inflate(inflater, container, false);
		exceptionExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.accountErrorFragment);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupViews();
		loadFirstPage();
	}

	@Override
	public void onVisibilityChanged(boolean visible) {
		if (visible) {
			AnalyticsLogger.get().logFanPostScreen();
		}
	}

	private void setupViews() {
		nextPage = Page.FIRST_PAGE;

		layoutManager = new LinearLayoutManager(getContext());
		adapter = new ZenroRex.Builder()
			.addPresenter(new FanPostPresenter(PostSource.FAN_POST, (RxActivity) getActivity(), lifecycle()))
			.addPresenter(new EmptySpacePresenter())
			.addBindingOfType(EmptyViewModel.class, R.layout.view_empty_item)
			.addBindingOfType(Footer.class, R.layout.view_fan_post_footer)
			.addBindingOfType(More.class, R.layout.view_more)
			.build();
		loader = new PaginatedLoader.Builder<PostV2>(layoutManager)
			.setPageSize(PAGE_SIZE)
			.setEndCondition(PaginatedLoader.isEmpty)
			.setBeforeLoad(() -> adapter.add(new More(ContextCompat.getColor(getContext(), R.color.gray_background))))
			.setPageFunction((page) -> fetchPosts(nextPage))
			.setAfterLoad(() -> adapter.removeLastOfType(More.class))
			.setOnResult((posts) -> {
				// An empty page marks the end of the list, shown as a footer.
				if (posts.size() == 0) {
					adapter.add(new Footer());
				} else {
					adapter.addAll(posts);
				}
			})
			.build();
		binding.list.addItemDecoration(new VerticalSpaceDecoration(getContext(), ITEM_SPACING_HORIZONTAL, ITEM_SPACING_VERTICAL));
		binding.list.setLayoutManager(layoutManager);
		binding.list.addOnScrollListener(loader);
		binding.list.setHasFixedSize(true);
		binding.list.setAdapter(adapter);
		
		binding.appBar.addOnOffsetChangedListener(this);
		binding.largeUserName.setText(author.getNickname());
		binding.smallUserName.setText(author.getNickname());
		binding.largeProfileImage.setImageUrl(author.getProfileImage());
		binding.backIcon.setOnClickListener((View) -> Screen.onBackPressed(getActivity()));
		binding.pullToRefresh.setOnRefreshListener(() -> loadFirstPage());
		binding.pullToRefresh.attachHeaderView(binding.refreshView, null);
		binding.pullToRefresh.setOnHeightListener((height) -> binding.list.setTranslationY(height));
		disposeOnDestroy(PostManager.from(getContext()).events().subscribe((event) -> {
			// The position is looked up before the switch; -1 means the post is not in the list.
			int position = findPostPosition(event.postId);
			switch (event.type) {
				case -1:
					removePost(event.postId);
					break;
				case 0:
				case 1:
					refreshPostAt(position);
					break;
				case 2:
					ToastHelper.show(R.string.vfan_post_action_report_success, Toast.LENGTH_SHORT);
					break;
				case 3:
					Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
					binding.loadingView.setVisibility(View.GONE);
					break;
			}
		}, (error) -> {
			Toast.makeText(getContext(), R.string.error_temporary, Toast.LENGTH_SHORT).show();
			binding.loadingView.setVisibility(View.GONE);
		}));
	}

	@Override
	public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
		float initAlpha = 0f;
		float finalAlpha = 1.0f;
		// Fraction of collapse: the offset is negative as the app bar collapses, so it is negated
		// and divided by 69 dp. Example: offset -138 px at density 2 is 69 dp, giving 1.0.
		float collapsingHeightPercent = DimensionUtils.pxToDp(appBarLayout.getContext(), -verticalOffset) / COLLAPSE_DISTANCE;
		Interpolator linearInterpolator = AnimationUtils.loadInterpolator(appBarLayout.getContext(), android.R.interpolator.linear);
		collapsingHeightPercent = linearInterpolator.getInterpolation(collapsingHeightPercent);
		// With start 0 and end 1 this divides by 1, so the fraction is passed through unchanged.
		updateRefreshState((collapsingHeightPercent - initAlpha) / (finalAlpha - initAlpha));
		applyScaleTransition(binding.largeProfileImage, binding.smallProfileImage, collapsingHeightPercent);
		applyCollapseTransform(binding.largeUserName, binding.smallUserName, collapsingHeightPercent);
	}

	@Override
	public void onPrepareSelect() {
		loadFirstPage();
	}

	private void loadFirstPage() {		
		// Reset together with nextPage so a refresh restarts paging from the first page.
		loader.reset();
		nextPage = Page.FIRST_PAGE;
		// Channel names load before the first page so channelNamesText is set when the page result
		// is shown.
		disposeOnDestroy(NetworkUtil.observeNetworkAvailable()
			.flatMap((aVoid) -> fetchChannelNames())
			.flatMap((aVoid) -> loader.loadNextPage())
			.subscribeOn(RxSchedulers.backgroundScheduler())
			.observeOn(RxSchedulers.mainThreadScheduler())
			.takeUntil(lifecycle().destroyEvent())
			.doOnNext((aVoid) -> binding.loadingView.setVisibility(View.VISIBLE))
			.subscribe((posts) -> {
				// The adapter is cleared only when a result arrives, so old items stay visible
				// until then.
				adapter.clear();
				exceptionExecutor.clear();
				binding.loadingView.setVisibility(View.GONE);
				binding.pullToRefresh.setRefreshing(false);
				binding.channelsTextView.setText(channelNamesText);
				if (ListUtils.isEmpty(posts)) {
					exceptionExecutor.handle(new NoPostException());
				} else {
					float topMargin = 0.0f;
					// A zero-height spacer sits at index 0 ahead of the posts.
					adapter.add(new EmptySpace(topMargin));
					adapter.addAll(posts);
				}
			}, (error) -> {
				// A null error is shown as the no-post state.
				error = error == null ? new NoPostException() : error;
				exceptionExecutor.clear();
				exceptionExecutor.handle(error);
				binding.loadingView.setVisibility(View.GONE);
				binding.pullToRefresh.setRefreshing(false);
		}));
	}
	
	private Observable<List<PostV2>> fetchPosts(Page page) {
		return NetworkUtil.observeNetworkAvailable()
			.flatMap((aVoid) -> VfanCompat.getFanPostList2(author.getUserCode(), page))
			.doOnNext((postPage) -> nextPage = postPage.getNextPage())
			.map(Pageable::getItems);
	}

	private Observable<List<PostV2.ChannelInfo>> fetchChannelNames() {
		return NetworkUtil.observeNetworkAvailable()
			.flatMap((aVoid) -> VfanCompat.getPostingChannelList2(author.getUserCode()))
			.doOnNext((channels) -> {
				List<String> names = new ArrayList<String>();
				for (PostV2.ChannelInfo info : channels) {
					names.add(info.channelName);
				}
				channelNamesText = TextUtils.join(", ", names);
			});
	}

	private void removePost(String postId) {
		disposeOnDestroy(fetchChannelNames()
			.subscribeOn(RxSchedulers.backgroundScheduler())
			.observeOn(RxSchedulers.mainThreadScheduler())
			.doOnNext((aVoid) -> binding.loadingView.setVisibility(View.VISIBLE))
			.subscribe((channels) -> {
				binding.loadingView.setVisibility(View.GONE);
				adapter.removeAllMatching((item, index, count) -> item instanceof PostV2
					&& ((PostV2) item).postId.equals(postId));
				binding.channelsTextView.setText(channelNamesText);
				Toast.makeText(getContext(), R.string.vfan_post_action_delete_success, Toast.LENGTH_SHORT).show();
				// Index 1 means the footer directly follows the spacer at index 0, so no posts
				// remain.
				boolean isEmptyListWithOnlyFooter = adapter.lastIndexOf(Footer.class) == 1;
				if (isEmptyListWithOnlyFooter) {
					adapter.removeLastOfType(Footer.class);
					exceptionExecutor.clear();
					exceptionExecutor.handle(new NoPostException());
				}
			}, (error) -> {
				Log.e(TAG, "error : " + error.toString());
		}));
	}
	
	private void refreshPostAt(int position) {
		// An unknown post triggers a full reload instead of a single refresh.
		if (position < 0) {
			loadFirstPage();
			return;
		}
		final PostV2 post = (PostV2) adapter.get(position);
		disposeOnDestroy(fetchChannelNames()
			.flatMap((aVoid) -> fetchPost(post.postId))
			.subscribeOn(RxSchedulers.backgroundScheduler())
			.observeOn(RxSchedulers.mainThreadScheduler())
			.doOnNext((aVoid) -> binding.loadingView.setVisibility(View.VISIBLE))
			.subscribe((updatedPost) -> {
				binding.loadingView.setVisibility(View.GONE);
				int postPosition = findPostPosition(updatedPost.postId);
				// Only a post still in the list is replaced; the old channel is copied over the
				// fetched one.
				if (postPosition >= 0 && post.channel != null) {
					updatedPost.channel = post.channel;
					adapter.set(postPosition, updatedPost);
					binding.channelsTextView.setText(channelNamesText);
				}
			}, (error) -> LogManager.warning(TAG, "Failed to add (or update) post! id=" + post.postId + ", e=" + error)));
	}

	private int findPostPosition(String postId) {
		for (int i = 0; i < adapter.size(); i++) {
			if ((adapter.get(i) instanceof PostV2) && postId.equals(((PostV2) adapter.get(i)).postId)) {
				return i;
			}
		}
		return -1;
	}

	private Observable<PostV2> fetchPost(String postId) {
		return NetworkUtil.observeNetworkAvailable()
			.flatMap((aVoid) -> RxUtil.applySchedulers(VfanCompat.getFanPost2(postId)))
			.onErrorResumeNext((error) -> {
				// Error code 9201 gets one retry after one second; every other error passes
				// through.
				if ((error instanceof VApiException) && ((VApiException) error).getCode() == 9201) {
					return Observable.timer(1L, TimeUnit.SECONDS)
							.observeOn(RxSchedulers.mainThreadScheduler())
							.flatMap((v) -> VfanCompat.getFanPost2(postId));
				}
				return Observable.error(error);
			});
	}

	private void applyCollapseTransform(View firstView, View secondView, float intermediateThreshold) {
		captureBounds(collapsedRect, firstView);
		captureBounds(expandedRect, secondView);
		float firstStartXValue = 0;
		float firstEndXValue = DimensionUtils.dpToPx(getContext(), -10.0f);
		float firstStartYValue = 0;
		float firstEndYValue = DimensionUtils.dpToPx(getContext(), 28.0f);
		float actualFirstXValue = (firstEndXValue - firstStartXValue) * intermediateThreshold + firstStartXValue;
		float actualFirstYValue = (firstEndYValue - firstStartYValue) * intermediateThreshold + firstStartYValue;
		firstView.setTranslationX(actualFirstXValue);
		firstView.setTranslationY(actualFirstYValue);
		// Text size goes from 20 to 18 as the bar collapses.
		binding.largeUserName.setTextSize(20 - 2 * intermediateThreshold);
	}

	private void applyScaleTransition(View thumbnail, View title, float intermediateThreshold)  {
		captureBounds(collapsedRect, thumbnail);
		captureBounds(expandedRect, title);
		// Ratios divide by the large view's size, which is 0 before layout.
		final float scaledHorizontalRatio = expandedRect.width() / collapsedRect.width();
		final float scaledVerticalRatio = expandedRect.height() / collapsedRect.height();
		float startXValue = 0;
		float endXValue = expandedRect.left - collapsedRect.left;
		float startYValue = 0;
		float endYValue = collapsedRect.height() - expandedRect.height();
		float startXScale = 1;
		float endXScale = scaledHorizontalRatio;
		float startYScale = 1;
		float endYScale = scaledVerticalRatio;

		// Translation moves only half the distance between the two rectangles' offsets, scaled by
		// the collapse fraction.
		float actualXValue = (endXValue - startXValue) * 0.5f * intermediateThreshold;
		float actualYValue = (endYValue - startYValue) * 0.5f * intermediateThreshold;
		float actualXScale = (endXScale - startXScale) * intermediateThreshold + startXScale;
		float actualYScale = (endYScale - startYScale) * intermediateThreshold + startYScale;
		thumbnail.setTranslationX(actualXValue);
		thumbnail.setTranslationY(actualYValue);
		thumbnail.setScaleX(actualXScale);
		thumbnail.setScaleY(actualYScale);
	}

	private void captureBounds(RectF captureRect, View targetView) {
		captureRect.set(targetView.getLeft(), targetView.getTop(), targetView.getRight(), targetView.getBottom());
	}

	private void updateRefreshState(float intermediateThreshold) {
		// Pull-to-refresh is allowed only when the app bar is fully expanded.
		binding.pullToRefresh.setEnabled(intermediateThreshold == 0.0f);
		binding.toolbarGradation.setAlpha(1 - intermediateThreshold);
		// The channel text fades twice as fast, reaching 0 at half collapse; values below 0 occur
		// past that point.
		binding.channelsTextView.setAlpha(1 - 2 * intermediateThreshold);
	}
}
