package tv.vlive.ui.home.tag;

import androidx.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.util.DimensionUtils;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;
import com.naver.vapp.databinding.FragmentTagendBinding;
import com.naver.vapp.model.v.common.TagModel;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.network.analytics.google.GAEvent;
import com.naver.vapp.network.analytics.google.GAScreen;
import com.naver.vapp.ui.common.model.ChannelListModel;
import com.naver.vapp.utils.DimenCalculator;
import com.naver.vapp.utils.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.List;

import tv.vlive.application.ApiManager;
import tv.vlive.ui.error.LoginRequiredException;
import tv.vlive.ui.error.NoTaggedVideoException;
import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.navigation.Screen;
import com.naver.vapp.ui.common.BoldSpace;
import tv.vlive.ui.model.ElasticEmpty;
import tv.vlive.ui.model.More;
import tv.vlive.ui.presenter.TagEndChannelListPresenter;
import tv.vlive.ui.presenter.TagListLinearPresenter;
import tv.vlive.ui.presenter.VideoPresenter;
import tv.vlive.ui.share.ShareDialogHelper;
import tv.vlive.ui.share.ShareInterfaceUtil;
import tv.vlive.ui.support.PaginatedLoader;
import tv.vlive.util.vace.VAce;

/**
 * Tag detail screen. It shows the tag header, the related tag and channel rows, and a paged video
 * list. The tag model is replaced by each fetched page.
 */
public class TagEndFragment extends HomeFragment {
	
	private View rootView;
	private FragmentTagendBinding binding;
	private TagModel tagModel;
	private PaginatedLoader<VideoModel> loader;
	private LoadingContext loadingContext;
	private PresenterAdapter contentAdapter, channelAdapter;
	private UIExceptionExecutor errorExecutor;

	public static Bundle createArguments(TagModel tagModel) {
		Bundle args = new Bundle();
		args.putParcelable("TAG_MODEL", tagModel);
		return args;
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loadingContext = new LoadingContext();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root view is kept across view recreation, so the binding and error executor are made
		// only once.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_tagend, container, false);
			binding = DataBindingUtil.bind(rootView);
			errorExecutor = new UIExceptionExecutor(getChildFragmentManager(), binding.tagendErrorFragment);
		}

		// The tag is read from arguments on every onCreateView. This undoes any model that
		// fetchPage replaced earlier.
		if (getArguments() != null) {
			tagModel = getArguments().getParcelable("TAG_MODEL");
		}

		return rootView;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		if (contentAdapter == null) {
			setupAdapters();
		}
		loadData();
	}

	@Override
	public void setHomeVisible(boolean visible) {
		// Videos may play only while the page is visible. Screen tracking is sent on each show,
		// with a separate name for fixed and trend tags.
		binding.recyclerView.setPlayable(visible);
		if (visible) {
			if(tagModel.getTagType() == TagModel.Type.FIXED) {
				GAScreen.Fixedtag_end.track();
				VAce.sendScreen("Fixedtag_end");
			} else {
				GAScreen.Trendtag_end.track();
				VAce.sendScreen("Trendtag_end");
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Retries loading on resume when the last shown error asked for login, in case the user
		// has just signed in.
		retryIfLoginRequired();
	}

	@Override
	public void onReload() {
		if (NetworkUtil.isNetworkAvailable()) {
			// bindTagTitle applies the fixed or trend style. Offline, a bare "#" and the trend
			// style are shown.
			bindTagTitle();
		} else {
			binding.titleTextView.setText("#");
			applyTrendStyle();
		}

		loadData();
	}

	private void setupAdapters() {
		contentAdapter = new PresenterAdapter();
		channelAdapter = new PresenterAdapter();
		contentAdapter.addPresenter(new BindingPresenter(ElasticEmpty.class, R.layout.empty_view));
		contentAdapter.addPresenter(new BindingPresenter(VideoCountModel.class, R.layout.tagend_videocount));
		contentAdapter.addPresenter(new VideoPresenter());
		contentAdapter.addPresenter(new BindingPresenter(More.class, R.layout.view_more));
		contentAdapter.addPresenter(new BindingPresenter(TagErrorModel.class, R.layout.view_error_no_tagged_video));
		contentAdapter.addPresenter(new BindingPresenter(BoldSpace.class, R.layout.account_blank_card));

		channelAdapter.addPresenter(new TagListLinearPresenter());

		LinearLayoutManager lmTag = new LinearLayoutManager(getActivity());
		LinearLayoutManager lm = new LinearLayoutManager(getActivity());
		// The loader is built with 1 as its second argument and no pageSize. Pages come from
		// fetchPage.
		loader = new PaginatedLoader.Builder<VideoModel>(lm, 1)
				.source(this::fetchPage)
				.onNext(videoModels ->contentAdapter.addAll(videoModels))
				.onLoadStarted(() -> contentAdapter.addObject(new More()))
				.onLoadFinished(() -> {
					int index = contentAdapter.getItemCount() - 1;
					if (contentAdapter.getObject(index) instanceof More) {
						contentAdapter.remove(index);
					}
				}).build();

		// Offline there may be no usable tag name yet, so a bare "#" and the trend style are
		// shown.
		if (NetworkUtil.isNetworkAvailable()) {
			bindTagTitle();
		} else {
			binding.titleTextView.setText("#");
			applyTrendStyle();
		}
		binding.backImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(tagModel != null) {
					if(tagModel.getTagType() == TagModel.Type.FIXED) {
						new VAce().screen("Fixedtag_end").action("BackButton").label(String.valueOf(tagModel.getTagSeq())).send();
					} else {
						new VAce().screen("Trendtag_end").action("BackButton").label(String.valueOf(tagModel.getTagSeq())).send();
					}
				}
				Screen.onBackPressed(getActivity());
			}
		});
		binding.shareImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(tagModel != null) {
					if(tagModel.getTagType() == TagModel.Type.FIXED) {
						new VAce().screen("Fixedtag_end").action("ShareTag").label(String.valueOf(tagModel.getTagSeq())).send();
					} else {
						new VAce().screen("Trendtag_end").action("ShareTag").label(String.valueOf(tagModel.getTagSeq())).send();
					}
				}
				// tagModel is read here without the null check used just above.
				GAEvent.TagShareTag.setLabel(tagModel.getTagName()).send();
				share();
			}
		});

		binding.recyclerView.setLayoutManager(lm);
		binding.recyclerView.setAdapter(contentAdapter);
		binding.recyclerView.addOnScrollListener(loader);
		binding.tagListView.setLayoutManager(lmTag);
		binding.tagListView.setAdapter(channelAdapter);

		// swallow touches while the pull-to-refresh is running
		binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// While refreshing, returning true consumes the touch so the list cannot be
				// scrolled or tapped.
				if(binding.refreshLayout.isRefreshing()) {
					return true;
				}
				return false;
			}
		});

		binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				// Children that are detached or being removed report a negative position. Skip
				// them.
				int position = parent.getChildAdapterPosition(view);
				if (position < 0) {
					return;
				}
				if (contentAdapter.getObject(position) instanceof VideoModel) {
					outRect.bottom = DimenCalculator.dpToPx(8.0F);
				}
				// Showing the tag error row also turns the whole list white as a side effect.
				if (contentAdapter.getObject(position) instanceof TagErrorModel) {
					binding.recyclerView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.common_white));
				}
			}
		});

		binding.refreshLayout.attachHeader(binding.appBar,binding.headerContent);
		binding.refreshLayout.setOnRefreshListener(() -> loadData());
	}

	private void bindTagTitle() {
		String tagTitle = "#" + tagModel.getTagName();
		binding.titleTextView.setText(tagTitle);
		if(tagModel.getTagType() == TagModel.Type.FIXED) {
			applyFixedStyle();
		}else{
			applyTrendStyle();
		}
	}

	private void applyFixedStyle() {
		binding.titleLayout.setBackgroundColor(tagModel.getBackgroundColor());
		binding.tagListView.setBackgroundColor(tagModel.getBackgroundColor());
		binding.backImageView.setImageResource(R.drawable.back_w);
		binding.titleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.common_white));
		binding.shareImageView.setImageResource(R.drawable.share_w);
	}

	private void applyTrendStyle() {
		binding.titleLayout.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.trend_tagend_title_bar));
		binding.tagListView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.trend_tagend_title_bar));
		binding.backImageView.setImageResource(R.drawable.back);
		binding.titleTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.trend_tag_title_color));
		binding.shareImageView.setImageResource(R.drawable.share_n);
	}

	private void loadData() {
		// Waits for a network connection, then for login, before resetting the loader and fetching
		// page 1.
		NetworkUtil.waitForConnection()
				.flatMap(s -> LoginManager.observeLoggedIn())
				.doOnNext(dummy -> {
					// The pull-to-refresh spinner already shows progress, so the full loading view
					// appears only on first or non-pull loads.
					if (!binding.refreshLayout.isRefreshing()) {
						binding.loadingView.setVisibility(View.VISIBLE);
					}
				})
				.doOnNext(dummy -> loader.reset())
				.flatMap(dummy -> loader.load())
				.doOnNext(videoModels -> loadingContext.videos = videoModels)
				.subscribe(modelList -> {
					// The order of these rows is the list layout: spacer, optional channel block,
					// video count, then the videos.
					contentAdapter.clear();
					channelAdapter.clear();
					contentAdapter.addObject(new ElasticEmpty(DimensionUtils.dpToPx(getActivity(), 96.0F)));
					channelAdapter.addObject(TagListLinearPresenter.createModel(loadingContext.tagDetail));
					// A non-empty channel list from the argument model is the gate, but the rows
					// are built from the fetched detail.
					if (tagModel.getTagType().equals(TagModel.Type.FIXED) && tagModel.channelList != null) {
						if (tagModel.channelList.size() > 0) {
							ChannelListModel channelListModel = new ChannelListModel(loadingContext.tagDetail.channelList);
							// Adds a new presenter on every successful load, so the adapter gets
							// repeated presenters over time.
							contentAdapter.addPresenter(new TagEndChannelListPresenter(tagModel));
							contentAdapter.addObject(TagEndChannelListPresenter.createModel(channelListModel));
							contentAdapter.addObject(new BoldSpace(8.0F));
						}
					}
					contentAdapter.addObject(new VideoCountModel(loadingContext.tagDetail.getVideoCount()));
					contentAdapter.addAll(loadingContext.videos);
					binding.refreshLayout.setRefreshing(false);
					binding.loadingView.setVisibility(View.GONE);
					errorExecutor.dismiss();
				}, error -> {
					binding.refreshLayout.setRefreshing(false);
					binding.loadingView.setVisibility(View.GONE);
					// Any NullPointerException while loading counts as no tagged videos. The
					// screen is rebuilt from the argument model.
					if (error instanceof NullPointerException) {
						contentAdapter.clear();
						channelAdapter.clear();
						if (tagModel.relatedTagList != null && tagModel.relatedTagList.size() > 0) {
							channelAdapter.addObject(TagListLinearPresenter.createModel(tagModel));
						}
						if (tagModel.getTagType().equals(TagModel.Type.FIXED) && tagModel.channelList != null) {
							if (tagModel.channelList.size() > 0) {
								ChannelListModel channelListModel = new ChannelListModel(tagModel.channelList);
								contentAdapter.addObject(new ElasticEmpty(DimensionUtils.dpToPx(getActivity(), 96.0F)));
								contentAdapter.addPresenter(new TagEndChannelListPresenter(tagModel));
								contentAdapter.addObject(TagEndChannelListPresenter.createModel(channelListModel));
								contentAdapter.addObject(new BoldSpace(8.0F));
								contentAdapter.addObject(new TagErrorModel());
								// A fixed tag with channels shows them above an inline error row,
								// and the full-screen error is skipped.
								return;
							}
						}
						if (tagModel.getTagType().equals(TagModel.Type.TREND)) {
							// The argument 1 is used for trend tags and 0 for fixed tags.
							error = new NoTaggedVideoException(1);
						}
						if (tagModel.getTagType().equals(TagModel.Type.FIXED)) {
							error = new NoTaggedVideoException(0);
						}
					}
					errorExecutor.show(error);
				});
	}

	protected Observable<List<VideoModel>> fetchPage(PaginatedLoader.Page page) {
		// Requests a page of tag content using the current tag's sequence and type name.
		return ApiManager.from(getActivity()).getContentService().tagContentList(tagModel.getTagSeq(), page.number, page.size, tagModel.getTagType().name(), null)
				.doOnNext(tagmModel -> {
					// Each page's response replaces both the loading detail and tagModel itself,
					// so later pages and the header use the fetched data.
					loadingContext.tagDetail = tagmModel;
					tagModel = tagmModel;
				})
				.map(result -> tagModel.videoList)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.takeUntil(lifecycle().destroyEvents());
	}

	public void share() {
		new ShareDialogHelper(getActivity(), ShareInterfaceUtil.createTagShare(tagModel)).show();
	}

	private void retryIfLoginRequired() {
		if (errorExecutor.getCurrentException() instanceof LoginRequiredException) {
			LoginManager.observeLoggedIn()
				.subscribe(
					dummy -> loadData(),
					error -> errorExecutor.show(error));
		}
	}

	/**
	 * Carries the latest fetched page and tag detail from loading to the adapter rebuild.
	 */
	private class LoadingContext {
		public List<VideoModel> videos;
		public TagModel tagDetail;
	}

	public static class VideoCountModel {
		public int count;

		public VideoCountModel(int count) {
			this.count = count;
		}

		public String getCountText() {
			// Formats the count with the default locale's grouping, for example 12345 becomes
			// "12,345" in English.
			return String.valueOf(NumberFormat.getInstance().format(count));
		}
	}

	/**
	 * A marker row that shows the no-tagged-video error inside the list.
	 */
	public static class TagErrorModel {}
}
