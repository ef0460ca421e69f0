package com.naver.vapp.model.v.common;

import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;

import com.naver.vapp.ui.main.model.MainVideoListModel;
import com.naver.vapp.ui.widget.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for list adapters that hold ItemModel rows in mItemList and build row views from them.
 */
public abstract class BaseItemModelAdapter extends BaseAdapter
{

	public interface OnBaseItemClickListener
	{
		public void onVideoClicked(VideoModel item, int position);

		public void onToggleChannelSubscribe(VideoModel video);

		public void onShareClicked(VideoModel video);

		public void onChannelClicked(VideoModel video);

		public void onChannelClicked(ChannelModel channel);
	}

	protected ArrayList<ItemModel> mItemList;

	@Override
	public abstract ItemModel getItem(int position);

	abstract public void setBaseItemClickListener(OnBaseItemClickListener l);

	/**
	 * Does nothing here; a subclass overrides this if it supports adding items.
	 */
	public void addItem(ItemModel item)
	{

	}

	/**
	 * Does nothing here; a subclass overrides this if it supports clearing items.
	 */
	public void clearItems()
	{

	}

	/**
	 * viewTransition is passed through to the subclass; RehearsalPlaylistVideoListAdapter prepends
	 * rehearsal videos only when it is true.
	 */
	public abstract void setItemList(List<? extends ItemModel> itemList, boolean offsetInit, boolean viewTransition);

	public abstract void setVideoListModel(MainVideoListModel model, boolean viewTransition);

	public abstract void requestThumbnailUpdate(int position, View view);

	public abstract void setLoadMoreListener(LoadMoreView.OnLoadMoreListener l);

	public abstract void setThumbnailPollingHandler(Handler handler);

}
