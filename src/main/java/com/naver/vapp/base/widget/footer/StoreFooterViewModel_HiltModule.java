package com.naver.vapp.base.widget.footer;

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
    topLevelClass = StoreFooterViewModel.class
)
public interface StoreFooterViewModel_HiltModule {
  /**
   * Registers the assisted factory in the view model map under the fully qualified class name; the
   * key must match that name for lookup to find it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.base.widget.footer.StoreFooterViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(StoreFooterViewModel_AssistedFactory factory);
}
