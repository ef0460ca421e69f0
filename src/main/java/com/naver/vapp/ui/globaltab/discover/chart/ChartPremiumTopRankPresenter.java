package com.naver.vapp.ui.globaltab.discover.chart;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.base.uke.viewmodel.UkeVideoViewModel;
import com.naver.vapp.model.common.VideoModel;

/**
 * Takes VideoModel items ranked 1 to 3; together with the low-rank filter every rank matches
 * exactly one presenter.
 */
public class ChartPremiumTopRankPresenter extends ViewModelPresenter {
    public ChartPremiumTopRankPresenter() {
        super(Filter.cls(VideoModel.class)
                .when(model -> model.getRank() < 4)
                .set(), R.layout.Ee, UkeVideoViewModel.class);
    }
}
