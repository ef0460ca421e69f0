package com.naver.vapp.ui.globaltab.more.store.stick;

/**
 * Helpers that run or choose a value while swallowing any Exception thrown on the way.
 */
public class NoIfTry {
    public interface Condition {boolean test();}
    public interface Value<T> {T get();}

    /**
     * An exception from either the condition or the runnable is dropped silently.
     */
    public static void runIfCondition(Condition condition, Runnable runnable) {
        try {
            if (!condition.test()) {
                return;
            }

            runnable.run();
        } catch (Exception ignore) {}
    }

    /**
     * Unlike runIfCondition, exceptions from the runnable propagate here.
     */
    public static void runIfTrue(boolean condition, Runnable runnable) {
        if (condition) {
            runnable.run();
        }
    }

    /**
     * emptyValue is returned only when the condition itself throws.
     */
    public static <T> T chooseIfCondition(Condition condition, T positive, T negative, T emptyValue) {
        try {
            return condition.test() ? positive : negative;
        } catch (Exception ignore) {
            return emptyValue;
        }
    }

    public static <T> T getOrDefault(Value<T> value, T defaultValue) {
        try {
            return value.get();
        } catch (Exception ignore) {
            return defaultValue;
        }
    }
}
