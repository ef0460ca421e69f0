package com.naver.vapp.ui.globaltab.more.bookmark;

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
   topLevelClass = BookmarkViewModel.class
)
public interface BookmarkViewModel_HiltModule {
   @Binds
   @IntoMap
   @StringKey("com.naver.vapp.ui.globaltab.more.bookmark.BookmarkViewModel")
   ViewModelAssistedFactory<? extends ViewModel> bind(BookmarkViewModel_AssistedFactory factory);
}
