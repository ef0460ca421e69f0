package com.naver.vapp.ui.channeltab.channelhome.join

import android.os.Bundle
import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections
import com.naver.vapp.R

class ChannelJoinFragmentDirections private constructor() {
    companion object {
        fun toProfileImageCropFragment(imageUri: String): NavDirections =
                ActionChannelJoinFragmentToProfileImageCropFragment(imageUri)

        /**
         * Both exits delegate to the global actions of the main graph, so this screen adds no
         * arguments to them.
         */
        fun actionToMain(): NavDirections = NavMainDirections.actionToLogin()

        fun actionToMainAlt(): NavDirections = NavMainDirections.actionToHome()
    }

    data class ActionChannelJoinFragmentToProfileImageCropFragment(
            val imageUri: String
    ) : NavDirections {
        /**
         * The action id and the "imageUri" key must match the navigation graph entry for the crop
         * screen.
         */
        override fun getActionId(): Int = R.id.v0

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("imageUri", this.imageUri)
            return result
        }
    }
}
