package com.naver.vapp.ui.moment;

import com.naver.support.zenrorex.UkeCondition;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.ui.moment.viewmodel.MomentTutorialViewModel;

/**
 * Binds MomentTutorial items to the tutorial item layout through MomentTutorialViewModel.
 */
public class MomentTutorialPresenter extends UkeViewModelPresenter {

    /**
     * Matches by type only; position and item count are ignored.
     */
    private static UkeCondition tutorialCondition = (item, position, count) -> {
        if (item instanceof MomentTutorial) {
            return true;
        }
        return false;
    };

    public MomentTutorialPresenter() {
        super(
                tutorialCondition,
                R.layout.view_moment_tutorial,
                MomentTutorialViewModel::new
        );
    }
}
