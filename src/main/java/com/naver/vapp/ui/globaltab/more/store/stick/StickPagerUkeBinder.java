package com.naver.vapp.ui.globaltab.more.store.stick;

import androidx.annotation.Keep;

import com.naver.support.zenrorex.UkeViewModel;

/**
 * Binder for StickPager rows; both hooks only call through to the base.
 */
@Keep
public class StickPagerUkeBinder extends UkeViewModel<StickPager> {
    @Override public void onBind() {
        super.onBind();
    }

    @Override public void onCreate() {
        super.onCreate();
    }
}
