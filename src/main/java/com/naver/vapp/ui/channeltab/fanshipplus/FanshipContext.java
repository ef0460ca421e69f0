package com.naver.vapp.ui.channeltab.fanshipplus;

import android.content.Context;

import com.naver.vapp.model.MyFanship;
import com.naver.vapp.model.store.main.Fanship;
import com.naver.vapp.shared.rx.ObservableValue;

import java.util.WeakHashMap;

/**
 * Activtiy, Fragment 에서 컨텍스트 별로 유니크 하게 사용될 수 있는 데이터 유지
 */
public class FanshipContext {
    /**
     * Contexts are weak keys, so an entry can be dropped once its Activity or Fragment is garbage
     * collected even if release is never called.
     */
    private static final Cache cache = new Cache();

    /**
     * The same context always gets the same instance until it is released or collected, so screens
     * sharing a context share this state.
     */
    public static FanshipContext obtain(Context context) {
        return cache.getOrCreate(context);
    }

    public static void release(Context context) {
        cache.removeContext(context);
    }

    public final ObservableValue<MyFanship> myFanship = ObservableValue.createEmpty();
    public final ObservableValue<MyFanship.ProductPackage> productPackage = ObservableValue.createEmpty();
    /**
     * Starts as UNKNOWN rather than empty, so observers always get a package type.
     */
    public final ObservableValue<Fanship.ProductPackageType> productPackageType = ObservableValue.create(Fanship.ProductPackageType.UNKNOWN);

    public FanshipContext() {
    }

    public static class Cache {
        public final Object lock = new Object();
        public final WeakHashMap<Context, FanshipContext> contextMap = new WeakHashMap<>();

        private Cache() {
        }

        public void removeContext(Context context) {
            synchronized (lock) {
                contextMap.remove(context);
            }
        }

        /**
         * The lookup and insert happen under one lock, so two callers with the same context can
         * never end up with two instances.
         */
        public FanshipContext getOrCreate(Context context) {
            synchronized (lock) {
                FanshipContext pContext = contextMap.get(context);
                if (pContext == null) {
                    pContext = new FanshipContext();
                    contextMap.put(context, pContext);
                }
                return pContext;
            }
        }
    }
}
