package com.naver.vapp.auth;

import android.os.Message;

import com.nhn.android.neoid.NeoIdHandler;
import com.nhn.android.neoid.NeoIdSdkManager;

import java.lang.reflect.Field;

/**
 * Base for SDK callbacks; subclasses implement run, and the SDK's static handler field is cleared
 * after each message.
 */
public abstract class MemoryLeakFreeNeoIdHandler extends NeoIdHandler {
    // Drops the SDK's static reference to the last handler so it can be collected.
    private void clearSdkHandler() {
        try {
            Class sdkClass        = NeoIdSdkManager.class;
            Field handlerField    = sdkClass.getDeclaredField("mNeoIdHandler");
            handlerField.setAccessible(true);
            // The field is static, so the target object passed to set is ignored. Any reflection
            // failure is only logged and the handler stays referenced.
            handlerField.set(handlerField, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        clearSdkHandler();
    }
}
