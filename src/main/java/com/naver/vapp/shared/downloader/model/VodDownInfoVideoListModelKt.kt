@file:JvmName("VodDownInfoVideoListModelKt")

package com.naver.vapp.shared.downloader.model

import java.util.Locale

/**
 * 인증 키를 검색 하는 함수
 *
 * @return 인증용 key
 */
val VodDownInfoVideoListModel.authUrl: String?
    get() {
        if (download != null) {
            download!!.apply {
                // Null when download is absent or holds no "auth" key.
                return this.getAuthUrl()
            }
        }
        return null
    }

/**
 * checksum용 md5 key를 검색 하는 함수
 *
 * @return checksum용 md5 key
 */
val VodDownInfoVideoListModel.checkSum: String?
    get() {
        if (download != null) {
            download!!.apply {
                return this.getCheckSum()
            }
        }
        return null
    }

/**
 * 다운로드 용량
 *
 * @return 다운로드 용량
 */
val VodDownInfoVideoListModel.downloadSize: Long
    get() = if(download != null) {
                // A size that is present but not numeric throws NumberFormatException here. Only a
                // missing download or size yields 0.
                if(download!!.size != null) {
                    download!!.size!!.toLong()
                } else {
                    0
                }
            } else {
                0
            }

/**
 * 해상도
 *
 * @return 해상도 높이 값
 */
fun VodDownInfoVideoListModel.getResolutionHeight(): Int {
    // It stays 0 when encodingOption or its name is missing, or when the digits before "P" do not
    // parse.
    var height: Int = 0
    try {
        if (encodingOption != null) {
            encodingOption.apply {
                if (encodingOption.name != null && encodingOption.name!!.length > 0) {
                    var index: Int = encodingOption.name!!.length
                    // The check is case-insensitive, so "720p" and "720P" both give 720. With no
                    // P, the whole name must be an integer.
                    if (encodingOption.name!!.uppercase(Locale.ROOT).contains("P")) {
                        index = encodingOption.name!!.uppercase(Locale.ROOT).indexOf("P")
                    }
                    // Parsing failures are swallowed below. For example, a name starting with "P"
                    // gives an empty prefix and a result of 0.
                    height = encodingOption.name!!.substring(0, index).toInt()
                }
            }
        }
    } catch (nfe: NumberFormatException) {
        //ignore
    }
    return height
}


/**
 * 다운로드 소스
 *
 * @return 다운로드 소스
 */
val VodDownInfoVideoListModel.source: String?
    get() = if(download != null) {
                download!!.source
            } else {
                null
            }

/**
 * 비트레이트
 *
 * @return 비트레이트
 */
val VodDownInfoVideoListModel.streamValue: Int
    get() {
        var rate: Double = 0.0
        if (bitrate != null) {
            bitrate.apply {
                // The video bitrate is truncated toward zero, so 999.9 becomes 999.
                rate = bitrate.video
            }
        }
        return rate.toInt()
    }

/**
 * 인코딩 옵션 이름으로 타입 이름을 만드는 함수
 * 해상도 높이가 360이고 비트레이트가 1000을 넘으면 "+"를 붙인다.
 *
 * @return 타입 이름
 */
fun VodDownInfoVideoListModel.getTypeName(): String? {
    var label: String? = null
    if (encodingOption != null) {
        encodingOption.apply {
            if(encodingOption.name != null) {
                label = encodingOption.name
            }
            // A 360-high rendition above 1000 gives "360P+". When the name is null, label stays
            // null and the result becomes the string "null+".
            if(this@getTypeName.getResolutionHeight() == 360 && streamValue > 1000) {
                label += "+"
            }
        }
    }
    return label
}

/**
 * 비디오 비트레이트 (없으면 0)
 */
fun VodDownInfoVideoListModel.getVideoBitrate(): Double = bitrate?.video ?: 0.0

/**
 * 해상도 이름 (예: "720P"), 인코딩 옵션의 이름
 */
val VodDownInfoVideoListModel.typeName: String?
    @JvmName("getEncodingTypeName") get() = encodingOption?.name
