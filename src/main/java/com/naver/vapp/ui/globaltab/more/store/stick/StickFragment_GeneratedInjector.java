package com.naver.vapp.ui.globaltab.more.store.stick;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = StickFragment.class
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface StickFragment_GeneratedInjector {
  /**
   * Called from Hilt_StickFragment.inject to fill StickFragment's injected fields.
   */
  void injectStickFragment(StickFragment stickFragment);
}
