package com.naver.vapp.ui.home.search.tagend;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Adds the assisted factory to the ViewModel factory map, scoped to the retained activity
 * component.
 */
@InstallIn(ActivityRetainedComponent.class)
@OriginatingElement(
        topLevelClass = TagEndViewModel.class
)
@dagger.Module
public interface TagEndViewModel_HiltModule {
  /**
   * The map key must equal TagEndViewModel's fully qualified class name, or lookup fails.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.vapp.ui.home.search.tagend.TagEndViewModel")
  ViewModelAssistedFactory<? extends ViewModel> bindFactory(TagEndViewModel_AssistedFactory factory);
}
