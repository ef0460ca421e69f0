package com.naver.support.zenrorex.factory;

import com.naver.support.zenrorex.UkeViewModel;

/**
 * Adapts an existing object as a UkeViewModel. The held object is exposed through getViewModel
 * while the item model stays in the base class.
 */
public class UkeViewModelBinder<VM, Clazz> extends UkeViewModel<Clazz> {
    private VM viewModel;

    public UkeViewModelBinder(VM viewModel) {
        this.viewModel = viewModel;
    }

    public VM getViewModel() {
        return viewModel;
    }
}
