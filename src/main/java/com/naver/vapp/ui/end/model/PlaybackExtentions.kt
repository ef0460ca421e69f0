package com.naver.vapp.ui.end.model

import android.net.Uri
import com.naver.zentemex.MediaSprite
import com.naver.zentemex.MediaText
import com.naver.vapp.model.end.PlayInfoSpriteModel
import com.naver.vapp.model.play.CaptionModel
import com.naver.vapp.model.play.getDownloadedCaptionPath

/**
 * Caption path is used both as the text's path and, parsed, as its Uri; one MediaText per caption,
 * in order.
 */
fun toMediaTexts(captions: List<CaptionModel>): List<MediaText> {
    val mediaTexts = mutableListOf<MediaText>()
    captions.forEach {
        mediaTexts.add(
            MediaText(
                it.getDownloadedCaptionPath(),
                Uri.parse(it.getDownloadedCaptionPath()),
                it.language,
                it.country,
                it.locale,
                it.getDisplayLabel(),
                it.type?.name,
                it.fanName,
                it.subLabel
            )
        )
    }
    return mediaTexts
}

/**
 * Only the first sprite source is kept.
 */
fun toPlayInfoSpriteModel(mediaSprite: MediaSprite): PlayInfoSpriteModel {
    val sources =
        mediaSprite.uri[0].toString().normalizeSpriteUri()
    val thumbnailWidth = mediaSprite.thumbnailWidth
    val thumbnailHeight = mediaSprite.thumbnailHeight
    val totalPage = mediaSprite.thumbnailCount
    val rowCount = mediaSprite.rowCount
    val columnCount = mediaSprite.columnCount
    val interval = mediaSprite.interval

    return PlayInfoSpriteModel(
        totalPage = totalPage,
        rowCount = rowCount,
        columnCount = columnCount,
        interval = interval,
        thumbnailWidth = thumbnailWidth,
        thumbnailHeight = thumbnailHeight,
        source = sources
    )
}

/**
 * toMediaTexts for the captions of a downloaded video (model.v.play.CaptionModel): one MediaText
 * per caption, in order.
 */
fun List<com.naver.vapp.model.v.play.CaptionModel>.captionsToMediaTexts(): List<MediaText> {
    val mediaTexts = mutableListOf<MediaText>()
    forEach {
        val path = it.downloadedCaptionPath ?: ""
        mediaTexts.add(
            MediaText(
                path,
                Uri.parse(path),
                it.language,
                it.country,
                it.locale,
                it.displayLabel,
                it.type?.name,
                it.fanName,
                it.subLabel
            )
        )
    }
    return mediaTexts
}

/**
 * toMediaSprite for this package's sprite model: the single stored source as a one-element array.
 */
fun com.naver.vapp.ui.end.model.PlayInfoSpriteModel.convertPlayToMediaSpriteModel(): MediaSprite =
    MediaSprite(
        arrayOf(Uri.parse(source)),
        thumbnailWidth,
        thumbnailHeight,
        totalPage,
        rowCount,
        columnCount,
        interval
    )

/**
 * The same fields as toPlayInfoSpriteModel, into this package's sprite model.
 */
fun convertMediaToPlayInfoSpriteModel(mediaSprite: MediaSprite): com.naver.vapp.ui.end.model.PlayInfoSpriteModel =
    com.naver.vapp.ui.end.model.PlayInfoSpriteModel().apply {
        totalPage = mediaSprite.thumbnailCount
        rowCount = mediaSprite.rowCount
        columnCount = mediaSprite.columnCount
        interval = mediaSprite.interval
        thumbnailWidth = mediaSprite.thumbnailWidth
        thumbnailHeight = mediaSprite.thumbnailHeight
        source = mediaSprite.uri[0].toString().normalizeSpriteUri()
    }

/**
 * 첫 '_' 까지의 앞부분과 마지막 '.' 이후 부분을 '#' 로 이어 붙인다.
 * 앞부분이 file:// 로 시작하면 그대로 반환한다.
 */
private fun String.normalizeSpriteUri(): String {
    val prevPart = indexOf("_")
    val extensionIndex = lastIndexOf(".")

    // For "a_b_1.jpg" this gives "a_#.jpg": text up to and including the first '_', then '#', then
    // everything from the last '.'. Without either character the string is returned unchanged.
    return if (prevPart >= 0 && length > prevPart && extensionIndex >= 0 && length > extensionIndex) {
        val prev = substring(0, prevPart + 1)
        val extension = substring(extensionIndex)
        if (prev.startsWith("file://")) {
            this
        } else {
            "$prev#$extension"
        }
    } else {
        this
    }
}

/**
 * Wraps the single stored source back into a one-element array, mirroring toPlayInfoSpriteModel.
 */
fun toMediaSprite(playInfoSpriteModel: PlayInfoSpriteModel): MediaSprite {
    val source = Uri.parse(playInfoSpriteModel.source)
    return MediaSprite(
        arrayOf(source),
        playInfoSpriteModel.thumbnailWidth,
        playInfoSpriteModel.thumbnailHeight,
        playInfoSpriteModel.totalPage,
        playInfoSpriteModel.rowCount,
        playInfoSpriteModel.columnCount,
        playInfoSpriteModel.interval
    )
}
