package com.naver.support.zenrorex;

/**
 * Conditions that pick a presenter by the model's type: each form accepts any instance of the
 * class (subclasses too), as the presenter Filter does.
 */
public final class UkeConditionFactory {

    private UkeConditionFactory() {
    }

    public static UkeCondition instanceOf(final Class<?> clazz) {
        return (model, position, size) -> clazz.isInstance(model);
    }

    public static UkeCondition ofType(Class<?> clazz) {
        return instanceOf(clazz);
    }

    public static UkeCondition of(Class<?> clazz) {
        return instanceOf(clazz);
    }

    public static UkeCondition forClass(Class<?> clazz) {
        return instanceOf(clazz);
    }

    public static UkeCondition ofClass(Class<?> clazz) {
        return forClass(clazz);
    }

    public static UkeCondition clz(Class<?> clazz) {
        return forClass(clazz);
    }
}
