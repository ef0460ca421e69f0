package com.naver.vapp.ui.globaltab.more.purchased.membership;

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
 * Registers the fanship view model's factory in the retained-component map used to resolve view
 * models.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = PurchasesFanshipViewModel.class
)
public interface PurchasesFanshipViewModel_HiltModule {
  /**
   * The key is the view model's fully qualified class name and must change if the class is renamed
   * or moved.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.globaltab.more.purchased.membership.PurchasesFanshipViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      PurchasesFanshipViewModel_AssistedFactory factory);
}
