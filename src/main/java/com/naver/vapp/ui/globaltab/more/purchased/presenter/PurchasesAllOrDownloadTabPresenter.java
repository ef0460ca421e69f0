package com.naver.vapp.ui.globaltab.more.purchased.presenter;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PurchasesVliveplusAllDownloadMenuBinding;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveTicketAllOrDownloadTabListener;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchasesAllDownloadModel;

import tv.vlive.log.analytics.AnalyticsLogger;

/**
 * Two-tab switch between all purchases (index 0) and downloads (index 1); the model's
 * allTabSelected flag holds which tab is on, so rebinding restores it.
 */
public class PurchasesAllOrDownloadTabPresenter extends StubPresenter<PurchasesVliveplusAllDownloadMenuBinding, PurchasesAllDownloadModel> {

    public PurchasesAllOrDownloadTabPresenter() {
        super(PurchasesAllDownloadModel.class);
    }

    public OnVliveTicketAllOrDownloadTabListener listener;

    public PurchasesAllOrDownloadTabPresenter(OnVliveTicketAllOrDownloadTabListener listener) {
        this();
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.purchases_vliveplus_all_download_menu;
    }

    @Override
    public void onCreate(ViewHolder<PurchasesVliveplusAllDownloadMenuBinding, PurchasesAllDownloadModel> holder) {

    }

    @Override
    public void onBind(ViewHolder<PurchasesVliveplusAllDownloadMenuBinding, PurchasesAllDownloadModel> holder, PurchasesAllDownloadModel purchasesAllDownloadModel) {
        // The two tabs are always set as opposites of allTabSelected, so exactly one is activated.
        holder.binder.tvAll.setActivated(purchasesAllDownloadModel.allTabSelected);
        holder.binder.tvAll.setOnClickListener(view -> {
            // Clicking the tab that is already active does nothing, so neither the listener nor
            // the tracker fires twice.
            if(!holder.binder.tvAll.isActivated()) {
                // The model is updated as well as the views so a later rebind keeps this choice.
                purchasesAllDownloadModel.allTabSelected = true;
                holder.binder.tvAll.setActivated(true);
                holder.binder.btnDownloaded.setActivated(false);
                if (listener != null) {
                    listener.onTabSelected(0);
                }
                AnalyticsLogger.getInstance().logPurchasesTabClick();
            }
        });

        holder.binder.btnDownloaded.setActivated(!purchasesAllDownloadModel.allTabSelected);
        holder.binder.btnDownloaded.setOnClickListener(view -> {
            if(!holder.binder.btnDownloaded.isActivated()) {
                purchasesAllDownloadModel.allTabSelected = false;
                holder.binder.tvAll.setActivated(false);
                holder.binder.btnDownloaded.setActivated(true);
                if (listener != null) {
                    listener.onTabSelected(1);
                }
                AnalyticsLogger.getInstance().logPurchasesTabClick();
            }
        });
    }

}
