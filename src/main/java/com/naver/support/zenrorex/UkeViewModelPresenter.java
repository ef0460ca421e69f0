package com.naver.support.zenrorex;

import android.content.Context;
import android.view.ViewGroup;

import com.naver.support.zenrorex.exception.FailedToCreateViewModel;

/**
 * Binding presenter whose holders must be UkeViewModelHolder. Each hook casts, so a holder of
 * another type throws ClassCastException.
 */
public class UkeViewModelPresenter extends UkeBindingPresenter {
    private UkeViewModel.Factory factory;

    public UkeViewModelPresenter(UkeCondition condition, int resId, UkeViewModel.Factory factory) {
        super(condition, resId);
        this.factory = factory;
    }

    @Override
    public void bind(UkeHolder holder, Object model) {
        UkeViewModelHolder viewModelHolder = (UkeViewModelHolder) holder;
        UkeViewModel viewModel = viewModelHolder.viewModel;
        // The model is set first, so the data binding and onBind both see the current item.
        viewModel.model(model);

        // The binding receives the view model, not the raw item.
        super.bind(holder, viewModel);
        viewModel.onBind();
    }

    @Override
    public UkeHolder createHolder(ViewGroup parent) {
        Context context = parent.getContext();
        // The factory is called once per holder, so each view holder gets its own view model
        // unless the factory returns a shared instance.
        UkeViewModel viewModel = factory.create();

        // A null result is turned into an explicit exception rather than failing later on init.
        if (viewModel == null) {
            throw new FailedToCreateViewModel();
        }

        // Initialized before onCreate, so onCreate can use context, event and pipe.
        viewModel.init(context, getEvent(), getPipe());
        UkeHolder holder = super.createHolder(parent);
        UkeViewModelHolder viewModelHolder = new UkeViewModelHolder(holder, viewModel);
        // onCreate runs after the wrapping holder exists but before any bind.
        viewModel.onCreate();

        return viewModelHolder;
    }

    @Override
    public void unbind(UkeHolder holder) {
        UkeViewModelHolder viewModelHolder = (UkeViewModelHolder) holder;
        viewModelHolder.viewModel.onUnbind();
    }

    @Override
    public void attach(UkeHolder holder) {
        UkeViewModelHolder viewModelHolder = (UkeViewModelHolder) holder;
        viewModelHolder.viewModel.onAttach();
    }

    @Override
    public void detach(UkeHolder holder) {
        UkeViewModelHolder viewModelHolder = (UkeViewModelHolder) holder;
        viewModelHolder.viewModel.onDetach();
    }
}
