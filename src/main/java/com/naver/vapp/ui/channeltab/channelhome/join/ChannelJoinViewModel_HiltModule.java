package com.naver.vapp.ui.channeltab.channelhome.join;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Installed in the activity-retained component, so the binding survives configuration changes
 * along with the ViewModels it creates.
 */
@dagger.Module
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
    topLevelClass = ChannelJoinViewModel.class
)
public interface ChannelJoinViewModel_HiltModule {
  /**
   * The map key must equal the ViewModel's fully qualified class name; the Hilt ViewModel factory
   * looks up assisted factories by that string, and renaming or moving the class without this key
   * breaks lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.channeltab.channelhome.join.ChannelJoinViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindAssistedFactory(
      ChannelJoinViewModel_AssistedFactory impl);
}
