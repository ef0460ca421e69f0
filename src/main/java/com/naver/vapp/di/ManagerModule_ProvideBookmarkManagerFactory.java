package com.naver.vapp.di;

import android.content.Context;

import com.naver.vapp.ui.globaltab.more.bookmark.BookmarkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BookmarkManager, created by ManagerModule from a Context.
 */
public final class ManagerModule_ProvideBookmarkManagerFactory implements Factory<BookmarkManager> {
    private final ManagerModule module;
    private final Provider<Context> contextProvider;

    public ManagerModule_ProvideBookmarkManagerFactory(ManagerModule module,
                                                       Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public BookmarkManager get() {
        // Each get passes a newly provided Context; this factory keeps no instance.
        return provideBookmarkManager(module, contextProvider.get());
    }

    public static ManagerModule_ProvideBookmarkManagerFactory create(ManagerModule module, Provider<Context> contextProvider) {
        return new ManagerModule_ProvideBookmarkManagerFactory(module, contextProvider);
    }

    public static BookmarkManager provideBookmarkManager(ManagerModule instance, Context context) {
        // A null from the module is rejected here with a NullPointerException carrying this
        // message.
        return Preconditions.checkNotNull(instance.provideBookmarkManager(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
