// Stand-in for the Groupie list library (com.xwray.groupie): the view holder of one row,
// remembering the item bound to it.
package com.xwray.groupie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    Item item;

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public View getRoot() {
        return itemView;
    }

    public Item getItem() {
        return item;
    }
}
