package com.naver.vapp.ui.channeltab.my.editprofile

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProfileEditFragmentArgs(
    val channelCode: String,
    val nickname: String?,
    val profileUrl: String?,
    val channelName: String,
    val isOfficial: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("channelCode", this.channelCode)
        result.putString("nickname", this.nickname)
        result.putString("profileUrl", this.profileUrl)
        result.putString("channelName", this.channelName)
        result.putBoolean("isOfficial", this.isOfficial)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditFragmentArgs {
            // The class loader is set before any reads so that bundle values can be unparcelled.
            bundle.classLoader = ProfileEditFragmentArgs::class.java.classLoader
            val channelCode: String
            if (bundle.containsKey("channelCode")) {
                val channelCodeValue = bundle.getString("channelCode")
                if (channelCodeValue == null) {
                    throw IllegalArgumentException("Argument \"channelCode\" is marked as non-null but was passed a null value.")
                }

                channelCode = channelCodeValue
            } else {
                throw IllegalArgumentException("Required argument \"channelCode\" is missing and does not have an android:defaultValue")
            }

            // nickname and profileUrl may be null, but their keys must still be present in the
            // bundle.
            val nickname: String?
            if (bundle.containsKey("nickname")) {
                nickname = bundle.getString("nickname")
            } else {
                throw IllegalArgumentException("Required argument \"nickname\" is missing and does not have an android:defaultValue")
            }

            val profileUrl: String?
            if (bundle.containsKey("profileUrl")) {
                profileUrl = bundle.getString("profileUrl")
            } else {
                throw IllegalArgumentException("Required argument \"profileUrl\" is missing and does not have an android:defaultValue")
            }

            // Keys are checked in declaration order, so the first missing one is the one reported.
            if (bundle.containsKey("channelName")) {
                val channelNameValue = bundle.getString("channelName")
                if (channelNameValue == null) {
                    throw IllegalArgumentException("Argument \"channelName\" is marked as non-null but was passed a null value.")
                }

                val channelName: String = channelNameValue
                return if (bundle.containsKey("isOfficial")) {
                    // A missing isOfficial key throws; getBoolean's default of false is never
                    // used.
                    val isOfficial = bundle.getBoolean("isOfficial")
                    ProfileEditFragmentArgs(channelCode, nickname, profileUrl, channelName, isOfficial)
                } else {
                    throw IllegalArgumentException("Required argument \"isOfficial\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"channelName\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
