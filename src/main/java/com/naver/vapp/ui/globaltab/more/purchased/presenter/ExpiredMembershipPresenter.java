package com.naver.vapp.ui.globaltab.more.purchased.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.model.store.ItemPurchase;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.ui.globaltab.more.purchased.viewmodel.MembershipViewModel;

/**
 * Shows purchases whose first ticket inventory is expired, the complement of
 * ActiveMembershipPresenter's filter.
 */
public class ExpiredMembershipPresenter extends ViewModelPresenter {

    public ExpiredMembershipPresenter() {
        super(
            Filter.cls(ItemPurchase.class)
                .when(purchases -> purchases.ticketInventory.get(0).ticketInventoryStatus == TicketInventory.Status.EXPIRE)
                .set(),
            R.layout.purchases_chplus_ticket_expired_item,
            MembershipViewModel.class
        );
    }

}
