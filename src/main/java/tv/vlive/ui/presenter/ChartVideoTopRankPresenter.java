package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.ui.viewmodel.VideoViewModel;

public class ChartVideoTopRankPresenter extends ViewModelPresenter {

    public ChartVideoTopRankPresenter() {
        // Ranks 1 to 3 only, the same cut-off as the premium top-rank presenter and the complement
        // of the low-rank one.
        super(Filter.cls(VideoModel.class).when(model -> model.getRank() < 4).set(), R.layout.view_chart_toprank_video, VideoViewModel.class);
    }
}
