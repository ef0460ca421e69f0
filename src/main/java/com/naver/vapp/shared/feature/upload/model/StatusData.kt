package com.naver.vapp.shared.feature.upload.model

/**
 * type and policy have no defaults, so every construction must pass them, even as null.
 */
data class StatusData(var videoId: String = "",
                      var serviceId: String = "",
                      var type: String?,
                      var policy: String?,
                      var path: String = "",
                      var timeMark: Long = 0L)
