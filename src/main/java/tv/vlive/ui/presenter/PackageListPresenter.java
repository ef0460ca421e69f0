package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;

import tv.vlive.ui.model.PanelPackageList;
import tv.vlive.ui.viewmodel.PackageListViewModel;

/**
 * Shows PanelPackageList items with PackageListViewModel.
 */
public class PackageListPresenter extends ViewModelPresenter {

	public PackageListPresenter() {
		super(Filter.cls(PanelPackageList.class).set(), R.layout.view_panel_package_list, PackageListViewModel.class);
	}

}
