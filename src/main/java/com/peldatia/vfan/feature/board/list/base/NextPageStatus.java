package com.peldatia.vfan.feature.board.list.base;

public enum NextPageStatus {
    /**
     * Footer and load-more state for the next page. Only LOADING triggers a load.
     */
    LOADING, FAIL, END, NONE
}
