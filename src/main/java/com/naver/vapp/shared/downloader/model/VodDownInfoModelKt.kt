@file:JvmName("VodDownInfoModelKt")

package com.naver.vapp.shared.downloader.model

/**
 * 지정된 탐색해상도에 있는 동영상 리스트의 모델을 반환
 *
 * @receiver VodDownInfoModel
 * @param targetDownloadResolution 찾으려는 해상도
 * @return {VodDownInfoVideoListModel?}
 */
fun VodDownInfoModel.getVideoDownInfoVideoListModelByType(targetDownloadResolution: String?): VodDownInfoVideoListModel? {
    // Null videos, a null list or a null resolution all give null; the first matching typeName in
    // list order wins.
    this.videos?.sortedVideoList?.let { videoList ->
        if (targetDownloadResolution != null) {
            // Matching is exact string equality on typeName, so case or spacing differences find
            // nothing.
            return videoList.firstOrNull { targetDownloadResolution == it.typeName }
        }
    }
    return null
}
