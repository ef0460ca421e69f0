// Stand-in for the Java 8 desugaring runtime's ThrowableExtension (not served): hands the call to Throwable itself.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
