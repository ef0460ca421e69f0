package com.naver.vapp.ui.globaltab.more.purchased.presenter;

import android.text.TextUtils;
import android.view.View;

import com.naver.support.presenteradapter.StubPresenter;
import com.naver.vapp.R;
import com.naver.vapp.databinding.ViewPurchasesVliveplusAllItemBinding;
import com.naver.vapp.model.store.TicketInventory;
import com.naver.vapp.ui.globaltab.more.purchased.PurchasesFragment;
import com.naver.vapp.ui.globaltab.more.purchased.listener.OnVliveTicketListener;

import tv.vlive.log.analytics.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Row presenter for tickets with a checkbox; checkedStates keeps each ticket's checked state
 * across rebinding of recycled rows.
 */
public class PurchasesVlivePlusPresenter extends StubPresenter<ViewPurchasesVliveplusAllItemBinding, TicketInventory> {

    /**
     * Only the two-argument constructor creates this map; with the no-argument one it stays null
     * and onBind fails.
     */
    public Map<TicketInventory, Boolean> checkedStates;

    public PurchasesVlivePlusPresenter() {
        super(TicketInventory.class);
    }

    public OnVliveTicketListener listener;

    public PurchasesFragment fragment;

    public PurchasesVlivePlusPresenter(OnVliveTicketListener listener, PurchasesFragment fragment) {
        this();
        this.listener = listener;
        this.fragment = fragment;
        this.checkedStates = new HashMap<>();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_purchases_vliveplus_all_item;
    }

    @Override
    public void onCreate(ViewHolder<ViewPurchasesVliveplusAllItemBinding, TicketInventory> holder) {

    }

    @Override
    public void onBind(ViewHolder<ViewPurchasesVliveplusAllItemBinding, TicketInventory> holder, TicketInventory ticketInventory) {
        // Rows without a ticket are left unbound, keeping whatever a recycled view showed before.
        if (holder.getModel().ticket == null) {
            return;
        }
        holder.binder.title.setText(holder.getModel().ticket.getTitle());
        int broadcastCount = holder.getModel().ticket.getData().getVideoCount();
        // A count of 0 or 1 uses the singular word, e.g. "1 broadcast", while 2 gives "2
        // broadcasts".
        String broadcastCountText = broadcastCount +  " " + holder.context.getString(broadcastCount <= 1? R.string.broadcast_singular : R.string.broadcast_plural);
        holder.binder.productCount.setText(broadcastCountText);
        // A ticket seen for the first time is stored as unchecked and dimmed; known tickets
        // restore their saved checkbox state.
        if (checkedStates.size() > 0 && checkedStates.get(ticketInventory) != null) {
            if (checkedStates.get(ticketInventory)) {
                holder.binder.checkBox.setActivated(true);
            } else {
                holder.binder.checkBox.setActivated(false);
            }
        } else {
            checkedStates.put(ticketInventory, false);
            holder.binder.checkBox.setActivated(false);
            holder.binder.dimView.setVisibility(View.VISIBLE);
        }
        holder.binder.checkArea.setOnClickListener(view -> {
            if (listener != null) {
                // Unchecking reports onTicketSelected and dims the row; checking reports
                // onTicketDownloadRequested and undims it.
                if (holder.binder.checkBox.isActivated()) {
                    holder.binder.checkBox.setActivated(false);
                    if (checkedStates.get(ticketInventory) != null) {
                        checkedStates.remove(ticketInventory);
                        checkedStates.put(ticketInventory, false);
                    } else {
                        checkedStates.put(ticketInventory, false);
                    }
                    listener.onTicketSelected(holder.getModel());
                    holder.binder.dimView.setVisibility(View.VISIBLE);
                } else {
                    holder.binder.checkBox.setActivated(true);
                    if (checkedStates.get(ticketInventory) != null) {
                        checkedStates.remove(ticketInventory);
                        checkedStates.put(ticketInventory, true);
                    } else {
                        checkedStates.put(ticketInventory, true);
                    }
                    listener.onTicketDownloadRequested(holder.getModel());
                    holder.binder.dimView.setVisibility(View.GONE);
                }
            }
            // The click is tracked even when there is no listener and the checkbox is left
            // unchanged.
            AnalyticsLogger.getInstance().logTicketCheckClick();
        });
        // The event button appears if any of the ticket's or public event URL or title fields is
        // non-empty.
        if (!TextUtils.isEmpty(ticketInventory.ticket.getEventUrl()) || !TextUtils.isEmpty(ticketInventory.ticket.getEventTitle())
            || !TextUtils.isEmpty(ticketInventory.ticket.getData().publicEventUrl) || !TextUtils.isEmpty(ticketInventory.ticket.getData().publicEventTitle)) {
            holder.binder.eventButton.setVisibility(View.VISIBLE);
            holder.binder.eventButton.setOnClickListener( v -> {
                // The ticket's own URL is used when it is set;
                // otherwise the public event URL is opened.
                String eventUrl = !TextUtils.isEmpty(ticketInventory.ticket.getEventUrl()) ? ticketInventory.ticket.getEventUrl() : ticketInventory.ticket.getData().publicEventUrl;
                fragment.openWebUrl(eventUrl);
            });
        } else {
            holder.binder.eventButton.setVisibility(View.GONE);
        }
    }
    /**
     * Clearing the map makes every ticket count as new on its next bind, so it comes back
     * unchecked and dimmed.
     */
    public void clearSelection(){
        checkedStates.clear();
    }
}
