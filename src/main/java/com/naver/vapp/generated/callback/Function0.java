package com.naver.vapp.generated.callback;

/**
 * Adapts a no-argument Kotlin function to a shared listener, passing the fixed source id so one
 * listener can serve many bindings.
 */
public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public interface Listener {
        kotlin.Unit _internalCallbackInvoke(int param);
    }
    public final Listener listener;
    public final int sourceId;

    public Function0(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }
    @Override
    public kotlin.Unit invoke() {
        return listener._internalCallbackInvoke(sourceId);
    }
}
