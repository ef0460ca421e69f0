package com.naver.vapp.store;

import com.naver.vapp.model.ModelResult;
import com.naver.vapp.model.v2.StoreResponse;
import com.naver.vapp.model.v2.StoreResponseListener;
import com.naver.vapp.model.v2.store.UserCoin;

class CoinManager$1 implements StoreResponseListener<UserCoin> {
    final CoinManager manager;

    CoinManager$1(CoinManager coinManager) {
        this.manager = coinManager;
    }

    @Override
    public void onLoadModel(ModelResult modelResult, StoreResponse<UserCoin> storeResponse) {
        // Cleared before anything else, so the pending request is released on both success and
        // failure.
        this.manager.request = null;
        // Any non-null marker means success; failure is either an unsuccessful model result or an
        // error response.
        Object loaded = (!modelResult.isSuccess() || storeResponse.isError()) ? null : 1;
        if (loaded != null) {
            // Only the first result's total is used; an empty results list throws here.
            this.manager.amount = storeResponse.results.get(0).totalAmount;
            this.manager.stale = false;
        } else {
            this.manager.stale = true;
        }
        this.manager.notifyListeners(loaded != null);
    }
}
