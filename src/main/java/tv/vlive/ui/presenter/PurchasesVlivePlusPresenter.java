package tv.vlive.ui.presenter;

import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewPurchasesVliveplusAllItemBinding;
import com.naver.vapp.model.v2.store.TicketInventory;
import com.naver.vapp.ui.common.ActivityUtils;

import java.util.HashMap;
import java.util.Map;

import tv.vlive.log.analytics.AnalyticsLogger;
import tv.vlive.ui.home.account.OnVliveTicketListener;

/**
 * Binds a ticket row with a check toggle. Checked state lives in a map keyed by model, so it
 * outlives view recycling.
 */
public class PurchasesVlivePlusPresenter extends StubPresenter<ViewPurchasesVliveplusAllItemBinding, TicketInventory> {

    private OnVliveTicketListener listener;
    /**
     * Created only by the listener constructor; with the no-argument constructor this stays null
     * and onBind throws NullPointerException.
     */
    private Map<TicketInventory, Boolean> checkedStates;

    public PurchasesVlivePlusPresenter(OnVliveTicketListener listener) {
        super(TicketInventory.class);
        this.listener = listener;
        this.checkedStates = new HashMap<>();
    }

    public PurchasesVlivePlusPresenter() {
        super(TicketInventory.class);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_purchases_vliveplus_all_item;
    }

    @Override
    public void onCreate(ViewHolder<ViewPurchasesVliveplusAllItemBinding, TicketInventory> holder) {
    }

    @Override
    public void onBind(ViewHolder<ViewPurchasesVliveplusAllItemBinding, TicketInventory> holder, TicketInventory model) {
        // Rows whose ticket is null are left unbound, so a recycled view keeps the previous row's
        // contents.
        if (holder.getModel().ticket == null) {
            return;
        }
        holder.binder.title.setText(holder.getModel().ticket.title);
        int vcnt = holder.getModel().ticket.data.getVideoCount();
        // Zero and one both use the singular label, so 0 shows "0 " plus the singular string.
        if (vcnt <= 1) {
            holder.binder.productCount.setText(vcnt+" "+holder.context.getString(R.string.broadcast_singular));
        }else {
            holder.binder.productCount.setText(vcnt+" "+holder.context.getString(R.string.broadcast_plural));
        }

        // A model seen for the first time is recorded as unchecked and dimmed. Known models
        // restore their checkbox state but leave the dim view as the recycled view had it.
        if (checkedStates.size() > 0 && checkedStates.get(model) != null) {
            if (checkedStates.get(model)) {
                holder.binder.checkBox.setActivated(true);
            } else {
                holder.binder.checkBox.setActivated(false);
            }
        } else {
            checkedStates.put(model, false);
            holder.binder.checkBox.setActivated(false);
            holder.binder.dimView.setVisibility(View.VISIBLE);
        }

        // Toggling does nothing without a listener apart from logging the click. Unchecking
        // reports onTicketSelected and dims the row; checking reports onTicketPurchased and
        // removes the dim.
        holder.binder.checkArea.setOnClickListener(v -> {
            if (listener != null) {
                if(holder.binder.checkBox.isActivated()){
                    holder.binder.checkBox.setActivated(false);
                    if (checkedStates.get(model) != null) {
                        checkedStates.remove(model);
                        checkedStates.put(model, false);
                    } else
                        checkedStates.put(model, false);

                    listener.onTicketSelected(holder.getModel());
                    holder.binder.dimView.setVisibility(View.VISIBLE);
                }else{
                    holder.binder.checkBox.setActivated(true);
                    if(checkedStates.get(model) != null){
                        checkedStates.remove(model);
                        checkedStates.put(model,true);
                    }else
                        checkedStates.put(model,true);

                    listener.onTicketPurchased(holder.getModel());
                    holder.binder.dimView.setVisibility(View.GONE);
                }

            }
            AnalyticsLogger.event().logTicketCheckClick();
        });

        if (TextUtils.isEmpty(model.ticket.getEventUrl()) && TextUtils.isEmpty(model.ticket.getEventTitle()) &&
                TextUtils.isEmpty(model.ticket.data.publicEventUrl) && TextUtils.isEmpty(model.ticket.data.publicEventTitle)) {
            holder.binder.eventButton.setVisibility(View.GONE);
        } else {
            holder.binder.eventButton.setVisibility(View.VISIBLE);
            holder.binder.eventButton.setOnClickListener(v -> {
                final String url;
                // The ticket's own event link wins; the public event URL is used only when both
                // the ticket's event URL and its title are empty.
                if (TextUtils.isEmpty(model.ticket.getEventUrl()) && TextUtils.isEmpty(model.ticket.getEventTitle())) {
                    url = model.ticket.data.publicEventUrl;
                } else {
                    url = model.ticket.getEventUrl();
                }
                // The button can be visible from titles alone, so an empty URL has to be ignored
                // here.
                if(TextUtils.isEmpty(url)) {
                    return;
                }

                String url2 = ActivityUtils.appendUserCode(url);
                ActivityUtils.openWebView(holder.context, url2);
            });



        }
    }

    /**
     * Forgets all selections; rows bound after this start unchecked and dimmed.
     */
    public void clearCheckedStates(){
        checkedStates.clear();
    }
}
