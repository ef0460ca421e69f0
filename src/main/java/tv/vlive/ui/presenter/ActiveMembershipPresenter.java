package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.ItemPurchase;
import com.naver.vapp.model.v2.store.TicketInventory;

import tv.vlive.ui.viewmodel.MembershipViewModel;

public class ActiveMembershipPresenter extends ViewModelPresenter {
    
    /**
     * Each purchase is matched only on its first ticket inventory entry. Any status other than
     * EXPIRE counts as active, and the inventory list must hold at least one entry.
     */
    public ActiveMembershipPresenter() {
        super(Filter.cls(ItemPurchase.class)
                .when(purchase -> purchase.ticketInventory.get(0).ticketInventoryStatus != TicketInventory.Status.EXPIRE)
                .set(),
                R.layout.purchases_chplus_ticket_active_item, MembershipViewModel.class);
    }
}
