package com.naver.vapp.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so the list must stay String-only.
 */
@Parcelize
class StringListData(val list: List<String>) : Parcelable
