package com.peldatia.vfan.feature.board.write.shareoptions;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.feature.board.write.entity.shareoption.BaseShareOptionItem;
import com.naver.vapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 채널 선택하기
 */
class ChannelListAdapter extends RecyclerView.Adapter<BaseShareOptionViewHolder> {

    private ShareViewHolderListener listener;
    private List<BaseShareOptionItem> items = new ArrayList<>();

    ChannelListAdapter(ShareViewHolderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseShareOptionViewHolder holder, int position) {
        BaseShareOptionItem item = getItem(position);
        if (item == null) {
            return;
        }
        holder.bind(item);
    }

    public BaseShareOptionItem getItem(int position) {
        // Only the upper bound is checked; a negative position would throw from the list.
        if ((items != null && !items.isEmpty()) && items.size() - 1 >= position) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item type's ordinal is the view type, and onCreateViewHolder maps it back with
        // values(), so the enum order must stay stable.
        return getItem(position).getType().ordinal();
    }

    @NonNull
    @Override
    public BaseShareOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseShareOptionViewHolder holder;
        switch (BaseShareOptionItem.Type.values()[viewType]) {
            case RADIO_COUNTRY:
                holder = new RadioCountryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vfan_view_share_options_select_country_item, parent, false), listener);
                break;
            case CHECK_CHANNEL:
                holder = new CheckChannelViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vfan_view_share_options_select_channel_item, parent, false), listener);
                break;
            // Every type other than country and channel, including a title, gets the title layout.
            default:
                holder = new TitleViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.vfan_view_share_options_select_title_item, parent, false));
                break;

        }
        return holder;
    }

    public void setItems(List<BaseShareOptionItem> items) {
        // The list is kept by reference, not copied; null becomes an empty list so counts stay at
        // zero.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }
}
