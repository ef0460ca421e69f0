package com.naver.vapp.ui.globaltab.more.purchased.model;

import androidx.annotation.StringRes;

public class PurchaseCategory {
    public int title ;
    public int position;
    public boolean selected;
    public int itemCount;
    public int startPadding;
    public int endPadding;


    /**
     * Only the title is set here; position, selected and itemCount start at 0 or false until the
     * caller assigns them.
     */
    public PurchaseCategory( @StringRes int title ) {
        this.title = title;
    }

    /**
     * A header with the start and end padding of its row.
     */
    public PurchaseCategory( @StringRes int title, int startPadding, int endPadding ) {
        this( title );
        this.startPadding = startPadding;
        this.endPadding = endPadding;
    }

}
