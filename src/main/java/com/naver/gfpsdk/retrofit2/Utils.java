package com.naver.gfpsdk.retrofit2;

import java.lang.annotation.Annotation;

/** Annotation helpers of the SDK's retrofit copy. */
final class Utils {
    private Utils() {
    }

    /** True when one of the annotations is of the given type. */
    static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> cls) {
        for (Annotation annotation : annotations) {
            if (cls.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }
}
