package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.util.StateLogCreator;

/**
 * It is only used to log the status of Adapter.
 */
public interface AdapterLogListener {
    /**
     * Receives each state change of an adapter.
     */
    void onChangedAdapterState(@NonNull StateLogCreator.StateLog stateLog);
}
