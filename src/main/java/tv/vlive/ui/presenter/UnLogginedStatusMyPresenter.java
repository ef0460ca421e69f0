package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.auth.LoginManager;

import tv.vlive.ui.home.HomeFragment;
import tv.vlive.ui.home.account.MyFragment;
import tv.vlive.ui.viewmodel.MyCommonMenuViewModel;

/**
 * The counterpart of LogginedStatusMyPresenter. Because the two conditions are exclusive, exactly
 * one of the two handles a LoadingContext item.
 */
public class UnLogginedStatusMyPresenter extends ViewModelPresenter {
    public UnLogginedStatusMyPresenter(HomeFragment homeFragment) {
        super(Filter.cls(MyFragment.LoadingContext.class)
            .when(item -> !LoginManager.isLoggedIn())
            .set(), R.layout.view_no_login , MyCommonMenuViewModel.class,homeFragment);

    }
}
