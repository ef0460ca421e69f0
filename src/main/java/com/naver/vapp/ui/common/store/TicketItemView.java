package com.naver.vapp.ui.common.store;

import android.content.Context;

/**
 * A ticket's product row; drawn as a ProductItemView.
 */
public class TicketItemView extends ProductItemView {

    public TicketItemView(Context context) {
        super(context);
    }
}
