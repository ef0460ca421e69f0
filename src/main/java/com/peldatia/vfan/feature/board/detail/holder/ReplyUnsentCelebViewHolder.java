package com.peldatia.vfan.feature.board.detail.holder;

import android.view.View;

/**
 * Unsent reply of a celeb (REPLY_UNSENT_CELEB), shown in celeb mode.
 */
public class ReplyUnsentCelebViewHolder extends ReplyUnsentViewHolder {
    public ReplyUnsentCelebViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected boolean isCelebMode() {
        return true;
    }
}
