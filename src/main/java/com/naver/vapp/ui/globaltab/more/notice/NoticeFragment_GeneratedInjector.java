package com.naver.vapp.ui.globaltab.more.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects NoticeFragment fields.
 */
@OriginatingElement(topLevelClass = NoticeFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface NoticeFragment_GeneratedInjector {
    void injectNoticeFragment(NoticeFragment noticeFragment);
}
