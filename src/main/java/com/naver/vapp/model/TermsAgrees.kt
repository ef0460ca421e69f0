package com.naver.vapp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * Both Parcelable and Serializable, so it can travel in a Bundle either way; list elements must
 * support the chosen path.
 */
@Parcelize
data class TermsAgrees(
  var termsAgrees: List<TermsAgree>
) : Parcelable, Serializable
