@file:JvmName("CaptionModelKt")

package com.naver.vapp.model.play

/**
 * 캡션(Caption)을 주어진 스트링 값으로 설정함.
 * @property CaptionModel 자막 Model
 * @param captionFilePath 자막 파일을 참조할 수 있는 파일 경로
 */
fun CaptionModel.setDownloadedCaptionPath(captionFilePath: String) {
    this.source = "file:/$captionFilePath"
}

/**
 * 저장되어 있는 캡션(Caption)의 파일 경로값을 읽음.
 * @property CaptionModel 자막 Model
 * @return 저장되어 있는 캡션(Caption)을 Prefix를 제외한 파일 경로값을 반환함.
 */
fun CaptionModel.getDownloadedCaptionPath(): String {
    // A source without the prefix is returned unchanged.
    return if (this.source.isNotEmpty() && this.source.startsWith("file:/")) {
        this.source.substring("file:/".length)
    } else this.source
}

/** 동일한 언어의 자막 여부를 확인함.
 * @property CaptionModel 자막 Model
 * @param target 자막 Model
 * @return 다른 [CaptionModel]이 동일한 언어의 자막인지 여부 */
fun CaptionModel.isSameLanguage(target: CaptionModel): Boolean {
    // Two empty locales never count as the same language.
    return locale.isNotEmpty() && locale == target.locale
}

/** 캡션 리스트의 타이틀과 부가정보 정보를 반환함.
 * @property CaptionModel 자막 Model
 * @return 캡션 리스트의 타이틀과 부가정보 정보
 * */
fun CaptionModel.getDisplayLabel(): String {
    return if (subLabel.isEmpty()) this.label else "$label ($subLabel)"
}
