package com.naver.support.presenter.support;

import com.naver.support.presenteradapter.Filter;

public interface SimpleFilter {
    /**
     * Returned by the index searches when nothing matches.
     */
    int UNSET = -1;

    boolean accept(int index, int total, Object object);

    class Adapter implements SimpleFilter {
        private final Filter<?> filter;

        public Adapter(final Filter<?> filter) {
            this.filter = filter;
        }

        @Override
        public boolean accept(int index, int count, Object object) {
            return this.filter.isSupported(index, object);
        }
    }
}
