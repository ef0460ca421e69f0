package com.naver.gfpsdk.util;

import java.util.LinkedList;

/**
 * A queue that keeps at most maxSize elements: adding to a full queue drops the oldest.
 */
public class LimitedSizeQueue<E> extends LinkedList<E> {
    private final int maxSize;

    public LimitedSizeQueue(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public synchronized boolean add(E element) {
        boolean added = super.add(element);
        while (size() > maxSize) {
            super.removeFirst();
        }
        return added;
    }
}
