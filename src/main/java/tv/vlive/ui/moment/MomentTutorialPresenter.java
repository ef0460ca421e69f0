package tv.vlive.ui.moment;

import com.naver.support.zenrorex.UkeCondition;
import com.naver.support.zenrorex.UkeViewModelPresenter;
import com.naver.vapp.R;

import tv.vlive.ui.viewmodel.uke.MomentTutorialViewModel;

/**
 * Binds rows whose item is a MomentTutorial to the tutorial layout and view model; every other
 * item is left for other presenters.
 */
public class MomentTutorialPresenter extends UkeViewModelPresenter {

    /**
     * Matches by type alone; position and presenter are ignored.
     */
    private static UkeCondition momentTutorialCondition = (object, position, presenter) -> {
        if (object instanceof MomentTutorial) {
            return true;
        } else {
            return false;
        }
    };

    public MomentTutorialPresenter() {
        super(momentTutorialCondition,
                R.layout.view_moment_tutorial,
                MomentTutorialViewModel::new);
    }
}
