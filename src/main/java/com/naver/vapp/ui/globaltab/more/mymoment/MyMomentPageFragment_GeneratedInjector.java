package com.naver.vapp.ui.globaltab.more.mymoment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in FragmentComponent; Hilt_MyMomentPageFragment casts its generated component to
 * this type in order to inject.
 */
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MyMomentPageFragment.class)
@GeneratedEntryPoint
public interface MyMomentPageFragment_GeneratedInjector {
    void injectMyMomentPageFragment(MyMomentPageFragment myMomentPageFragment);
}
