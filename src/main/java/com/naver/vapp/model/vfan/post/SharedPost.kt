package com.naver.vapp.model.vfan.post

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A post shared into another post; only the presence of shared posts is read.
 */
@Parcelize
class SharedPost : Parcelable
