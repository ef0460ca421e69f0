package com.naver.vapp.ui.globaltab.more.mymoment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent; the component returned by generatedComponent is cast to this
 * type in order to inject.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MyMomentFragment.class)
@GeneratedEntryPoint
public interface MyMomentFragment_GeneratedInjector {
    void injectMyMomentFragment(MyMomentFragment myMomentFragment);
}
