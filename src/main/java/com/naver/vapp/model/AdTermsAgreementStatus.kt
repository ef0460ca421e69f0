package com.naver.vapp.model

import com.naver.vapp.model.moshi.Fallback

/**
 * The Fallback annotation names NONE as the value to use in place of one this enum does not list.
 */
@Fallback("NONE")
enum class AdTermsAgreementStatus {
  AGREE,
  NOT_AGREE,
  NONE
}
