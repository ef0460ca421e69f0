package com.naver.support.zenrorex.factory;

import androidx.lifecycle.ViewModel;

import com.naver.support.zenrorex.UkeViewModel;

/**
 * Creates a new binder on every call, but all of them wrap the same ViewModel instance.
 */
public class UkeViewModelBinderFactory<VM extends ViewModel, Clazz> implements UkeViewModel.Factory {

    private VM viewModel;

    public UkeViewModelBinderFactory(VM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public UkeViewModel<Clazz> create() {
        // A new binder per holder, each pointing at the shared viewModel.
        return new UkeViewModelBinder<VM, Clazz>(viewModel);
    }
}
