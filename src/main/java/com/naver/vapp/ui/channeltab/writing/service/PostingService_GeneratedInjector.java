package com.naver.vapp.ui.channeltab.writing.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point used to inject {@link PostingService}.
 */
@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = PostingService.class)
@GeneratedEntryPoint
public interface PostingService_GeneratedInjector {
    /**
     * Hilt calls this to inject PostingService's fields from the service component.
     */
    void injectPostingService(PostingService unsafePostingService);
}
