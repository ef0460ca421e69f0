package com.naver.vapp.ui.globaltab.more.store;

import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.ui.globaltab.more.store.model.PanelPackageWide;

/**
 * Presents PanelPackageWide items with the wide package layout, passing the click listener through
 * to the binder.
 */
public class PackageWidePresenter extends ViewModelPresenter {

    public PackageWidePresenter(OnStoreItemClickListener onStoreItemClickListener) {
        super(PanelPackageWide.class, R.layout.view_panel_package_wide, PackageWideUkeBinder.class, onStoreItemClickListener);
    }
}
