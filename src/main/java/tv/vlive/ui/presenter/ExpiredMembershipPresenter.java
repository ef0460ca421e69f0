package tv.vlive.ui.presenter;

import com.naver.support.presenteradapter.Filter;
import com.naver.support.presenteradapter.ViewModelPresenter;
import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.ItemPurchase;
import com.naver.vapp.model.v2.store.TicketInventory;

import tv.vlive.ui.viewmodel.MembershipViewModel;

public class ExpiredMembershipPresenter extends ViewModelPresenter {

    public ExpiredMembershipPresenter() {
        // Only the first ticket in the inventory is checked, so a purchase needs at least one
        // ticket or the filter throws.
        super(Filter.cls(ItemPurchase.class).when(p ->
                        p.ticketInventory.get(0).ticketInventoryStatus ==
                        TicketInventory.Status.EXPIRE
                ).set(),
                R.layout.purchases_chplus_ticket_expired_item,
                MembershipViewModel.class);
    }
}
