package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;

import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.account.MyFragment;
import tv.vlive.ui.viewmodel.MyCommonMenuViewModel;

/**
 * Shown only while a user is logged in. The check runs at filter time, not at construction.
 */
public class LogginedStatusMyPresenter extends ViewModelPresenter {
    public LogginedStatusMyPresenter(HomeFragment homeFragment) {
        super(Filter.cls(MyFragment.LoadingContext.class)
            .when(item -> LoginManager.isLoggedIn())
            .set(), R.layout.view_my_common_card, MyCommonMenuViewModel.class,homeFragment);
    }
}
