package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;

import tv.vlive.ui.model.Footer;
import tv.vlive.ui.viewmodel.FooterViewModel;

public class FooterPresenter extends ViewModelPresenter {

    /**
     * The listener is passed to the footer view model, which reports fold state changes through
     * it.
     */
    public FooterPresenter(OnFooterFoldListener listener) {
        super(Footer.class, R.layout.view_footer, FooterViewModel.class, listener);
    }

    public interface OnFooterFoldListener {
        void onFoldChanged(boolean isFold);
    }
}
