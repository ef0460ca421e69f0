package com.naver.vapp.ui.successive.essential.parent;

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
 * Installed in ActivityRetainedComponent, so the binding lives as long as view models that survive
 * configuration changes.
 */
@Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = EssentialParentViewModel.class
)
public interface EssentialParentViewModel_HiltModule {
  /**
   * The string key must equal the view model's fully qualified class name. The factory is looked
   * up by that name, so renaming or moving the class without updating the key leaves it unfound.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.successive.essential.parent.EssentialParentViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      EssentialParentViewModel_AssistedFactory factory);
}
