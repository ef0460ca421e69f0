package com.naver.vapp.model.store

import java.util.ArrayList
import java.util.Collections

/**
 * 인벤토리 정보<br></br>
 * 구매 완료한 전체 구매 아이템 정보들을 관리하는 클래스
 */
class IabInventory {
    /**
     * Only the add methods change this list; readers get a read-only view through purchases.
     */
    private val mPurchases: MutableList<IabPurchase> = ArrayList<IabPurchase>()

    /**
     * Each call wraps the live list, so the view shows later additions and cannot be used to
     * change them.
     */
    val purchases: List<IabPurchase>
        get() = Collections.unmodifiableList(mPurchases)

    fun addInventory(inventory: IabInventory) {
        // Appends entries without removing duplicates, so merging the same inventory twice lists
        // its purchases twice.
        mPurchases.addAll(inventory.purchases)
    }

    fun addPurchase(purchase: IabPurchase) {
        mPurchases.add(purchase)
    }

    fun addPurchases(purchases: List<IabPurchase>) {
        mPurchases.addAll(purchases)
    }

}
