package com.naver.support.presenteradapter;

import androidx.annotation.NonNull;

/**
 * Repeats the items endlessly by mapping every adapter position onto objects modulo their count.
 */
public class PresenterLoopAdapter extends PresenterAdapter {
    private PresenterLoopAdapter() {
        super(new Presenter[0]);
    }

    public PresenterLoopAdapter(@NonNull Presenter presenter) {
        super(presenter);
    }

    public PresenterLoopAdapter(@NonNull Presenter ... presenters) {
        super(presenters);
    }

    @Override
    public void onBindViewHolder(PresenterAdapter.ViewHolderWrapper wrapper, int position) {
        // With an empty objects list, the modulo divides by zero and throws ArithmeticException.
        Object object = objects.get(position % objects.size());
        wrapper.presenter.onBindViewHolder(wrapper.viewHolder, object);
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypes.get(position % objects.size());
    }

    @Override
    public int getItemCount() {
        // Reports the largest int count when there are items so scrolling appears unbounded.
        return objects.isEmpty() ? 0 : Integer.MAX_VALUE;
    }
}
