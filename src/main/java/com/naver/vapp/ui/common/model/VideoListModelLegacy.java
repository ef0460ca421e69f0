package com.naver.vapp.ui.common.model;

import com.fasterxml.jackson.core.JsonParser;
import com.naver.vapp.model.common.VResponseModelList;
import com.naver.vapp.model.v.VResponseModel;
import com.naver.vapp.model.v.common.VideoModel;

import java.io.IOException;
import java.util.List;

public class VideoListModelLegacy extends VResponseModel {

	public VResponseModelList<VideoModel> videoList;

	public List<VideoModel> getVideoList() {
		return videoList;
	}

	@Override
	public void parseObjectResult(JsonParser jp) throws IOException {
		if (jp == null) return;

		// The whole result is read as the video list, with no wrapping object or key lookup.
		videoList = new VResponseModelList<VideoModel>(jp, VideoModel.class);
	}
}
