package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.ui.viewmodel.VideoViewModel;

public class ChartPremiumTopRankPresenter extends ViewModelPresenter {

    public ChartPremiumTopRankPresenter() {
        // Matches only videos ranked 1 to 3, so ranks 4 and up fall through to the low-rank
        // presenter; keep the cut-off in step with it.
        super(Filter.cls(VideoModel.class).when(model -> model.getRank() < 4).set(), R.layout.view_chart_toprank_premium, VideoViewModel.class);
    }
}
