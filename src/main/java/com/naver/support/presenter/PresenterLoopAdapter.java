package com.naver.support.presenter;

/**
 * Reports an almost endless item count and maps each position back onto the list with modulo, so
 * the list repeats in a loop.
 */
public class PresenterLoopAdapter extends PresenterAdapter {

    private PresenterLoopAdapter() {
        super(new Presenter[0]);
    }

    public PresenterLoopAdapter(Presenter presenter) {
        super(presenter);
    }

    public PresenterLoopAdapter(Presenter... presenters) {
        super(presenters);
    }

    @Override
    public void onBindViewHolder(PresenterAdapter.ViewHolderWrapper holder, int position) {
        // With an empty list the modulo divides by zero and throws, so items must exist before
        // binding.
        Object object = objects.get(position % objects.size());
        holder.presenter.onBindViewHolder(holder.viewHolder, object);
    }

    @Override
    public int getItemCount() {
        return objects.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        // This uses the cached types directly, so types invalidated by addPresenter are not
        // rebuilt here.
        return viewTypes.get(position % objects.size());
    }
}
