package com.naver.zentemex.offline

import com.naver.zentemex.api.audioplatform.AudioCloudParams

/**
 * AudioSource 다운로드 파라미터를 기술하기 위한 클래스입니다.
 */
interface AudioSourceDownloadParams : AudioCloudParams, DownloadParams
