package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

/**
 * Notified when an adapter's common status changes.
 */
public interface AdapterListener {

    void onChangedStatus(@NonNull GfpAdAdapter adapter, @NonNull com.naver.gfpsdk.util.StateLogCreator.StateLog statusLog);
}
