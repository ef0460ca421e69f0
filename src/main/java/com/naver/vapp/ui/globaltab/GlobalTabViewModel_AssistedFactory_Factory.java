package com.naver.vapp.ui.globaltab;

import dagger.internal.Factory;

/**
 * With no dependencies, create() returns one shared instance; get() still makes a new assisted
 * factory each time.
 */
public final class GlobalTabViewModel_AssistedFactory_Factory implements Factory<GlobalTabViewModel_AssistedFactory>
{
    public static GlobalTabViewModel_AssistedFactory_Factory create() {
        return GlobalTabViewModel_AssistedFactory_Factory.InstanceHolder.getInstance();
    }
    
    public static GlobalTabViewModel_AssistedFactory newInstance() {
        return new GlobalTabViewModel_AssistedFactory();
    }
    
    @Override
    public GlobalTabViewModel_AssistedFactory get() {
        return newInstance();
    }
    
    /**
     * Holder idiom: INSTANCE is built when the holder class is first used, and class loading keeps
     * that thread-safe.
     */
    public static final class InstanceHolder
    {
        private static final GlobalTabViewModel_AssistedFactory_Factory INSTANCE;
        
        static {
            INSTANCE = new GlobalTabViewModel_AssistedFactory_Factory();
        }

        private InstanceHolder() {
        }

        public static GlobalTabViewModel_AssistedFactory_Factory getInstance() {
            return INSTANCE;
        }
    }
}
