package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.ui.viewmodel.VideoViewModel;

public class ChartVideoLowRankPresenter extends ViewModelPresenter {

    public ChartVideoLowRankPresenter() {
        // Takes ranks 4 and up, the complement of the top-rank filters' rank below 4; changing one
        // boundary without the other leaves ranks unmatched or doubly matched.
        super(Filter.cls(VideoModel.class).when(model -> model.getRank() > 3).set(), R.layout.view_chart_lowrank_video, VideoViewModel.class);
    }
}
