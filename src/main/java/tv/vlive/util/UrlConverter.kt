package tv.vlive.util

import com.naver.vapp.shared.V

object UrlConverter {
    fun convertUrl(url: String): String {
        // Throws IllegalStateException unless V.Config.isStage() holds.
        if (!V.Config.isStage()) {
            throw IllegalStateException("Only for stage api")
        }
        if (url.contains("/globalV2/cbox/v2_neo")) {
            return url.replace("stage-api.service.example", "kr.apis.partner.example")
        } else if (url.contains("/globalV2/cbox")) {
            return url.replace("stage-api.service.example", "kr.apis.partner.example")
        } else if (url.contains("http://stage-api.service.example/ping")) {
            return "http://kr.apis.partner.example/ping"
        } else {
            // Other URLs keep their host and only collapse "/globalV2/globalV/" to "/".
            return url.replace("/globalV2/globalV/", "/")
        }
    }
}
