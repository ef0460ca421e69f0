package com.naver.vapp.ui.globaltab.more.store

import com.naver.vapp.model.store.main.CelebStoreList
import com.naver.vapp.model.store.main.StoreHome

/**
 * Either part may be null, for example before its data has loaded.
 */
data class StoreData(var home: StoreHome?, var list: List<CelebStoreList>? )
