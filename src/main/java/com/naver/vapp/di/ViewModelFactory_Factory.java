package com.naver.vapp.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds a ViewModelFactory from the map of ViewModel creators. The map is resolved on each get(),
 * and each entry stays a Provider, so a ViewModel is only created when it is looked up.
 */
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelFactory get() {
    return proxyProvideViewModelFactory(creatorsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelFactory_Factory(creatorsProvider);
  }

  public static ViewModelFactory proxyProvideViewModelFactory(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    // There is no null check, unlike the module-backed factories, because a constructor result can
    // never be null.
    return new ViewModelFactory(creators);
  }
}
