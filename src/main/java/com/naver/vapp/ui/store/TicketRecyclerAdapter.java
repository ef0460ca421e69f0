package com.naver.vapp.ui.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.model.v2.store.Ticket;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds tickets to single-ticket cards and reports card clicks to one listener.
 */
public class TicketRecyclerAdapter extends RecyclerView.Adapter<TicketRecyclerAdapter.TicketItemHolder> {

    /**
     * Never reassigned. setTickets copies into this list, so later changes to the caller's list do
     * not show here.
     */
    private List<Ticket> tickets = new ArrayList<>();
    private OnClickTicketListener clickListener = null;

    public class TicketItemHolder extends RecyclerView.ViewHolder {
        TextView titleView = null;
        TextView adView = null;
        TextView discountRateView = null;
        View containerView = null;

        public TicketItemHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_ticket_title);
            adView = (TextView) itemView.findViewById(R.id.tv_ticket_ad);
            discountRateView = (TextView) itemView.findViewById(R.id.tv_discount_rate);
            containerView = itemView.findViewById(R.id.container_ticket);
        }
    }

    public interface OnClickTicketListener {
        public void onTicketClick(Ticket ticket);
    }

    @Override
    public int getItemCount() {
        if (this.tickets == null) {
            return 0;
        }
        return this.tickets.size();
    }

    @Override
    public void onBindViewHolder(TicketItemHolder holder, int position) {
        if (position < 0 || position > this.tickets.size()) {
            return;
        }
        Ticket ticket = this.tickets.get(position);
        // Null entries are skipped, so the holder keeps whatever it showed before.
        if (ticket == null) {
            return;
        }
        holder.titleView.setText(ticket.title);
        holder.adView.setText(ticket.data.ad);
        // The rate is shown, e.g. "-15%", only when above zero. Otherwise the view is hidden, so a
        // recycled holder does not keep an old rate.
        if (ticket.ticketPriceDcRate > 0) {
            holder.discountRateView.setVisibility(View.VISIBLE);
            holder.discountRateView.setText("-" + String.valueOf(ticket.ticketPriceDcRate) + "%");
        } else {
            holder.discountRateView.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this position's ticket. With no listener set,
        // clicks do nothing.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onTicketClick(ticket);
                }
            }
        });
    }

    @Override
    public TicketItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_single_ticket, parent, false);
        return new TicketItemHolder(inflatedView);
    }

    /**
     * Replaces the contents. Null or empty input leaves the list empty and still refreshes.
     */
    public void setTickets(List<Ticket> tickets) {
        this.tickets.clear();

        if (tickets != null && tickets.size() > 0) {
            this.tickets.addAll(tickets);
        }
        this.notifyDataSetChanged();
    }

    public void setOnClickTicketListener(OnClickTicketListener listener) {
        this.clickListener = listener;
    }
}
