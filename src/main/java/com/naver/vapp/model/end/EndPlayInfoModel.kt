package com.naver.vapp.model.end

/**
 * Marker type with no members shown.
 */
interface EndPlayInfoModel
