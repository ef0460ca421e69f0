package com.naver.vapp.ui.channeltab.celebstore

import com.naver.vapp.model.store.common.CelebStoreTab
import com.naver.vapp.model.store.common.StoreStick

/**
 * The type defaults to LIGHT_STICK, so callers pass only the stick.
 */
class CelebStoreLightStick(val stick: StoreStick, override val itemType: CelebStoreTab.Type = CelebStoreTab.Type.LIGHT_STICK):
    CelebStoreItem
