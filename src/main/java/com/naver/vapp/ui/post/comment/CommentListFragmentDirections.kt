package com.naver.vapp.ui.post.comment

import androidx.navigation.NavDirections
import com.naver.vapp.NavMainDirections

/**
 * Holds no state; each action only forwards to NavMainDirections.
 */
class CommentListFragmentDirections private constructor() {
    companion object {
        fun getNavMainAction(): NavDirections = NavMainDirections.mainDirections()
        fun getNavMainDialogAction(): NavDirections = NavMainDirections.alternateDirections()
    }
}
