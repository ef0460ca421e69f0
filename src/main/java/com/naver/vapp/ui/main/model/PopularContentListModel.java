package com.naver.vapp.ui.main.model;

public class PopularContentListModel {
    private MainVideoListModel mVideoList;
    private ChannelRankingUnitListModel mChannelRank;

    public boolean isHotVideoListLoaded() {
        return (mVideoList != null);
    }

    public void setHotVideoListModel(MainVideoListModel model) {
        mVideoList = model;
    }

    /**
     * Before any list is loaded the given model is adopted; afterwards later data is merged into
     * the existing one.
     */
    public void applyHotVideoListModel(MainVideoListModel model) {
        if (mVideoList == null) {
            mVideoList = model;
        } else {
            mVideoList.applyModel(model);
        }
    }

    /**
     * Zero when nothing is loaded or the loaded model has no video list.
     */
    public int getHotVideoCount() {
        int count = 0;
        if (mVideoList != null && mVideoList.getVideoList() != null) {
            count = mVideoList.getVideoList().size();
        }
        return count;
    }

    public void setChannelRankingModel(ChannelRankingUnitListModel model) {
        mChannelRank = model;
    }

    public boolean isRankingListLoaded() {
        return (mChannelRank != null);
    }

    public ChannelRankingUnitListModel getChannelRankingModel() {
        return mChannelRank;
    }

    public MainVideoListModel getHotVideoList() {
        return mVideoList;
    }
}
