package com.naver.vapp.model.v.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.naver.vapp.ui.main.VideoListAdapter;

/**
 * Adds playlist row types 4, 5 and 6 to VideoListAdapter; every other type is handled by the
 * parent.
 */
public class PlaylistVideoListAdapter extends VideoListAdapter
{
	/**
	 * Playlist rows report both base item clicks and a share of a whole playlist through this one
	 * listener.
	 */
	public interface OnPlayListVideoListListener extends BaseItemModelAdapter.OnBaseItemClickListener
	{
		void onPlayListShareClicked(PlaylistModel playlistModel, int itemPosition);
	}

	private OnPlayListVideoListListener mPlaylistVideoShareListener;
	private ViewPager.OnPageChangeListener mPageChangeListener;

	public PlaylistVideoListAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View view = null;
		int itemViewType = getItemViewType(position);
		// Rows of types 4, 5 and 6 must hold a VideoModel, because getItem is cast to VideoModel
		// without a check.
		if (itemViewType == 4 || itemViewType == 5 || itemViewType == 6)
		{
			VideoModel item = (VideoModel)getItem(position);

			if (itemViewType == 4)
			{
				view = BaseItemViewUtil.getPlayListItemView(mContext, convertView, position, item, mPlaylistVideoShareListener, mPageChangeListener);
			}
			else if (itemViewType == 5)
			{
				view = BaseItemViewUtil.getPlayListPaidListView(mContext, convertView, position, item, mPlaylistVideoShareListener, mPageChangeListener);
			}
			else
			{
				view = BaseItemViewUtil.getPlayListPaidThumbView(mContext, convertView, position, item, mPlaylistVideoShareListener, mPageChangeListener);
			}
		}
		else
		{
			// The parent builds views for every type other than 4, 5 and 6.
			view = super.getView(position, convertView, parent);
		}

		return view;
	}

	/**
	 * Call this before rows are first created, because new playlist views receive the listener
	 * only when they are constructed.
	 */
	public void setPlayListOnPageChangeListener(ViewPager.OnPageChangeListener listener)
	{
		this.mPageChangeListener = listener;
	}

	public void setPlayListVideoShareListener(OnPlayListVideoListListener listener)
	{
		this.mPlaylistVideoShareListener = listener;
	}
}
