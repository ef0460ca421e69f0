package com.naver.vapp.ui.channeltab.my.editprofile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.naver.vapp.R

/**
 * Not instantiable; navigation actions are created only through the companion.
 */
class ProfileEditFragmentDirections private constructor() {
    data class ActionProfileEditFragmentToProfileImageCropFragment(val imageUri: String) : NavDirections {
        override fun getActionId(): Int {
            // This id must match the action declared in the navigation graph.
            return R.id.action_profileEditFragment_to_profileImageCropFragment
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The "imageUri" key must match the argument name the crop fragment reads.
            result.putString("imageUri", this.imageUri)
            return result
        }
    }

    companion object {
        fun actionToProfileImageCropFragment(imageUri: String): NavDirections {
            return ProfileEditFragmentDirections.ActionProfileEditFragmentToProfileImageCropFragment(
                imageUri
            )
        }
    }
}
