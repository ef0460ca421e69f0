package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.ui.viewmodel.VideoViewModel;

public class ChartPremiumLowRankPresenter extends ViewModelPresenter  {

    public ChartPremiumLowRankPresenter() {
        // Matches only videos ranked above 3, that is rank 4 or lower. Ranks 1 to 3 are not
        // matched by this presenter.
        super(Filter.cls(VideoModel.class)
                        .when(video -> video.getRank() > 3)
                        .set(),
                R.layout.view_chart_premium_low_rank, VideoViewModel.class);
    }
}
