package com.peldatia.vfan.feature.board.write.shareoptions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.peldatia.vfan.feature.board.write.entity.shareoption.BaseShareOptionItem;

/**
 * Common base so one adapter can bind title, country and channel rows through bind.
 */
abstract class BaseShareOptionViewHolder extends RecyclerView.ViewHolder {

    BaseShareOptionViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Each subclass ignores items of other types.
     */
    abstract public void bind(BaseShareOptionItem item);
}
