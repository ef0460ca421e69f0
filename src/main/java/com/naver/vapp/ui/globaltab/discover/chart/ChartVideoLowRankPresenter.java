package com.naver.vapp.ui.globaltab.discover.chart;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;
import com.naver.vapp.model.common.VideoModel;

/**
 * Takes VideoModel items ranked 4 and below, pairing with ChartVideoTopRankPresenter's rank < 4
 * filter.
 */
public class ChartVideoLowRankPresenter extends ViewModelPresenter {
    public ChartVideoLowRankPresenter() {
        super(Filter.cls(VideoModel.class)
                .when(model -> model.getRank() > 3)
                .set(), R.layout.Ce, UkeVideoViewModel.class);
    }
}
