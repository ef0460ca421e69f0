package com.naver.vapp.ui.globaltab.more.purchased.model;

/**
 * count is 0 unless it is set through the constructor.
 */
public class ElasticEmpty {
    public int count = 0;

    public ElasticEmpty(final int count) {
        this.count = count;
    }

    public ElasticEmpty() {
    }
}
