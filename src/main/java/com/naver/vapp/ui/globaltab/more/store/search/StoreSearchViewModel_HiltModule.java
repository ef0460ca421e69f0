package com.naver.vapp.ui.globaltab.more.store.search;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Binds the assisted factory into a map keyed by the ViewModel's fully qualified class name, in
 * the activity-retained component.
 */
@Module
@InstallIn({ActivityRetainedComponent.class})
@OriginatingElement(
    topLevelClass = StoreSearchViewModel.class
)
public interface StoreSearchViewModel_HiltModule {
  // The string key must match StoreSearchViewModel's class name exactly; renaming or moving the
  // class without updating it breaks the lookup.
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.store.search.StoreSearchViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(StoreSearchViewModel_AssistedFactory factory);
}
