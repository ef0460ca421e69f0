package tv.vlive.ui.home.account;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PagerPage;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.support.zenrorex.ZenroRex;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PurchasesPageListBinding;
import com.naver.vapp.downloader.model.DownloadItemModel;
import com.naver.vapp.model.v2.store.TicketInventory;
import com.navercorp.vlive.uisupport.base.RxFragment;

import tv.vlive.ui.error.UIExceptionExecutor;
import tv.vlive.ui.home.just.JustSpace;
import com.naver.vapp.ui.common.BoldSpace;
import com.naver.vapp.ui.globaltab.more.purchased.model.ElasticEmpty;
import tv.vlive.ui.model.FanshipInventory;
import tv.vlive.ui.model.More;
import tv.vlive.ui.model.NoPurchasesFanshipModel;
import tv.vlive.ui.model.NoPurchasesLightStickModel;
import tv.vlive.ui.model.NoPurchasesMembershipModel;
import tv.vlive.ui.model.NoPurchasesStickerModel;
import tv.vlive.ui.model.NoPurchasesVlivePlusModel;
import tv.vlive.ui.model.PurchaseCategory;
import tv.vlive.ui.model.PurchaseCategoryDivider;
import com.naver.vapp.ui.common.ThinSpace;
import tv.vlive.ui.presenter.ActiveMembershipPresenter;
import tv.vlive.ui.presenter.EmptySpacePresenter;
import tv.vlive.ui.presenter.ExpiredMembershipPresenter;
import tv.vlive.ui.presenter.PurchasesAllOrDownloadTabPresenter;
import tv.vlive.ui.presenter.PurchasesStickerPresenter;
import tv.vlive.ui.presenter.PurchasesVlivePlusPresenter;
import tv.vlive.ui.presenter.PurchasesVlivePlusProductPresenter;
import com.naver.vapp.ui.uke.UkeLegacyPresenter;
import tv.vlive.ui.viewmodel.NoPurchasesFanshipViewModel;
import tv.vlive.ui.viewmodel.NoPurchasesLightStickViewModel;
import tv.vlive.ui.viewmodel.NoPurchasesMembershipViewModel;
import tv.vlive.ui.viewmodel.NoPurchasesStickerViewModel;
import tv.vlive.ui.viewmodel.NoPurchasesVlivePlusViewModel;
import tv.vlive.ui.viewmodel.PurchasesChannelPlusViewModel;
import tv.vlive.ui.viewmodel.StickTicketInventoryViewModel;
import tv.vlive.ui.viewmodel.uke.FanshipInventoryViewModel;

/**
 * Base for the purchase pages. Holds a shared ZenroRex.Builder with the rows every page may
 * show; subclasses add their own presenters and rebuild.
 */
public abstract class PurchasesPage implements PagerPage<PurchasesPageListBinding> {
    /**
     * Same value that PurchasesLightStickPage passes to EmptySpace.
     */
    public static final int SPACE_SIZE = 9;
    protected Context context;
    protected ZenroRex.Builder adapterBuilder;
    protected ZenroRex adapter;
    protected FragmentManager fragmentManager;
    protected UIExceptionExecutor errorExecutor;
    protected int tab;
    protected PurchasesVlivePlusPresenter vlivePlusPresenter;
    protected boolean forceReload;

    /**
     * The adapter stays null until a setup method or buildAdapter runs. The light-stick page
     * checks for null before loading.
     */
    public PurchasesPage(Context context, FragmentManager fragmentManager, int tabIndex) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        tab = tabIndex;
        // Every item class a page puts into its adapter needs a matching presenter or binding,
        // either here or in one of the setup methods.
        adapterBuilder = new ZenroRex.Builder()
                .addPresenter(JustSpace.createPresenter())
                .addBindingOfType(PurchaseCategory.class, R.layout.view_purchase_category)
                .addBindingOfType(PurchaseCategoryDivider.class, R.layout.view_purchase_category_divider)
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(PurchasesChannelPlusPage.EmptyBottomModel.class,
                        R.layout.purchases_chplus_bottom_option_item, PurchasesChannelPlusViewModel.class)))
                .addPresenter(UkeLegacyPresenter.of(new ActiveMembershipPresenter()))
                .addPresenter(UkeLegacyPresenter.of(new ExpiredMembershipPresenter()))
                .addPresenter(UkeLegacyPresenter.of(new EmptySpacePresenter()))
                .addPresenter(UkeLegacyPresenter.of(new BindingPresenter(More.class, R.layout.view_more)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesVlivePlusModel.class, R.layout.view_error_no_purchases_vlive_plus, NoPurchasesVlivePlusViewModel.class)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesStickerModel.class, R.layout.view_error_no_purchases_stickers, NoPurchasesStickerViewModel.class)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesMembershipModel.class, R.layout.view_error_no_purchaes_membership, NoPurchasesMembershipViewModel.class)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesLightStickModel.class, R.layout.view_error_no_purchases_light_stick, NoPurchasesLightStickViewModel.class)))
                .addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(NoPurchasesFanshipModel.class, R.layout.view_error_no_purchases_fanship, NoPurchasesFanshipViewModel.class)));

    }

    /**
     * Each setup method adds to the same builder and then replaces the adapter field. A
     * RecyclerView that already holds the previous adapter keeps it, so setup calls belong before
     * the list is attached.
     */
    protected void setupAllOrDownloadTab(OnVliveTicketAllOrDownloadTabListener listener) {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new PurchasesAllOrDownloadTabPresenter(listener)));
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new BindingPresenter(ElasticEmpty.class, R.layout.view_no_purchases_downloaded)));
        adapter = adapterBuilder.build();
    }

    /**
     * For pages that add nothing beyond the shared presenters.
     */
    protected void buildAdapter() {
        adapter = adapterBuilder.build();
    }

    protected void setupFanship() {
        adapterBuilder.addViewModelOfType(FanshipInventory.class, R.layout.view_purchases_fanship_item, FanshipInventoryViewModel::new);
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new ViewModelPresenter(PurchasesFanshipPage.EmptyBottomModel.class,
                R.layout.purchases_chplus_bottom_option_item, PurchasesChannelPlusViewModel.class)));
        adapter = adapterBuilder.build();
    }

    protected void setupLightStick() {
        // Rows are TicketInventory items from the store service, as loaded by
        // PurchasesLightStickPage.
        adapterBuilder.addViewModelClassOfType(TicketInventory.class, R.layout.view_purchase_light_stick_list, StickTicketInventoryViewModel.class);
        adapter = adapterBuilder.build();
    }

    protected void setupVlivePlus(OnVliveTicketListener listener) {
        // Kept in a field so the page can reach this presenter after the adapter is built.
        vlivePlusPresenter = new PurchasesVlivePlusPresenter(listener);
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(vlivePlusPresenter));
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new BindingPresenter(BoldSpace.class, R.layout.account_blank_card)));
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new BindingPresenter(ThinSpace.class, R.layout.account_thin_blank_card)));
        adapter = adapterBuilder.build();
    }

    protected void setupVlivePlusProduct(RxFragment fragment) {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new PurchasesVlivePlusProductPresenter(fragment)));
        adapter = adapterBuilder.build();
    }

    protected void setupDownloadTab(OnVliveTicketDownloadTabListener listener) {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new BindingPresenter(DownloadItemModel.class, R.layout.view_purchases_vliveplus_download_detail_item, listener)));
        adapter = adapterBuilder.build();
    }

    protected void setupStickers(OnStickerPurchasesListener onStickerPurchasesListener) {
        adapterBuilder.addPresenter(UkeLegacyPresenter.of(new PurchasesStickerPresenter(onStickerPurchasesListener)));
        adapter = adapterBuilder.build();
    }

    /**
     * Every page inflates this same layout, which is why each page reassigns its error container
     * id.
     */
    @Override
    public int getLayoutResourceId() {
        return R.layout.purchases_page_list;
    }
}
