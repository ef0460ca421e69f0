package com.naver.vapp.base.store

import com.naver.vapp.model.store.main.RentPurchasable

import io.reactivex.functions.Consumer

/**
 * Side-effect check used in doOnNext, so a thrown error becomes an onError event.
 */
class RentPurchasableVerifier : Consumer<RentPurchasable> {

    /**
     * 대여 응답 객체를 검사하고 처리합니다.
     * - 대여 구독 가능하면 다음 단계로 넘어갑니다.
     * - 대여 구독 불가능한 상태면 에러를 내보냅니다.
     * @throws RentError
     */
    override fun accept(purchasable: RentPurchasable) {
        if (!purchasable.purchasable) {
            // The error code is always 0 here.
            throw MarketError.RentError(0)
        }
    }

    companion object {
        val rentPurchasableVerifier = RentPurchasableVerifier()
    }
}
