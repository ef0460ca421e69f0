package com.naver.vapp.ui.uke;

import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.ui.uke.binder.FooterUkeBinder;
import com.naver.vapp.ui.uke.model.Footer;

/**
 * Binds Footer models to the given layout and binder. The listener receives fold state changes.
 */
public class FooterPresenter extends ViewModelPresenter {

    public interface OnFooterFoldListener {
        void onFoldChanged(boolean isFolded);
    }

    public FooterPresenter(OnFooterFoldListener listener) {
        super(Footer.class, R.layout.qj, FooterUkeBinder.class, listener);
    }
}
