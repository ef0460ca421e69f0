package com.naver.vapp.ui.globaltab.more.store

import com.naver.vapp.model.store.common.GlobalStoreItemType
import com.naver.vapp.model.store.main.CelebStoreList

/**
 * Callbacks raised by store list items; each method reports which kind of item was chosen, by its
 * own id type.
 */
interface OnStoreItemClickListener{
    /**
     * Either id may be null, so handlers must check both.
     */
    fun onProductSelected(productId : String?, packageProductId : String?)
    fun onPackSelected(packSeq : Int)
    fun onChannelSelected(channelCode : String)
    fun onBundleSelected(bundleSeq : Long)
    fun onStickerSelected(stickSeq : Int)
    fun onStoreClick()
    fun onGlobalItemClick(type: GlobalStoreItemType, isFake: Boolean)
    fun onStoreListChanged(storeList : List<CelebStoreList>)
}
