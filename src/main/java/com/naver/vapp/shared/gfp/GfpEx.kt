package com.naver.vapp.shared.gfp

import com.naver.gfpsdk.AdParam
import com.naver.vapp.model.gfp.GfpAdParam

/**
 * Adds the video's targeting values as user params of the ad request.
 */
fun GfpAdParam.applyTo(builder: AdParam.Builder) {
    builder.addUserParam("pt", pt)
    builder.addUserParam("ot", ot)
    builder.addUserParam("v_theme", v_theme)
    builder.addUserParam("v_media", v_media)
    builder.addUserParam("calp", calp)
    builder.addUserParam("cc", cc)
}
