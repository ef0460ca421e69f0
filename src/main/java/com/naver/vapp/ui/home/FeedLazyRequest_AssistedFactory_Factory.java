package com.naver.vapp.ui.home;

import dagger.internal.Factory;

/**
 * Stateless factory; one shared instance is enough, held lazily in InstanceHolder.
 */
public final class FeedLazyRequest_AssistedFactory_Factory implements Factory<FeedLazyRequest_AssistedFactory> {

    /**
     * Always returns the same instance, never a new one.
     */
    public static FeedLazyRequest_AssistedFactory_Factory create() {
        return InstanceHolder.instance();
    }

    public static FeedLazyRequest_AssistedFactory newInstance() {
        return new FeedLazyRequest_AssistedFactory();
    }

    @Override
    public FeedLazyRequest_AssistedFactory get() {
        return newInstance();
    }

    /**
     * The nested holder class defers creating INSTANCE until instance is first called.
     */
    public static final class InstanceHolder {
        private static final FeedLazyRequest_AssistedFactory_Factory INSTANCE = new FeedLazyRequest_AssistedFactory_Factory();

        private InstanceHolder() {
        }

        public static FeedLazyRequest_AssistedFactory_Factory instance() {
            return INSTANCE;
        }
    }
}
