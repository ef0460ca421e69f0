package tv.vlive.ui.presenter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.naver.support.presenteradapter.BindingPresenter;
import com.naver.support.presenteradapter.PresenterAdapter;
import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewVliveplusPurchasesBinding;
import com.naver.vapp.model.v2.store.ItemPurchase;
import com.naver.vapp.model.v2.store.TicketInventory;

import tv.vlive.feature.playback.PlaybackApi;

/**
 * Lists every ticket in a purchase.
 */
public class VliveplusPurchasesAllPresenter extends StubPresenter<ViewVliveplusPurchasesBinding, ItemPurchase> {

    protected PlaybackApi playbackApi;

    private Object placeholder = null;
    private boolean expanded = false;

    public VliveplusPurchasesAllPresenter() {
        super(ItemPurchase.class);
    }

    @Override
    public void onBind(ViewHolder<ViewVliveplusPurchasesBinding, ItemPurchase> holder, ItemPurchase model) {
        PresenterAdapter adapter = (PresenterAdapter) holder.binder.recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // The adapter is not cleared here, so binding the same holder again adds the tickets on
        // top of any already shown.
        adapter.addAll(model.ticketInventory);
    }

    @Override
    public void onCreate(ViewHolder<ViewVliveplusPurchasesBinding, ItemPurchase> holder) {
        PresenterAdapter adapter = new PresenterAdapter();
        adapter.addPresenter(new BindingPresenter(TicketInventory.class, R.layout.view_purchases_vliveplus_all_item));
        holder.binder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.context));
        holder.binder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_vliveplus_purchases;
    }
}
