package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.vapp.R;

/**
 * Binds String items to the home title layout.
 */
public class HomeTitlePresenter extends BindingPresenter {

	public HomeTitlePresenter() {
		super(String.class, R.layout.view_home_title);
	}

}
