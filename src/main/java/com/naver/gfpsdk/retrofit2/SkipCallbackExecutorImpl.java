package com.naver.gfpsdk.retrofit2;

import java.lang.annotation.Annotation;

/**
 * Annotation interfaces cannot be created with new, so this instance lets the marker be added to
 * an annotation array at runtime.
 */
public final class SkipCallbackExecutorImpl implements SkipCallbackExecutor {
    private static final SkipCallbackExecutor INSTANCE = new SkipCallbackExecutorImpl();

    /**
     * Returns the same array if the marker is already there. Otherwise it returns a copy one
     * longer with the marker first, so two annotations become three.
     */
    public static Annotation[] ensurePresent(Annotation[] annotations) {
        if (Utils.isAnnotationPresent(annotations, SkipCallbackExecutor.class)) {
            return annotations;
        }
        Annotation[] newAnnotations = new Annotation[annotations.length + 1];
        newAnnotations[0] = INSTANCE;
        System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
        return newAnnotations;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return SkipCallbackExecutor.class;
    }

    /**
     * Matches any SkipCallbackExecutor, including one read by reflection. hashCode is 0 because
     * the annotation has no members.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SkipCallbackExecutor;
    }

    @Override
    public String toString() {
        return "@" + SkipCallbackExecutor.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
