package com.naver.vapp.model.v.common;

import android.content.Context;

import com.naver.vapp.ui.main.ItemListAdapter;
import com.naver.vapp.ui.main.model.RehearsalListModel;

import java.util.ArrayList;
import java.util.List;

/**
 * PlayList 상단에 Rehearsal Video 목록을 같이 보여주기 위한 Adapter
 */
public class RehearsalPlaylistVideoListAdapter extends ItemListAdapter
{
	/**
	 * Always non-null, and replaced as a whole on each addRehearsalListModel call.
	 */
	private ArrayList<VideoModel> mRehearsalList = new ArrayList<VideoModel>();

	public RehearsalPlaylistVideoListAdapter(Context context)
	{
		super(context);
	}

	public void addRehearsalListModel(RehearsalListModel rehearsalListModel)
	{
		// Clearing first means a null or empty model removes any earlier rehearsal videos.
		mRehearsalList.clear();

		if (rehearsalListModel != null)
		{
			List<VideoModel> rehearsalVideoList = rehearsalListModel.getVideoList();
			if (rehearsalVideoList != null && rehearsalVideoList.size() > 0)
			{
				mRehearsalList.addAll(rehearsalVideoList);
			}
		}
	}

	@Override
	public void setItemList(List<? extends ItemModel> itemList, boolean offsetInit, boolean viewTransition)
	{
		super.setItemList(itemList, offsetInit, viewTransition);

		// Rehearsal videos are added to the front of the list only when viewTransition is true;
		// otherwise the list holds only itemList.
		if (viewTransition && mRehearsalList != null && mRehearsalList.size() > 0)
		{
			mItemList.addAll(0, mRehearsalList);
		}
		// Notifies after the rehearsal rows are inserted, so the list shows the final contents.
		notifyDataSetChanged();
	}
}
