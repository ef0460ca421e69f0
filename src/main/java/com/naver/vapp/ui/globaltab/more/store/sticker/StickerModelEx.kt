package com.naver.vapp.ui.globaltab.more.store.sticker

import android.content.Context
import com.naver.vapp.base.util.ImageUtil
import com.naver.vapp.model.store.main.StickerModel
import com.naver.vapp.shared.api.conninfo.ConnInfoManager
import com.naver.vapp.shared.api.managers.ModelManager
import com.naver.vapp.ui.globaltab.more.store.sticker.model.StickerItem
import java.util.Locale

fun StickerModel.getUrl(context: Context): String {
  if (isLocalSticker) {
    return _orgUrl
  }
  return context.run {
    buildUrl(packCode, stickerId, animation, this)
  }
}

fun StickerItem.getUrl(context: Context): String {
  val packCode = stickerPack.packCode
  return context.run {
    buildUrl(packCode, position, stickerPack.animationYn, this)
  }
}

private fun buildUrl(packCode: String, stickerId: Int, animation: Boolean, context: Context): String {
  // A negative id or empty pack code yields an empty string rather than a malformed URL.
  if (stickerId < 0 || packCode.isEmpty()) {
    return ""
  }

  // Locale.US keeps the %d id in ASCII digits whatever the device locale, e.g. pack "abc", id 3
  // gives base + "/abc/3.png".
  var webPBaseUrl = String.format(
    Locale.US,
    ConnInfoManager.getInstance().getPhotoInfraBaseUrl() + "/%1\$s/%2\$d.png",
    packCode,
    stickerId
  )

  // Animated stickers keep the raw URL; only static ones go through the comment-sticker image
  // transform.
  if (!animation) {
    webPBaseUrl = ImageUtil.buildImageUrl(context, webPBaseUrl, ImageUtil.ImageType.COMMENT_STICKER)
  }

  var uri = webPBaseUrl
  val staticModel = ModelManager.INSTANCE.getInitModel()

  // Append the pack version when one is known
  if (staticModel != null && staticModel.getStickerPackVersion(packCode) > -1) {
    // The version goes in a fragment, so the request path stays the same while the URL string
    // changes per version.
    uri = "$webPBaseUrl#version=${staticModel.getStickerPackVersion(packCode)}"
  }

  return uri
}
