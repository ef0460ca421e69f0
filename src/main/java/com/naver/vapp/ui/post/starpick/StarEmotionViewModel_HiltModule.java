package com.naver.vapp.ui.post.starpick;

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
    topLevelClass = StarEmotionViewModel.class
)
public interface StarEmotionViewModel_HiltModule {
  /**
   * The string key must equal the ViewModel's fully qualified class name, since the Hilt ViewModel
   * factory looks factories up by that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.post.starpick.StarEmotionViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bind(
      StarEmotionViewModel_AssistedFactory factory);
}
