package com.naver.vapp.model.v.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.naver.vapp.R;
import com.naver.vapp.model.v2.chart.ChartChannelModel;
import com.naver.vapp.model.v2.chart.ChartVideoModel;
import com.naver.vapp.model.v2.chart.RankingModel;
import com.naver.vapp.ui.common.model.TagListModel;
import com.naver.vapp.ui.end.view.TitleChannelListView;
import com.naver.vapp.ui.main.ChannelRankingView;
import com.naver.vapp.ui.main.ItemListAdapter;
import com.naver.vapp.ui.main.MyChannelListView;
import com.naver.vapp.ui.main.TagListItemView;
import com.naver.vapp.ui.main.VideoItemView;
import com.naver.vapp.ui.main.chart.ChartChannelInfoView;
import com.naver.vapp.ui.main.chart.ChartChannelItemView;
import com.naver.vapp.ui.main.chart.ChartVideoItemView;
import com.naver.vapp.ui.main.imageflow.BannerImageFlowView;
import com.naver.vapp.ui.main.model.ChannelListModel;
import com.naver.vapp.ui.main.model.ChannelRankingUnitModel;
import com.naver.vapp.ui.main.playlistview.PlaylistItemView;
import com.naver.vapp.ui.main.playlistview.PlaylistPaidListView;
import com.naver.vapp.ui.main.playlistview.PlaylistPaidThumbView;
import com.naver.vapp.ui.widget.LoadMoreView;
import com.naver.vapp.ui.widget.TagListView;

/**
 * Static helpers that build a row view or reuse the recycled one passed in as v, then bind the
 * row's model to it.
 */
public class BaseItemViewUtil
{
	/**
	 * Ranks up to and including this value get the large chart view; higher ranks get the small
	 * one.
	 */
	private static final int MAX_COUNT_LARGE_VIEW = 3;

	public static View getLoadMoreView(Context context, View v, LoadMoreView.LoadMoreListener listener, boolean requestLater)
	{
		// A recycled view of another row type is replaced here, so the cast to LoadMoreView below
		// cannot fail.
		if (v == null || !(v instanceof LoadMoreView))
		{
			v = new LoadMoreView(context, R.layout.search_load_more);
		}

		LoadMoreView loadMoreView = (LoadMoreView)v;
		loadMoreView.setOnLoadMoreListener(listener);
		// With requestLater the view waits in ERROR_WAITING and sends no request; otherwise it is
		// marked REQUESTED and loads at once, every time this row is bound.
		if (requestLater)
		{
			loadMoreView.setState(LoadMoreView.LoadMoreState.ERROR_WAITING);
		}
		else
		{
			loadMoreView.setState(LoadMoreView.LoadMoreState.REQUESTED);
			loadMoreView.requestLoadMore();
		}

		return v;
	}

	public static View getPlayListItemView(Context context, View v, int position, VideoModel videoModel, PlaylistVideoListAdapter.OnPlayListVideoListListener shareListener, ViewPager.OnPageChangeListener pageChangeListener)
	{
		// Only a null v is replaced, so a recycled view must already be a PlaylistItemView or the
		// cast throws; the same holds for the other helpers that test only for null.
		if (v == null)
		{
			v = new PlaylistItemView(context, shareListener, pageChangeListener, R.layout.listitem_main_playlist_upper_split);
		}

		PlaylistItemView itemView = (PlaylistItemView)v;
		itemView.bind(position, videoModel);

		return v;
	}

	public static View getChannelRankingItemView(Context context, View v, int position, ChannelRankingUnitModel rankingUnitModel, ChannelRankingView.OnChannelRankingItemClickListener channelRankingItemClickListener)
	{
		if (v == null)
		{
			v = new ChannelRankingView(context, R.layout.listitem_main_popular_ranking_upper_split);
		}

		ChannelRankingView rankingView = (ChannelRankingView)v;
		rankingView.setOnChannelRankingItemClickListener(channelRankingItemClickListener);
		// The ranking type is set before the channels, ahead of the channel binding.
		rankingView.setChannelRankingType(rankingUnitModel.type);
		rankingView.setChannels(rankingUnitModel.channelRankList);

		return v;
	}

	public static View getTitleChannelListView(Context context, View v, int position, ChannelListModel channelListModel, TitleChannelListView.OnChannelItemClickListener channelItemClickListener)
	{
		if (v == null || !(v instanceof TitleChannelListView))
		{
			v = new TitleChannelListView(context);
		}

		TitleChannelListView channelListView = (TitleChannelListView)v;
		channelListView.setOnItemClickListener(channelItemClickListener);
		// With a null model the listener is still set, but a reused view keeps the channels it
		// showed before.
		if (channelListModel != null)
		{
			channelListView.setChannels(channelListModel.channelList);
		}

		return v;
	}

	public static View getMyChannelListView(Context context, View v, int position, ChannelListModel channelListModel, MyChannelListView.OnMyChannelItemClickListener myChannelItemClickListener)
	{
		if (v == null)
		{
			v = new MyChannelListView(context, R.layout.listitem_main_my_channels_upper_split);
		}

		MyChannelListView channelListView = (MyChannelListView)v;
		channelListView.setOnItemClickListener(myChannelItemClickListener);
		if (channelListModel != null)
		{
			channelListView.setChannels(channelListModel.channelList);
		}

		return v;
	}

	public static View getBannerView(Context context, View v, int position, BannerModelList bannerModelList, ItemListAdapter.OnBannerItemClickListener bannerItemClickListener)
	{
		if (v == null)
		{
			v = new BannerImageFlowView(context, R.layout.view_imageflow_upper_split, bannerItemClickListener);
		}

		BannerImageFlowView bannerImageFlowView = (BannerImageFlowView)v;
		// bannerModelList must not be null; it is dereferenced without a check.
		bannerImageFlowView.setBannerList(bannerModelList.bannerList);

		return v;
	}

	public static View getPlayListPaidListView(Context context, View v, int position, VideoModel videoModel, PlaylistVideoListAdapter.OnPlayListVideoListListener shareListener, ViewPager.OnPageChangeListener pageChangeListener)
	{
		if (v == null)
		{
			v = new PlaylistPaidListView(context, shareListener, pageChangeListener, R.layout.listitem_main_playlist_paid_list_upper_split);
		}

		PlaylistPaidListView playlistPaidListView = (PlaylistPaidListView)v;
		playlistPaidListView.setVideoList(videoModel);

		return v;
	}

	public static View getPlayListPaidThumbView(Context context, View v, int position, VideoModel videoModel, PlaylistVideoListAdapter.OnPlayListVideoListListener shareListener, ViewPager.OnPageChangeListener pageChangeListener)
	{
		if (v == null)
		{
			v = new PlaylistPaidThumbView(context, shareListener, pageChangeListener, R.layout.listitem_main_playlist_paid_thumb_upper_split);
		}

		PlaylistPaidThumbView playlistPaidListView = (PlaylistPaidThumbView)v;
		playlistPaidListView.setVideoList(videoModel);

		return v;
	}

	public static View getTagListView(Context context, View convertView, int position, TagListModel tagListModel, TagListView.OnTagClickListener tagClickListener)
	{
		if (convertView == null)
		{
			convertView = new TagListItemView(context, tagClickListener);
		}

		TagListItemView itemView = (TagListItemView)convertView;
		itemView.setTagListModel(tagListModel);

		return convertView;
	}

	public static View getChartVideoView(Context context, View v, RankingModel<ChartVideoModel> model, int position, int listType, BaseItemModelAdapter.OnBaseItemClickListener listener, int thumbnailType, Drawable emptyThumbDrawable, Handler thumbnailPollingHandler)
	{
		// Example: rank 3 gives the large view and rank 4 the small one. model must not be null.
		if (model.rank > MAX_COUNT_LARGE_VIEW)
			return getChartSmallVideoView(context, v, model, position, listener);
		else
			return getChartLargeVideoView(context, v, model, position, listType, listener, thumbnailType, emptyThumbDrawable, thumbnailPollingHandler);

	}

	/*
	 * 1~3위까지 큰 박스 뷰 얻기
	 */
	public static View getChartLargeVideoView(Context context, View v, RankingModel<ChartVideoModel> model, int position, int listType, BaseItemModelAdapter.OnBaseItemClickListener listener, int thumbnailType, Drawable emptyThumbDrawable, Handler thumbnailPollingHandler)
	{
		return null;
	}

	/*
	 * 4위부터 작은 박스 뷰 얻기
	 */
	public static View getChartSmallVideoView(Context context, View v, RankingModel<ChartVideoModel> model, int position, BaseItemModelAdapter.OnBaseItemClickListener listener)
	{
		if (v == null)
		{
			v = new ChartVideoItemView(context);
			// The fade-in runs only when a view is first created, not when a recycled view is
			// rebound.
			v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.chart_listitem_fade_in));
		}

		ChartVideoItemView itemView = (ChartVideoItemView)v;
		itemView.setVideoProductModel(model);
		itemView.setListener(listener);

		return v;
	}

	public static View getChartChannelView(Context context, View v, RankingModel<ChartChannelModel> entry, boolean hot, int position, BaseItemModelAdapter.OnBaseItemClickListener listener)
	{
		if (v == null)
		{
			v = new ChartChannelItemView(context);
			v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.chart_listitem_fade_in));
		}

		ChartChannelItemView itemView = (ChartChannelItemView)v;
		// Passing hot on every bind means a reused view takes the current entry's flag.
		itemView.bind(entry, hot);
		itemView.setListener(listener);

		return v;
	}

	public static View getChartChannelInfoView(Context context, View v)
	{
		if (v == null)
		{
			v = new ChartChannelInfoView(context);
			v.startAnimation(AnimationUtils.loadAnimation(context, R.anim.chart_listitem_fade_in));
		}

		return v;
	}

	public static View getVideoItemView(Context context, View v, VideoModel videoModel, int position, int itemType, BaseItemModelAdapter.OnBaseItemClickListener videoItemListener, int thumbnailType, Drawable emptyThumbDrawable, Handler thumbnailPollingHandler)
	{
		if (v == null)
		{
			v = new VideoItemView(context, itemType, videoItemListener, thumbnailType, emptyThumbDrawable, R.layout.listitem_main_videolist_upper_split);
		}
		// The split line is made visible on every bind because a recycled view may have had it
		// hidden by the overload that takes hideSplitLine.
		View splitLine = v.findViewById(R.id.main_video_split_line);
		splitLine.setVisibility(View.VISIBLE);
		VideoItemView videoItemView = (VideoItemView)v;
		// A null model clears the view, so a recycled row shows nothing from its earlier video.
		if (videoModel == null)
		{
			videoItemView.clearVideo();
		}
		else
		{
			videoItemView.prepareForBind();
			videoItemView.setVideoModel(videoModel);

			// 썸네일이 있으면 라이브 썸네일 에러 카운트를 0으로 초기화한다.
			if (!TextUtils.isEmpty(videoModel.thumb))
			{
				videoModel.liveThumbnailErrorCount = 0;
			}

			videoItemView.bindThumbnail(thumbnailPollingHandler, position, true, true);
		}

		return v;
	}

	public static View getVideoItemView(Context context, View v, VideoModel videoModel, int position, int itemType, BaseItemModelAdapter.OnBaseItemClickListener videoItemListener, int thumbnailType, Drawable emptyThumbDrawable, Handler thumbnailPollingHandler, boolean hideSplitLine)
	{
		if (v == null)
		{
			v = new VideoItemView(context, itemType, videoItemListener, thumbnailType, emptyThumbDrawable, R.layout.listitem_main_videolist_upper_split);
		}

		// When hideSplitLine is false the line is left as it is, so a recycled view that had it
		// hidden keeps it hidden.
		if (hideSplitLine)
		{
			View splitLine = v.findViewById(R.id.main_video_split_line);
			splitLine.setVisibility(View.GONE);
		}

		VideoItemView videoItemView = (VideoItemView)v;

		if (videoModel == null)
		{
			videoItemView.clearVideo();
		}
		else
		{
			videoItemView.prepareForBind();
			videoItemView.setVideoModel(videoModel);

			// 썸네일이 있으면 라이브 썸네일 에러 카운트를 0으로 초기화한다.
			if (!TextUtils.isEmpty(videoModel.thumb))
			{
				videoModel.liveThumbnailErrorCount = 0;
			}

			videoItemView.bindThumbnail(thumbnailPollingHandler, position, true, true);
		}

		return v;
	}
}
