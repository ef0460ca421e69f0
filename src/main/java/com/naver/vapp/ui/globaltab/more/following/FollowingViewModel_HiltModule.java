package com.naver.vapp.ui.globaltab.more.following;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Registers the assisted factory in the view model map used by Hilt's default view model factory.
 */
@dagger.Module
@InstallIn({ActivityRetainedComponent.class})
@OriginatingElement(
   topLevelClass = FollowingViewModel.class
)
public interface FollowingViewModel_HiltModule {
   @Binds
   @IntoMap
   @StringKey("com.naver.vapp.ui.globaltab.more.following.FollowingViewModel")
   ViewModelAssistedFactory<? extends ViewModel> bind(FollowingViewModel_AssistedFactory factory);
}
