package com.naver.vapp.shared.downloader.model

/**
 * 인증 키를 검색 하는 함수
 *
 * @return 인증용 key
 */
fun VodDownInfoVideoListDownloadModel.getAuthUrl(): String? {
    // A null or empty key list gives null. The first entry named exactly "auth" wins, and the
    // match is case-sensitive.
    keys?.apply {
        if(this.isEmpty()) {
            //do nothing!
        } else {
            for(key: VodDownInfoKeyModel in this) {
                if("auth".equals(key.name)) {
                    return key.value
                }
            }
        }
    }
    return null
}

/**
 * checksum용 md5 key를 검색 하는 함수
 *
 * @return checksum용 md5 key
 */
fun VodDownInfoVideoListDownloadModel.getCheckSum(): String? {
    keys?.apply {
        if(this.isEmpty()) {
            //do nothing!
        } else {
            for(key: VodDownInfoKeyModel in this) {
                // The match is exact and case-sensitive, so a key named "md5" is not found.
                if("MD5".equals(key.name)) {
                    return key.value
                }
            }
        }
    }
    return null
}
