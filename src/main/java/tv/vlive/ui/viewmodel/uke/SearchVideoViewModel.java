package tv.vlive.ui.viewmodel.uke;

import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.support.zenrorex.UkeConditionFactory;
import com.naver.vapp.R;
import com.naver.vapp.model.v.common.VideoModel;

import tv.vlive.ui.fanship.FanshipColorTheme;

/**
 * Video row for channel search, with a light or dark fanship colour theme fixed at construction.
 */
public class SearchVideoViewModel extends VideoViewModel {

    /**
     * Each row the presenter creates gets its own view model carrying the same isDark flag.
     */
    public static UkeViewModelPresenter createPresenter(boolean isDark) {
        return new UkeViewModelPresenter(UkeConditionFactory.ofType(VideoModel.class), R.layout.view_channel_search_video, () ->
                new SearchVideoViewModel(isDark));
    }

    private FanshipColorTheme colorTheme;
    public SearchVideoViewModel(boolean isDark) {
        colorTheme = new FanshipColorTheme(isDark);
    }

    public FanshipColorTheme getColorTheme() {
        return colorTheme;
    }

}
