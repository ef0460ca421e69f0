package com.naver.support.zenrorex;

import androidx.databinding.ViewDataBinding;

/**
 * Wraps a holder built by the binding presenter so that a view model travels with it. Binding,
 * event and model calls are forwarded to the wrapped holder.
 */
public class UkeViewModelHolder extends UkeHolder {
    public final UkeHolder holder;
    public final UkeViewModel viewModel;

    public UkeViewModelHolder(UkeHolder holder, UkeViewModel viewModel) {
        // Shares the wrapped holder's item view and event, so both objects refer to the same view.
        super(holder.itemView, holder.event);
        this.holder = holder;
        this.viewModel = viewModel;
    }

    @Override
    public ViewDataBinding getBinding() {
        return holder.getBinding();
    }

    @Override
    public <T extends ViewDataBinding> T as(Class<T> bindingClass) {
        return holder.as(bindingClass);
    }

    /**
     * Reads from the wrapped holder rather than from this object's own field.
     */
    @Override
    public UkeEvent getEvent() {
        return holder.getEvent();
    }

    @Override
    public Object getModel() {
        return holder.getModel();
    }

    @Override
    public void setModel(Object model) {
        holder.setModel(model);
    }
}
