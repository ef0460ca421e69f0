package com.naver.vapp.ui.main.model;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.naver.vapp.model.collection.ModelArrayList;
import com.naver.vapp.model.v.common.BannerModel;
import com.naver.vapp.model.v.common.BannerModelList;
import com.naver.vapp.model.v.common.VideoModel;
import com.naver.vapp.ui.common.model.JsonListParser;
import com.naver.vapp.ui.common.model.TagListModel;
import com.naver.vapp.ui.main.ChannelRankingType;

import java.io.IOException;
import java.util.List;

public class RecentContentModel extends MainVideoListModel {
	private final static String JSON_TAG_LIST = "tagList";
	private final static String JSON_RISING = "rising";
	private final static String JSON_RANKING = "ranking";

	private TagListModel tagModelList;
	private ChannelRankingUnitModel risingList;
	private ChannelRankingUnitModel rankingList;
	private BannerModelList bannerModel;

	private int cachedTagPosition = -1;
	private int cachedRisionPosition = -1;
	private int cachedRankingPosition = -1;

	private void clearCachedPositionData() {
		cachedTagPosition = -1;
		cachedRisionPosition = -1;
		cachedRankingPosition = -1;
	}

	@Override
	public void parseObjectResult(JsonParser jp) throws IOException {

		// Positions depend on which sections this response fills, so cached values from earlier
		// data must not survive a reparse.
		clearCachedPositionData();
		if (jp != null) {
			while (jp.nextToken() != JsonToken.END_OBJECT) {
				String field = jp.getCurrentName();
				if (!TextUtils.isEmpty(field)) {
					JsonToken curToken = jp.nextToken();
					if ("videoList".equals(field)) {
						if (curToken == JsonToken.START_ARRAY) {
							mVideoList = new ModelArrayList<VideoModel>(jp, VideoModel.class);
							checkValidVideoModel();
							continue;
						}
					} else if ("eventBannerList".equals(field)) {
						if (curToken == JsonToken.START_ARRAY) {
							List<BannerModel> list = new ModelArrayList<BannerModel>(jp, BannerModel.class);
							// The size check always passes, so a banner row exists whenever the
							// array is present, even when empty.
							if (list.size() >= 0) {
								bannerModel = new BannerModelList();
								bannerModel.bannerList = list;
								mBannerList = list;
							}
							continue;
						}
					}

					else if (JSON_TAG_LIST.equals(field)) {
						if (curToken == JsonToken.START_OBJECT) {
							TagListModel model = new TagListModel();
							model.parseObjectResult(jp);
							// An empty tag list leaves the field null so the feed allots it no
							// row.
							if (model.getTagCount() > 0) {
								tagModelList = model;
							}
							continue;
						}
					}

					else if (JSON_RISING.equals(field)) {
						if (curToken == JsonToken.START_OBJECT) {
							List<ChannelRankingModel> model = new JsonListParser<>(jp, "storeList", ChannelRankingModel.class).getList();
							if (model != null && model.size() > 0) {
								risingList = new ChannelRankingUnitModel(model, ChannelRankingType.RISING);
							}
							continue;
						}
					}

					else if (JSON_RANKING.equals(field)) {
						if (curToken == JsonToken.START_OBJECT) {
							List<ChannelRankingModel> model = new JsonListParser<>(jp, "storeList", ChannelRankingModel.class).getList();
							if (model != null && model.size() > 0) {
								rankingList = new ChannelRankingUnitModel(model, ChannelRankingType.DAILY);
							}
							continue;
						}
					}

					ignoreUnknownField(jp, curToken);
				}
			}
		}

	}

	public TagListModel getTagList() {
		return tagModelList;
	}

	public ChannelRankingUnitModel getRisingList() {
		return risingList;
	}

	public ChannelRankingUnitModel getDailyPopularList() {
		return rankingList;
	}

	public BannerModelList getBannerModel() {
		return bannerModel;
	}

	public int getVideoCount() {
		int count = 0;
		if (getVideoList() != null) {
			count = getVideoList().size();
		}
		return count;
	}

	public int getTagPosition() {
		if (cachedTagPosition != -1) {
			return cachedTagPosition;
		}

		// The tag row follows the banner and at most two videos; e.g. a banner with 5 videos puts
		// it at 1 + 2 = 3.
		cachedTagPosition = ((getBannerModel() != null) ? 1 : 0) + ((getVideoCount() < 2) ? getVideoCount() : 2);

		return cachedTagPosition;
	}

	public int getRankingPosition() {
		if (cachedRankingPosition != -1) {
			return cachedRankingPosition;
		}

		// Ranking sits after the banner, the tag row and up to seven videos; e.g. banner, tags and
		// 20 videos give 1 + 1 + 7 = 9.
		cachedRankingPosition = ((getBannerModel() != null) ? 1 : 0) + ((getTagList() != null) ? 1 : 0) + ((getVideoCount() < 7) ? getVideoCount() : 7);

		return cachedRankingPosition;
	}

	public int getRisingPosition() {
		if (cachedRisionPosition != -1) {
			return cachedRisionPosition;
		}
		//banner
		cachedRisionPosition = ((getBannerModel() != null) ? 1 : 0);
		//taglist
		cachedRisionPosition += ((getTagList() != null) ? 1 : 0);
		//ranking list
		cachedRisionPosition += ((getDailyPopularList() != null) ? 1 : 0);

		//video list
		cachedRisionPosition += ((getVideoCount() < 12) ? getVideoCount() : 12);

		return cachedRisionPosition;
	}

	@Override
	public void applyModel(MainVideoListModel another) {
		super.applyModel(another);
		// Merging another page can change the video count, so cached positions are recomputed on
		// next use.
		clearCachedPositionData();
	}
}
