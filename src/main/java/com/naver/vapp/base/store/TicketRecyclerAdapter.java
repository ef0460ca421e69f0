package com.naver.vapp.base.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.vapp.R;
import com.naver.vapp.model.store.TicketV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticket 상품 목록을 나타내기 위한 어댑터
 */
public class TicketRecyclerAdapter extends RecyclerView.Adapter<TicketRecyclerAdapter.TicketItemHolder> {

    private List<TicketV2> tickets = new ArrayList<>();

    public interface OnClickTicketListener {
        public void onTicketClick(TicketV2 ticket);
    }

    public class TicketItemHolder extends RecyclerView.ViewHolder {
        public TextView titleView = null;
        public TextView descriptionView = null;
        public TextView discountView = null;
        public View clickView = null;

        public TicketItemHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.O30);
            descriptionView = (TextView)itemView.findViewById(R.id.N30);
            discountView = (TextView)itemView.findViewById(R.id.c10);
            clickView = itemView.findViewById(R.id.re);
        }
    }

    private OnClickTicketListener listener = null;

    public TicketRecyclerAdapter() {
    }

    public void setListener(OnClickTicketListener l) {
        listener = l;
    }

    /**
     * Tickets are copied into this adapter's own list. Null or empty input clears the list.
     */
    public void setTickets(List<TicketV2> tickets) {
        this.tickets.clear();
        if (tickets != null && tickets.size() > 0) {
            this.tickets.addAll(tickets);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (tickets == null) return 0;
        return tickets.size();
    }

    @Override
    public void onBindViewHolder(TicketItemHolder holder, int position) {
        // Entries that are null are left unbound.
        if (position < 0 || position > tickets.size()) return;

        final TicketV2 ticket = tickets.get(position);
        if (ticket == null) return;

        holder.titleView.setText(ticket.getTitle());
        // Assumes every bound ticket has non-null data.
        holder.descriptionView.setText(ticket.getData().ad);

        // The badge only shows for a positive rate, e.g. 15 is shown as "-15%". Otherwise it is
        // removed from layout.
        if (ticket.getTicketPriceDcRate() > 0) {
            holder.discountView.setVisibility(View.VISIBLE);
            holder.discountView.setText("-" + ticket.getTicketPriceDcRate() + "%");
        } else {
            holder.discountView.setVisibility(View.GONE);
        }

        // The listener is re-set on each bind so a recycled view reports the ticket now at its
        // position.
        holder.clickView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTicketClick(ticket);
                        }
                    }
                });
    }

    @Override
    public TicketItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater li = LayoutInflater.from(context);
        final View v = li.inflate(R.layout.U9, parent, false);
        return new TicketItemHolder(v);
    }
}
