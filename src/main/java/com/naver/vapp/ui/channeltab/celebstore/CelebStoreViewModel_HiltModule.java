package com.naver.vapp.ui.channeltab.celebstore;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds the CelebStoreViewModel factory to the multibound map that Hilt's ViewModel factory looks
 * up by name.
 */
@OriginatingElement(
    topLevelClass = CelebStoreViewModel.class
)
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
public interface CelebStoreViewModel_HiltModule {
  /**
   * The key must equal the ViewModel's fully qualified class name, or the lookup fails after a
   * rename or package move.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.celebstore.CelebStoreViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(CelebStoreViewModel_AssistedFactory factory);
}
