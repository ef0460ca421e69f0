package com.naver.vapp.ui.error

/**
 *  Sticker 다운로드 Exception
 */
class StickerDownloadException(val type: DownloadExceptionType) : Exception()
