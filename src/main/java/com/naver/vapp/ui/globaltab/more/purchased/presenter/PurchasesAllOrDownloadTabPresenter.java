package com.naver.vapp.ui.globaltab.more.purchased.presenter;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.PurchasesVliveplusAllDownloadMenuBinding;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveTicketAllOrDownloadTabListener;
import com.naver.vapp.ui.globaltab.more.purchased.model.PurchasesAllDownloadModel;

import analytics.tracking.core.event.log.client.EventTracker;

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
        holder.binder.allTab.setActivated(purchasesAllDownloadModel.allTabSelected);
        holder.binder.allTab.setOnClickListener(view -> {
            // Clicking the tab that is already active does nothing, so neither the listener nor
            // the tracker fires twice.
            if(!holder.binder.allTab.isActivated()) {
                // The model is updated as well as the views so a later rebind keeps this choice.
                purchasesAllDownloadModel.allTabSelected = true;
                holder.binder.allTab.setActivated(true);
                holder.binder.downloadTab.setActivated(false);
                if (listener != null) {
                    listener.onTabSelected(0);
                }
                EventTracker.getInstance().sendPurchasesTabClick();
            }
        });

        holder.binder.downloadTab.setActivated(!purchasesAllDownloadModel.allTabSelected);
        holder.binder.downloadTab.setOnClickListener(view -> {
            if(!holder.binder.downloadTab.isActivated()) {
                purchasesAllDownloadModel.allTabSelected = false;
                holder.binder.allTab.setActivated(false);
                holder.binder.downloadTab.setActivated(true);
                if (listener != null) {
                    listener.onTabSelected(1);
                }
                EventTracker.getInstance().sendPurchasesTabClick();
            }
        });
    }

}
