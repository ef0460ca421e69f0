package com.naver.vapp.ui.main.model;

import com.naver.vapp.model.collection.ModelArrayList;
import com.naver.vapp.model.v.common.BaseItemModel;
import com.naver.vapp.model.v.common.ChannelModel;

import java.util.List;

public class ChannelListModel extends BaseItemModel {
	public final ModelArrayList<ChannelModel> channelList = new ModelArrayList<ChannelModel>();

	public ChannelListModel() {
		// A null list just leaves channelList empty.
		this(null);
	}

	public ChannelListModel(List<ChannelModel> channels) {
		if (channels != null) {
			channelList.addAll(channels);
		}
	}

	@Override
	public int getItemType() {
		// Fixed item type that identifies this model as a channel list.
		return 7;
	}

}
