package tv.vlive.ui.home.account;

import android.content.Context;

import com.naver.support.util.ObservableValue;
import com.naver.vapp.model.v.Fanship;

import java.util.WeakHashMap;

import tv.vlive.model.MyFanship;

/**
 * Per-Context store for fanship state, exposed as observable values. Every caller that uses the
 * same Context shares one instance.
 */
public class FanshipContext {
    public final ObservableValue<MyFanship> myFanship;
    public final ObservableValue<MyFanship.ProductPackage> productPackage;
    public final ObservableValue<Fanship.ProductPackageType> productPackageType;

    private static final Cache cache = new Cache();

    public FanshipContext() {
        this.myFanship = ObservableValue.newEmpty();
        this.productPackage = ObservableValue.newEmpty();
        // The type starts as UNKNOWN rather than empty, so readers always get a value.
        this.productPackageType = ObservableValue.of(Fanship.ProductPackageType.UNKNOWN);
    }

    public static FanshipContext get(Context context) {
        return cache.getOrCreate(context);
    }

    public static void remove(Context context) {
        cache.remove(context);
    }

    /**
     * The map has weak keys, so an entry is dropped once its Context is garbage-collected.
     * Explicit remove frees it sooner.
     */
    private static class Cache {
        final Object lock;
        final WeakHashMap<Context, FanshipContext> contexts;

        Cache() {
            lock = new Object();
            contexts = new WeakHashMap<>();
        }

        void remove(Context context) {
            synchronized (lock) {
                contexts.remove(context);
            }
        }

        FanshipContext getOrCreate(Context context) {
            // The lookup and insert run under one lock, so concurrent callers get the same
            // instance.
            synchronized (lock) {
                FanshipContext fanshipContext = contexts.get(context);
                if (fanshipContext == null) {
                    fanshipContext = new FanshipContext();
                    contexts.put(context, fanshipContext);
                }
                return fanshipContext;
            }
        }
    }
}
