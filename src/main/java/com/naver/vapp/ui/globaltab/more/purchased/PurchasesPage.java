package com.naver.vapp.ui.globaltab.more.purchased;

import androidx.fragment.app.FragmentManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.base.downloader.model.DownloadItemModel;
import com.naver.vapp.base.uke.legacy.EmptySpacePresenter;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.ui.common.More;
import com.naver.vapp.ui.common.ThinSpace;
import com.naver.vapp.ui.error.NoNetworkException;
import com.naver.vapp.ui.error.UIExceptionExecutor;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnStickerPurchasesListener;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveTicketAllOrDownloadTabListener;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveTicketDownloadTabListener;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveTicketListener;
import com.naver.vapp.ui.globaltab.more.purchased.model.ElasticEmpty;
import com.naver.vapp.ui.globaltab.more.purchased.model.FanshipInventory;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesFanshipModel;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesLightStickModel;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesMembershipModel;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesStickerModel;
import com.naver.vapp.ui.globaltab.more.purchased.model.NoPurchasesVlivePlusModel;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategory;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchaseCategoryDivider;
import com.naver.vapp.ui.globaltab.more.purchased.presenter.PurchasesAllOrDownloadTabPresenter;
import com.naver.vapp.ui.globaltab.more.purchased.presenter.PurchasesStickerPresenter;
import com.naver.vapp.ui.globaltab.more.purchased.presenter.PurchasesVlivePlusPresenter;
import com.naver.vapp.ui.globaltab.more.purchased.presenter.PurchasesVlivePlusProductPresenter;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.FanshipInventoryViewModel;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesFanshipViewModel;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesLightStickViewModel;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesMembershipViewModel;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesStickerViewModel;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.NoPurchasesVlivePlusViewModel;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.PurchasesChannelPlusViewModel;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.StickTicketInventoryViewModel;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import com.naver.vapp.ui.uke.model.JustSpace;

/**
 * Parent of All Page Classes in Purchases page.
 * Init PageAdapter and VLive plus presenter in Page.
 */
public abstract class PurchasesPage implements PagerPage<PurchasesPageListBinding> {
    /**
     * All fields are public and shared by subclasses; adapter is rebuilt by each init* method.
     */
    public PurchasesFragment fragment;
    public ZenroRex.Builder adapterBuilder;
    public ZenroRex adapter;
    public FragmentManager fragmentManager;
    public UIExceptionExecutor errorExecutor;
    public int pageType;
    public boolean refreshing;

    public PurchasesPage(PurchasesFragment fragment, FragmentManager fragmentManager, int pageType) {
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.pageType = pageType;

        // Presenters common to every tab: spacers, category headers, the loading row, the
        // empty-state models and the no-network row. Subclasses add their own presenters through
        // an init* method, which rebuilds the adapter.
        adapterBuilder = new ZenroRex.Builder()
                .addPresenter(JustSpace.createPresenter())
                .addBindingOfType(PurchaseCategory.class, R.layout.view_purchase_category)
                .addBindingOfType(PurchaseCategoryDivider.class, R.layout.view_purchase_category_divider)
                .addPresenter(UkeLegacyPresenter.of(new EmptySpacePresenter()))
                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(More.class, R.layout.view_more)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(PurchasesChannelPlusPage.EmptyBottomModel.class, R.layout.purchases_chplus_bottom_option_item, PurchasesChannelPlusViewModel.class, fragment)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesVlivePlusModel.class, R.layout.view_error_no_purchases_vlive_plus, NoPurchasesVlivePlusViewModel.class, fragment)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesStickerModel.class, R.layout.view_error_no_purchases_stickers, NoPurchasesStickerViewModel.class, fragment)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesMembershipModel.class, R.layout.view_error_no_purchaes_membership, NoPurchasesMembershipViewModel.class, fragment)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesLightStickModel.class, R.layout.view_error_no_purchases_light_stick, NoPurchasesLightStickViewModel.class, fragment)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesFanshipModel.class, R.layout.view_error_no_purchases_fanship, NoPurchasesFanshipViewModel.class, fragment)))
                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(NoNetworkException.class, R.layout.view_error_no_network, fragment)));
    }

    /**
     * Builds an adapter from the common presenters only, for pages that need no extra item type.
     */
    public void buildAdapter() {
        adapter = adapterBuilder.build();
    }

    /**
     * Each init* call adds to the shared builder and then rebuilds, so calling two of them on one
     * page keeps both sets of presenters.
     */
    public void initFanship() {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(FanshipInventory.class, R.layout.view_purchases_fanship_item, FanshipInventoryViewModel.class, fragment)));
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(PurchasesFanshipPage.EmptyBottomModel.class, R.layout.purchases_chplus_bottom_option_item, PurchasesChannelPlusViewModel.class, fragment)));
        adapter = adapterBuilder.build();
    }

    /**
     * Registers the light-stick ticket row; PurchasesLightStickPage calls this from its
     * constructor, before onCreate assigns the adapter to the RecyclerView.
     */
    public void initLightStick() {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(TicketInventory.class, R.layout.view_purchase_light_stick_list, StickTicketInventoryViewModel.class, fragment)));
        adapter = adapterBuilder.build();
    }

    public void initSticker(OnStickerPurchasesListener onStickerPurchasesListener) {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new PurchasesStickerPresenter(onStickerPurchasesListener, fragment)));
        adapter = adapterBuilder.build();
    }

    public void initAllOrDownload(OnVliveTicketAllOrDownloadTabListener onVliveTicketTabListener) {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new PurchasesAllOrDownloadTabPresenter(onVliveTicketTabListener)));
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new BindingPresenter(ElasticEmpty.class, R.layout.view_no_purchases_downloaded)));
        adapter = adapterBuilder.build();
    }

    public void initDownload(OnVliveTicketDownloadTabListener onVliveTicketDownloadTabListener) {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new BindingPresenter(DownloadItemModel.class, R.layout.view_purchases_vliveplus_download_detail_item, onVliveTicketDownloadTabListener)));
        adapter = adapterBuilder.build();
    }

    public PurchasesVlivePlusPresenter vlivePlusPresenter;

    /**
     * Keeps a reference to the presenter so the page can reach it after the adapter is built.
     */
    public void initVlivePlus(OnVliveTicketListener onVliveTicketListener) {
        vlivePlusPresenter = new PurchasesVlivePlusPresenter(onVliveTicketListener, fragment);
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(vlivePlusPresenter));
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new BindingPresenter(BoldSpace.class, R.layout.account_blank_card)));
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new BindingPresenter(ThinSpace.class, R.layout.account_thin_blank_card)));
        adapter = adapterBuilder.build();
    }

    /**
     * Takes the fragment as a parameter rather than using the field; both come from the caller.
     */
    public void initVlivePlusProduct(PurchasesFragment fragment) {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new PurchasesVlivePlusProductPresenter(fragment)));
        adapter = adapterBuilder.build();
    }

    /**
     * Every purchases tab inflates the same list layout; the pages differ only in presenters and
     * loading.
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.purchases_page_list;
    }
}
