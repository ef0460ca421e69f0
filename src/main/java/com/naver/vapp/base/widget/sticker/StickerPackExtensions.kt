package com.naver.vapp.base.widget.sticker

import com.naver.vapp.model.store.main.StickerPack
import com.naver.vapp.shared.api.conninfo.ConnInfoManager

/**
 * Builds the tab icon URL under the photo infra base, e.g. pack code "abc" gives
 * "<base>/abc/tab.png".
 */
fun StickerPack.getTabWebUrl(): String {
    val connInfo = ConnInfoManager.getInstance()
    return "${connInfo.photoInfraBaseUrl}/$packCode/tab.png"
}
