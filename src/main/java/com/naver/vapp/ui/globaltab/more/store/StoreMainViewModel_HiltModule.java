package com.naver.vapp.ui.globaltab.more.store;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = StoreMainViewModel.class
)
public interface StoreMainViewModel_HiltModule {
    /**
     * Keyed by the view model's fully qualified class name; a rename without changing this key
     * would break the lookup.
     */
    @Binds
    @IntoMap
    @StringKey("com.naver.vapp.ui.globaltab.more.store.StoreMainViewModel")
    ViewModelAssistedFactory<? extends ViewModel> bind(StoreMainViewModel_AssistedFactory factory);
}
